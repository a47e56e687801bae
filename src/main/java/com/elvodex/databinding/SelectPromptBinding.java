/*
 * Abstract base binding for a prompt picker screen, bound to a SelectPromptViewModel. Its views
 * are a top bar with a title and close button, a divider, a RecyclerView of prompts, a progress
 * bar and a select-a-prompt label. It stores the views passed to its constructor, declares
 * setViewModel abstract and reads mViewModel back in getViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel;

public abstract class SelectPromptBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setViewModel can assign it; null until then.
     */
    protected SelectPromptViewModel mViewModel;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView selectAPrompt;
    @NonNull
    public final View selectPromptDivider;
    @NonNull
    public final RecyclerView selectPromptRecyclerView;
    @NonNull
    public final TextView selectPromptTitle;
    @NonNull
    public final ConstraintLayout jalsaVexTopBar;

    /**
     * Only the first three arguments reach ViewDataBinding. The seven views are stored unchanged,
     * and the divider is typed as a plain View.
     */
    public SelectPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ProgressBar progressBar, TextView selectAPrompt, View selectPromptDivider, RecyclerView selectPromptRecyclerView, TextView selectPromptTitle, ConstraintLayout jalsaVexTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.selectAPrompt = selectAPrompt;
        this.selectPromptDivider = selectPromptDivider;
        this.selectPromptRecyclerView = selectPromptRecyclerView;
        this.selectPromptTitle = selectPromptTitle;
        this.jalsaVexTopBar = jalsaVexTopBar;
    }

    /**
     * Declared here so callers can set the model through this base type without knowing the
     * concrete subclass.
     */
    public abstract void setViewModel(SelectPromptViewModel ViewModel);

    /**
     * Returns the stored model, or null if setViewModel has not stored one.
     */
    public SelectPromptViewModel getViewModel() {
        return mViewModel;
    }
}
