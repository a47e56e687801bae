/*
 * Binds a prompt-answer screen to a view model exposing three LiveData strings and a state flow.
 * The prompt title label, the answer field with two-way sync back into the view model, a cursor
 * adjustment, and a done view's enabled flag, text color and progress visibility all come from
 * these sources. Each observed source has its own dirty bit, and the view model bit 0x10 and
 * full-rebind bit 0x20 are inside every sub-mask. executeBindings therefore rereads only the
 * changed sources, or all of them after a new view model or invalidation. Back and done clicks
 * dispatch WritePromptAction values.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.BR;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAction;
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAnswerState;
import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.StateFlow;

public class WritePromptAnswerBindingImpl extends WritePromptAnswerBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Inverse listener for the answer field, installed as the text watcher's after-change hook. It
     * copies the field's text into the LiveData from getPromptAnswer, the same LiveData registered
     * as field 0. That write comes back through field 0 and reaches setText, which leaves the text
     * alone when its contents are unchanged, so the round trip does not loop.
     */
    private InverseBindingListener writePromptsAnswerEtandroidTextAttrChanged
   = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.promptAnswerForCursor
            java.lang.String theWritePromptsAnswerEt = TextViewBindingAdapter.getTextString(writePromptsAnswerEt);
            // viewModel
            WritePromptAnswerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.promptAnswerForCursor
            MutableLiveData<String> viewModelPromptAnswerForCursor = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // A null view model or LiveData means the typed text is not stored anywhere.
                viewModelPromptAnswerForCursor = viewModel.getPromptAnswer();

                if (viewModelPromptAnswerForCursor != null) {
                    // viewModel.promptAnswerForCursor.setValue(theWritePromptsAnswerEt)
                    viewModelPromptAnswerForCursor.setValue(theWritePromptsAnswerEt);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 answer LiveData, 0x2 title LiveData, 0x4 state flow, 0x8 field-3
     * LiveData, 0x10 view model set, 0x20 full rebind. Bits 0x40 and 0x80 are set only locally.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener doneClickListener;
    private final android.view.View.OnClickListener backClickListener;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps two view IDs to slots 6 and 7, which the constructor casts to the container layout
        // and the text input layout.
        sViewsWithIds.put(2131363978, 6);
        sViewsWithIds.put(2131363969, 7);
    }

    public WritePromptAnswerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: tagged views at 0 to 5 plus the two mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WritePromptAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Fails at construction rather than on the first bind when no binding component is
        // supplied, because executeBindings calls getReaction on it.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.Reaction.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.selectedPromptTitle.setTag(null);
        this.writePromptAnswerBackBtn.setTag(null);
        this.writePromptsAnswerEt.setTag(null);
        setRootTag(root);
        // listeners
        doneClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        backClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside each sub-mask, since 0x31, 0x32, 0x34 and 0x38 each include
                // it, so a full invalidation rereads all four sources and attaches the listeners.
                mDirtyFlags = 0x20L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration and updateStateFlowRegistration calls in
        // executeBindings: 0 answer, 1 title, 2 state, 3 the cursor-hint LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangePromptAnswerForCursor((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSelectedPromptTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeWritePromptState((StateFlow<WritePromptAnswerState>) object, fieldId);
            case 3 :
                return onChangeHintText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePromptAnswerForCursor(androidx.lifecycle.MutableLiveData<String> promptAnswerForCursor, int fieldId) {
        // Only whole-object changes set the bit; returning true asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedPromptTitle(androidx.lifecycle.MutableLiveData<String> promptTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWritePromptState(StateFlow<WritePromptAnswerState> writePromptAnswerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintText(androidx.lifecycle.MutableLiveData<String> hintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WritePromptAnswerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every sub-mask, so a new view model refreshes all four sources, but the
            // listeners, gated by 0x20, are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promptAnswerForCursorValue = null;
        boolean doneEnabled = false;
        java.lang.String hintTextValue = null;
        int valueProgressVisibility = 0;
        int doneTextColor = 0;
        LiveData<java.lang.String> hintText = null;
        LiveData<java.lang.String> promptAnswerForCursor = null;
        WritePromptAnswerViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelSelectedPromptTitle = null;
        StateFlow<WritePromptAnswerState> state = null;
        WritePromptAnswerState stateValue = null;
        java.lang.String selectedPromptTitleValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 covers a full rebind, a view model change or an answer LiveData change.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.promptAnswerForCursor
                    promptAnswerForCursor = viewModel.getPromptAnswer();
                }
                // Registration happens even when the LiveData is null, which drops any earlier
                // observation for field 0.
                updateLiveDataRegistration(0, promptAnswerForCursor);

                if (promptAnswerForCursor != null) {
                    promptAnswerForCursorValue = promptAnswerForCursor.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPromptTitle
                    viewModelSelectedPromptTitle = viewModel.getPromptTitle();
                }
                updateLiveDataRegistration(1, viewModelSelectedPromptTitle);

                if (viewModelSelectedPromptTitle != null) {
                    selectedPromptTitleValue = viewModelSelectedPromptTitle.getValue();
                }
            }
            // 0x34 covers a full rebind, a view model change or a state emission.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, state);

                if (state != null) {
                    // read viewModel.state.value
                    stateValue = state.getValue();
                }

                // With no state value, progress visibility stays 0 (View.VISIBLE) and done stays
                // disabled, so the disabled color is chosen.
                if (stateValue != null) {
                    valueProgressVisibility = stateValue.getProgressVisibility();
                    doneEnabled = stateValue.getDoneEnabled();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= doneEnabled ? 0x80L : 0x40L;
                }
                // done text uses a different color resource while disabled
                doneTextColor = doneEnabled ? getColorFromResource(mboundView2, 2131101274)
                        : getColorFromResource(mboundView2, 2131101302);
            }
            // Field 3 holds the LiveData from getPromptAnswerForCursor; its value is passed to
            // moveCursorToEnd below.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintText
                    hintText = viewModel.getPromptAnswerForCursor();
                }
                updateLiveDataRegistration(3, hintText);

                if (hintText != null) {
                    hintTextValue = hintText.getValue();
                }
            }
        }
        // batch finished
        if ((0x34L & dirtyFlags) != 0) {
            this.mboundView2.setEnabled(doneEnabled);
            this.mboundView2.setTextColor(doneTextColor);
            this.progressBar.setVisibility(valueProgressVisibility);
        }
        // Click listeners and the inverse text watcher depend on no data, so they are attached
        // only on a full rebind.
        if ((0x20L & dirtyFlags) != 0) {
                this.mboundView2.setOnClickListener(doneClickListener);
                this.writePromptAnswerBackBtn.setOnClickListener(backClickListener);
                TextViewBindingAdapter.setTextWatcher(this.writePromptsAnswerEt, null, null, null, writePromptsAnswerEtandroidTextAttrChanged);
        }
        if ((0x32L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.selectedPromptTitle, selectedPromptTitleValue);
        }
        // Runs before the cursor call below, so when both bits are set in one pass the cursor is
        // adjusted on the new text.
        if ((0x31L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.writePromptsAnswerEt, promptAnswerForCursorValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passes the answer field and the field-3 value to the binding component's Reaction
            // adapter, which the constructor checked is present.
            this.mBindingComponent.getReaction().moveCursorToEnd(this.writePromptsAnswerEt, hintTextValue);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the constructor: 2 is the done view, 1 is the back button; a null
        // view model dispatches nothing.
        switch(sourceId) {
            case 2: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(WritePromptAction.DoneAction.INSTANCE);
                }
                break;
            }
            case 1: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(WritePromptAction.BackAction.INSTANCE);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
