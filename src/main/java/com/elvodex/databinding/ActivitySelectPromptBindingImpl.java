/*
 * Binds a select-prompt screen to a SelectPromptViewModel through a close button, a title, a list
 * and a progress bar. setViewModel stores the model and marks it dirty. executeBindings then reads
 * the model's state flow, registers it at local field 0 so that each new emission comes back
 * through onFieldChange as a dirty bit, and copies the title text and three visibilities from the
 * current SelectPromptState onto the views. Pending work is tracked in mDirtyFlags under this
 * object's lock. Clicks on the close button reach onClick, which dispatches a close action to
 * whichever model is current.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction;
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState;

public class ActivitySelectPromptBindingImpl extends SelectPromptBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * No included layouts, so mapBindings collects only the tagged views and the id table below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views that carry no binding expressions to slots 5, 6 and 7 of the bindings
        // array, so mapBindings can still hand those views to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363978, 5);
        sViewsWithIds.put(2131363411, 6);
        sViewsWithIds.put(2131363413, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click callback, with source id 1; it is attached to the close button, and its
     * clicks arrive in onClick.
     */
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Pending-work bits: 0x1 means the state flow emitted, 0x2 means the view model was replaced,
     * 0x4 means full invalidation. Starting at -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectPromptBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7 that the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySelectPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only slot 0, the state flow, is registered, in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.selectPromptRecyclerView.setTag(null);
        this.selectPromptTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Schedules the first full bind; until it runs, neither the click listener nor any state
        // value is on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone covers everything: it passes the 0x7 mask
            // that rebinds the state values and the 0x4 mask that attaches the close listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 136 is the same variable id that setViewModel reports through notifyPropertyChanged;
            // any other id returns false and leaves the binding unchanged.
            if (136 == variableId) {
                setViewModel((com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x2 is added, so swapping the model re-reads state (mask 0x7) but does not
            // reattach the close listener, which is guarded by 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<SelectPromptState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<SelectPromptState> ViewModelState, int fieldId) {
        // Only field id 0 marks the state bit and returns true, which lets the base class schedule
        // a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no model set, the click does nothing. sourceId is never checked because the only
        // callback is id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(SelectPromptAction.CloseAction.INSTANCE);
            return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being set adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<SelectPromptState> viewModelState = null;
        java.lang.String viewModelStateTitle = null;
        int viewModelStateTitleVisibility = 0;
        int viewModelStateSelectPromptVisibility = 0;
        SelectPromptState viewModelStateValue = null;
        int viewModelStateLoadingSpinnerVisibility = 0;

        // Example: a state emission sets only 0x1. Then 0x1 & 0x7 is non-zero, so the values are
        // re-read, while 0x1 & 0x4 is zero, so the listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
            // Registration runs even with a null flow, so a replaced or cleared model stops
            // reporting changes from its old flow.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.getState().getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

                // With no model, no flow or no state value, the title stays null and all three
                // visibilities stay 0, which is View.VISIBLE; these defaults are still written to
                // the views below.
                if (viewModelStateValue != null) {
                    // read viewModel.getState().getValue().getTitleVisibility()
                    viewModelStateTitleVisibility = viewModelStateValue.getTitleVisibility();
                    // read viewModel.getState().getValue().getSelectPromptTitle()
                    viewModelStateTitle = viewModelStateValue.getSelectPromptTitle();
                    // read viewModel.getState().getValue().getSelectPromptVisibility()
                    viewModelStateSelectPromptVisibility = viewModelStateValue.getSelectPromptVisibility();
                    // read viewModel.getState().getValue().getLoadingSpinnerVisibility()
                    viewModelStateLoadingSpinnerVisibility = viewModelStateValue.getLoadingSpinnerVisibility();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(this.mCallback84);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelStateLoadingSpinnerVisibility);
            this.selectPromptRecyclerView.setVisibility(viewModelStateSelectPromptVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPromptTitle, viewModelStateTitle);
            this.selectPromptTitle.setVisibility(viewModelStateTitleVisibility);
        }
    }
}
