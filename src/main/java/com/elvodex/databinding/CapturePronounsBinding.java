/*
 * Holds direct references to eight views of the pronoun-capture screen and a view-model slot, so
 * callers reach the skip text, progress bar, prompt texts, containers, continue button and entry
 * field without looking them up. A concrete subclass receives the views through the constructor
 * and supplies setViewmodel, while getViewmodel only reads back the protected field.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel;

public abstract class CapturePronounsBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandSurveySkipButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final ConstraintLayout pronounContainer;

    @NonNull
    public final Button pronounsContinueButton;

    @NonNull
    public final TextView pronounsEditText;

    @NonNull
    public final ConstraintLayout pronounsForm;

    @NonNull
    public final TextView subPrompt;

    /**
     * Stays null until something assigns it; only subclasses or this package can write it, since
     * no setter body is declared here.
     */
    protected CapturePronounsViewModel mViewmodel;

    public CapturePronounsBinding(Object bindingComponent,View root,int localFieldId
        , TextView brandSurveySkipButton
        , ProgressBar progressIndicator
        , TextView prompt
        , ConstraintLayout pronounContainer
        , Button pronounsContinueButton
        , TextView pronounsEditText
        , ConstraintLayout pronounsForm
        , TextView subPrompt
        ) {
        super(bindingComponent, root, localFieldId);
        this.brandSurveySkipButton = brandSurveySkipButton;
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.pronounContainer = pronounContainer;
        this.pronounsContinueButton = pronounsContinueButton;
        this.pronounsEditText = pronounsEditText;
        this.pronounsForm = pronounsForm;
        this.subPrompt = subPrompt;
    }

        /**
         * Abstract, so how the view model is stored is up to a subclass; getViewmodel returns
         * whatever that subclass has placed in mViewmodel.
         */
        public abstract void setViewmodel(CapturePronounsViewModel viewmodel);

        public CapturePronounsViewModel getViewmodel() {
                return mViewmodel;
        }
}
