/*
 * Keeps references to the views of a written prompt answer screen, a progress bar, the selected
 * prompt title, a back button image, a text input container and an edit text, and a top bar, along
 * with the WritePromptAnswerViewModel bound to it. The views are stored once in final fields by
 * the constructor; the view model field is left for an implementation of setViewModel to fill, and
 * getViewModel returns it, null until then.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WritePromptAnswerBinding extends ViewDataBinding {

    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView selectedPromptTitle;
    @NonNull public final ImageView writePromptAnswerBackBtn;
    @NonNull public final TextInputLayout writePromptsAnswerContainer;
    @NonNull public final EditText writePromptsAnswerEt;
    @NonNull public final ConstraintLayout jalsaVexTopBar;
    protected WritePromptAnswerViewModel mViewModel;

    /**
     * Views are matched to fields by position, so callers must pass them in the declared order.
     */
    public WritePromptAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , TextView selectedPromptTitle
        , ImageView writePromptAnswerBackBtn
        , TextInputLayout writePromptsAnswerContainer
        , EditText writePromptsAnswerEt
        , ConstraintLayout jalsaVexTopBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.selectedPromptTitle = selectedPromptTitle;
        this.writePromptAnswerBackBtn = writePromptAnswerBackBtn;
        this.writePromptsAnswerContainer = writePromptsAnswerContainer;
        this.writePromptsAnswerEt = writePromptsAnswerEt;
        this.jalsaVexTopBar = jalsaVexTopBar;
    }
    public abstract void setViewModel(WritePromptAnswerViewModel viewModel);

    public WritePromptAnswerViewModel getViewModel() {
        return mViewModel;
    }
}
