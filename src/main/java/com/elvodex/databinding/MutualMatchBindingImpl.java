/*
 * Binds a match screen to a MatchViewModel's state flow. The state drives loading, content, vibes
 * and note visibility, the match-type and match-text labels, the send button's enabled flag, and a
 * note message rendered through a binding adapter. Clicks on the send and done views and edits to
 * the message field become MatchAction dispatches. setViewModel and state emissions OR bits into
 * mDirtyFlags. executeBindings snapshots and clears those bits, reads every field from one state
 * value, then applies them all; listeners are attached only on a full invalidation.
 */
package com.elvodex.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.BR;
import com.aa.swipe.match.model.MatchAction;
import com.aa.swipe.match.model.MatchState;
import com.aa.swipe.match.viewmodel.MatchViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

import kotlinx.coroutines.flow.StateFlow;

import com.aa.swipe.ui.spotlightmessage.GemMessageBindingAdapters;

public class MutualMatchBindingImpl extends ActivityMatchBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener, com.aa.swipe.generated.callback.AfterTextChangedCallback.AfterTextChangedListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps nine view IDs to slots 13 through 21 of the bindings array; these views are reached
        // by ID rather than by binding tag.
        sViewsWithIds.put(2131363108, 13);
        sViewsWithIds.put(2131362822, 14);
        sViewsWithIds.put(2131363159, 15);
        sViewsWithIds.put(2131363158, 16);
        sViewsWithIds.put(2131362699, 17);
        sViewsWithIds.put(2131363986, 18);
        sViewsWithIds.put(2131363719, 19);
        sViewsWithIds.put(2131363718, 20);
        sViewsWithIds.put(2131362234, 21);
    }

    /**
     * Pending-change bits: 0x1 state flow emitted, 0x2 view model set, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback183;
    /**
     * Callback ids are 1 for the text watcher and 2 and 3 for the two click listeners; onClick
     * switches on the click ids.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback181;
    @NonNull
    private final ProgressBar mboundView1;

    public MutualMatchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the tagged views at indices 0 to 12 plus the nine views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MutualMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, local id 0, the view model's state flow.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.aa.swipe.ui.spotlightmessage.SpotlightMessageView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags left on the bound views after mapBindings has located them.
        this.btnMutualMatchSend.setTag(null);
        this.contentContainer.setTag(null);
        this.done.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        this.mutualMatchEt.setTag(null);
        this.theyWavedMatchType.setTag(null);
        this.theyWavedText.setTag(null);
        this.vibesLayout.setTag(null);
        this.waveLayout.setTag(null);
        this.youWavedMatchType.setTag(null);
        this.youWavedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback183 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback181 = new com.aa.swipe.generated.callback.AfterTextChangedCallback(this, 1);
        // Sets 0x4 so the first pass both reads the state and wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also inside the 0x7 mask, so a full invalidation rereads the state as
                // well as attaching listeners.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatchState((StateFlow<MatchState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatchState(StateFlow<MatchState> matchState, int fieldId) {
        // Only whole-object changes set 0x1; returning true asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MatchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers by the view model property's numeric id before scheduling
        // the rebind.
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
        // Defaults used when the view model, flow or state value is null. Every visibility is 0
        // (View.VISIBLE), all texts are null, and send is disabled, so the loading bar and content
        // would both be visible.
        boolean sendButtonEnabled = false;
        int noteMessageVisibility = 0;
        int vibesLayoutVisibility = 0;
        int contentContainerVisibility = 0;
        int loadingVisibility = 0;
        boolean hasNote = false;
        java.lang.String noteMessageName = null;
        java.lang.String noteMessage = null;
        java.lang.String theyMatchedDatingType = null;
        java.lang.String myMatchedDatingType = null;
        java.lang.String theyMatchedText = null;
        java.lang.String myMatchedText = null;
        StateFlow viewModelState = null;
        MatchState viewModelStateValue = null;
        MatchViewModel viewModel = mViewModel;

        // Any of state, view model or full-rebind bits triggers one complete read of the state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Points field 0 at the current view model's flow so later emissions reach
                // onChangeMatchState; a null flow unregisters.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = (MatchState) viewModelState.getValue();
                }

                // All values come from a single state snapshot, so the views below are applied
                // from one consistent state.
                if (viewModelStateValue != null) {
                    noteMessage = viewModelStateValue.getNoteMessage();
                    loadingVisibility = viewModelStateValue.getLoadingVisibility();
                    vibesLayoutVisibility = viewModelStateValue.getVibesVisibility();
                    noteMessageName = viewModelStateValue.getNoteMessageName();
                    theyMatchedDatingType = viewModelStateValue.getTheyMatchedDatingType();
                    myMatchedDatingType = viewModelStateValue.getMyMatchedDatingType();
                    theyMatchedText = viewModelStateValue.getTheyMatchedText();
                    hasNote = viewModelStateValue.getHasNote();
                    sendButtonEnabled = viewModelStateValue.getSendButtonEnabled();
                    noteMessageVisibility = viewModelStateValue.getNoteMessageVisibility();
                    myMatchedText = viewModelStateValue.getMyMatchedText();
                    contentContainerVisibility = viewModelStateValue.getContentVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // One content visibility is shared by the send button, done view, inner container,
            // message field and wave layout, so they appear and hide together.
            this.btnMutualMatchSend.setVisibility(contentContainerVisibility);
            this.btnMutualMatchSend.setEnabled(sendButtonEnabled);
            this.done.setVisibility(contentContainerVisibility);
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(contentContainerVisibility);
            this.message.setVisibility(noteMessageVisibility);
            // The note text is handed to a binding adapter with name, message and hasNote
            // together.
            GemMessageBindingAdapters.bindNoteMessage(this.message, noteMessageName, noteMessage, hasNote);
            this.mutualMatchEt.setVisibility(contentContainerVisibility);
            TextViewBindingAdapter.setText(this.theyWavedMatchType, theyMatchedDatingType);
            TextViewBindingAdapter.setText(this.theyWavedText, theyMatchedText);
            this.vibesLayout.setVisibility(vibesLayoutVisibility);
            this.waveLayout.setVisibility(contentContainerVisibility);
            TextViewBindingAdapter.setText(this.youWavedMatchType, myMatchedDatingType);
            TextViewBindingAdapter.setText(this.youWavedText, myMatchedText);
        }
        // Listeners depend on no data, so they are set only on a full rebind. The text watcher
        // receives only the after-text-changed callback.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnMutualMatchSend.setOnClickListener(mCallback182);
            this.done.setOnClickListener(mCallback183);
            TextViewBindingAdapter.setTextWatcher(this.mutualMatchEt, null, null, mCallback181, null);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the send button's callback from the constructor.
            case 2: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.match.model.MatchAction.SendClicked.INSTANCE);
                }
                break;
            }
            // Id 3 is the done view, which dispatches KeepLookingClicked.
            case 3: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.match.model.MatchAction.KeepLookingClicked.INSTANCE);
                }
                break;
            }
            // Unknown ids are ignored.
            default: {
                break;
            }
        }
    }

    @Override
    public final void onAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        MviViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Edits made before a view model is set are dropped. Otherwise the Editable is wrapped
        // into a MessageUpdated action and dispatched.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            com.aa.swipe.match.model.MatchAction.MessageUpdated.updateMessage(callbackArg_0);
            viewModel.dispatch(com.aa.swipe.match.model.MatchAction.MessageUpdated.updateMessage(callbackArg_0));
        }
    }
}
