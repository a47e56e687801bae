/*
 * Binds the conversation screen to ConversationViewModel, and the included avatar layout to
 * AvatarViewModel. Each emission of the view model's state flow sets the username, the draft
 * message and the send button. It also sets the visibility of the header, heart, badge, starter
 * line and read-receipt banner. Taps on back, avatar, options and send, and every edit of the
 * message field, go back to the view model as ConversationAction dispatches. Changes only set bits
 * in mDirtyFlags, mapped at the end of the class, and request a rebind. executeBindings takes the
 * bits, updates the views they cover, and always lets the included avatar binding run its own
 * pending work.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.BR;
import com.aa.swipe.R;

public class ActivityConversationBindingImpl extends ConversationBinding implements com.aa.swipe.generated.callback.AfterTextChangedCallback.AfterTextChangedListener, com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The avatar_new_conversation layout is included inside the view in slot 2 and is bound on
        // its own as slot 11, which becomes the thumb binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            2,
            new String[] {"avatar_new_conversation"},
            new int[] {11},
            new int[] {R.layout.avatar_new_conversation});
        // These two views have ids but no expressions; mapping them to slots 12 and 13 lets the
        // constructor pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageTimestamp, 12);
        sViewsWithIds.put(R.id.conversationMenu, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged messageAfterTextChangedCallback;
    /**
     * Callback ids are 1 back, 2 avatar, 3 options and 5 send; id 4 belongs to the message field's
     * after-text-changed callback, so onClick never sees it.
     */
    private final android.view.View.OnClickListener avatarClickListener;
    private final android.view.View.OnClickListener sendClickListener;
    private final android.view.View.OnClickListener optionsClickListener;
    private final android.view.View.OnClickListener backClickListener;

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills fourteen slots, 0 to 13, including the two id-only views and the
        // included avatar root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 the state flow, 1 the avatar view model, 2 the
        // thumb binding, the same ids onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.aa.swipe.conversation.view.ReadReceiptBannerView) bindings[8]
            , (AvatarBindingBase) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.avatar.setTag(null);
        this.backButton.setTag(null);
        this.btnMutualMatchSend.setTag(null);
        this.conversationOptions.setTag(null);
        this.conversationStarter.setTag(null);
        this.heartIcon.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.messageEditText.setTag(null);
        this.readReceiptBanner.setTag(null);
        // The included avatar binding is attached as a child of this binding instead of having its
        // tag cleared like the plain views.
        setContainedBinding(this.thumb);
        this.username.setTag(null);
        this.verifiedBadge.setTag(null);
        setRootTag(root);
        // listeners
        messageAfterTextChangedCallback = new com.aa.swipe.generated.callback.AfterTextChangedCallback(this, 4);
        avatarClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        sendClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        optionsClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        backClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Queues the first pass; bit 0x10 lies in both masks 0x19 and 0x12, so every view,
        // listener and the starter text get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included avatar binding is invalidated as well, since executeBindingsOn only runs
        // what that binding has pending.
        thumb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included avatar binding counts as pending here, because this
        // binding's executeBindings drives it.
        if (thumb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots; each handler sets its bit and asks for a
        // rebind only for a whole-object change (BR._all).
        switch (localFieldId) {
            case 0 :
                return onConversationStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.conversation.model.ConversationState>) object, fieldId);
            case 1 :
                return onAvatarViewModelChanged((com.aa.swipe.connections.viewmodel.AvatarViewModel) object, fieldId);
            case 2 :
                return onUserChanged((AvatarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onConversationStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.conversation.model.ConversationState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAvatarViewModelChanged(com.aa.swipe.connections.viewmodel.AvatarViewModel AvatarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserChanged(AvatarBindingBase User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included avatar binding observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        thumb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAvatarViewModel(@Nullable com.aa.swipe.connections.viewmodel.AvatarViewModel AvatarViewModel) {
        // Registering in slot 1 makes later changes of the avatar view model arrive through
        // onAvatarViewModelChanged and set 0x2 again.
        updateRegistration(1, AvatarViewModel);
        this.mAvatarViewModel = AvatarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.aa.swipe.conversation.viewmodel.ConversationViewModel ViewModel) {
        // Unlike the avatar view model, this one is not registered here; its state flow is
        // registered during the pass that bit 0x8 triggers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a change made while the views are
            // being updated is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.aa.swipe.connections.viewmodel.AvatarViewModel avatarViewModel = mAvatarViewModel;
        com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;
        java.lang.String[] conversationStarterAndroidContentResStringArrayResConversationStartersModelConstantArray = null;
        int viewModelStateConversationStarterVisibility = 0;
        int viewModelStateSelfieVerifiedVisibility = 0;
        java.lang.String viewModelStateMessage = null;
        com.aa.swipe.conversation.model.ConversationState viewModelStateGetValue = null;
        int viewModelStateHeartVisibility = 0;
        java.lang.String viewModelStateUsername = null;
        boolean viewModelStateIsReadReceiptBannerVisible = false;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.conversation.model.ConversationState> viewModelState = null;
        int viewModelStateGetContentVisibility = 0;
        boolean ViewModelStateSendButtonEnabled = false;


        // 0x19 covers the state flow, the view model and a full rebind; every state-driven view
        // below depends only on these.
        if ((dirtyFlags & 0x19L) != 0) {



            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Moves the slot-0 listener to the current state flow, or off it when the view model
            // or flow is null, so each emission comes back through onConversationStateChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = viewModelState.getValue();
            }


            // With no state value, visibilities stay 0 (View.VISIBLE), texts stay null and flags
            // stay false.
            if (viewModelStateGetValue != null) {
                // read viewModel.state.getValue().conversationStarterVisibility
                viewModelStateConversationStarterVisibility = viewModelStateGetValue.getConversationStarterVisibility();
                // read viewModel.state.getValue().selfieVerifiedVisibility
                viewModelStateSelfieVerifiedVisibility = viewModelStateGetValue.getSelfieVerifiedVisibility();
                // read viewModel.state.getValue().message
                viewModelStateMessage = viewModelStateGetValue.getMessage();
                // read viewModel.state.getValue().heartVisibility
                viewModelStateHeartVisibility = viewModelStateGetValue.getHeartVisibility();
                // read viewModel.state.getValue().username
                viewModelStateUsername = viewModelStateGetValue.getUsername();
                // read viewModel.state.getValue().isReadReceiptBannerVisible
                viewModelStateIsReadReceiptBannerVisible = viewModelStateGetValue.isReadReceiptBannerVisible();
                // read viewModel.state.getValue().sendButtonEnabled
                ViewModelStateSendButtonEnabled = viewModelStateGetValue.getSendButtonEnabled();
                // read viewModel.state.getValue().contentVisibility
                viewModelStateGetContentVisibility = viewModelStateGetValue.getContentVisibility();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The send button is enabled and shown together: when sendButtonEnabled is false it is
            // both disabled and gone.
            this.btnMutualMatchSend.setEnabled(ViewModelStateSendButtonEnabled);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.btnMutualMatchSend, ViewModelStateSendButtonEnabled);
            this.avatar.setVisibility(viewModelStateGetContentVisibility);
            this.conversationOptions.setVisibility(viewModelStateGetContentVisibility);
            this.conversationStarter.setVisibility(viewModelStateConversationStarterVisibility);
            this.heartIcon.setVisibility(viewModelStateHeartVisibility);
            // The avatar, options, username and message field share contentVisibility, so they
            // appear and hide together.
            this.messageEditText.setVisibility(viewModelStateGetContentVisibility);
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing the typed draft back from the state does not reset the cursor or fire the
            // watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelStateMessage);
            com.aa.swipe.conversation.view.ReadReceiptBannerViewKtKt.setRecipientName(this.readReceiptBanner, viewModelStateUsername);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.readReceiptBanner, viewModelStateIsReadReceiptBannerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelStateUsername);
            this.username.setVisibility(viewModelStateGetContentVisibility);
            this.verifiedBadge.setVisibility(viewModelStateSelfieVerifiedVisibility);
        }
        // Listeners, the text watcher and the starter lines are set only on a full rebind; the
        // callbacks read mViewModel at event time, so a new view model needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatar.setOnClickListener(avatarClickListener);
            this.backButton.setOnClickListener(backClickListener);
            this.btnMutualMatchSend.setOnClickListener(sendClickListener);
            this.conversationOptions.setOnClickListener(optionsClickListener);
            // The starter lines come from a string-array resource read through the view's own
            // resources.
            conversationStarterAndroidContentResStringArrayResConversationStartersModelConstantArray = this.conversationStarter.getResources().getStringArray(2130903049);
            // Only an after-text-changed watcher is installed; the before and on-text-changed
            // hooks and the inverse listener are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)messageAfterTextChangedCallback, (androidx.databinding.InverseBindingListener)null);
            messagefilter.MessageFilterBindingAdapterKt.setTextArray(this.conversationStarter, conversationStarterAndroidContentResStringArrayResConversationStartersModelConstantArray);
        }
        // 0x12 covers the avatar view model or a full rebind; the thumb receives the current
        // value, null included.
        if ((dirtyFlags & 0x12L) != 0) {
            this.thumb.setAvatarViewModel(avatarViewModel);
        }
        // Runs on every pass, so the included avatar binding applies its own pending changes even
        // when none of this binding's bits covered it.
        executeBindingsOn(thumb);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Each case reads mViewModel at tap time and drops the tap when none is set.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.conversation.model.ConversationAction.BackTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.conversation.model.ConversationAction.UserTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.conversation.model.ConversationAction.ShowConnectionOptionsTapped.INSTANCE);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch(com.aa.swipe.conversation.model.ConversationAction.SendMessageTapped.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public final void onAfterTextChanged(int callbackArg_0, android.text.Editable callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

        // With no view model the edit is dropped; otherwise the field's whole current text is
        // dispatched as UpdateMessage, not just the change.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            new com.aa.swipe.conversation.model.ConversationAction.UpdateMessage(String.valueOf(callbackArg_1));
            viewModel.dispatch(new com.aa.swipe.conversation.model.ConversationAction.UpdateMessage(String.valueOf(callbackArg_1)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): avatarViewModel
        flag 2 (0x4L): thumb
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
