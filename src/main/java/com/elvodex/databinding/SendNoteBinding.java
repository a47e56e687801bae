/*
 * Binds the send-note screen to a SendNoteViewModel through two flows. The message
 * MutableStateFlow feeds the message field and the CTA's enabled state and colour. The state flow
 * feeds the CTA label, the photo URL and the name. Edits to the message field are written back
 * into the message flow by messageTextAttrChanged, and the exit and CTA clicks become ExitClicked
 * and CTAClicked actions. Dirty bits are 0x1 message emission, 0x2 state emission, 0x4 new view
 * model and 0x8 full invalidation. executeBindings splits them so each flow's views refresh only
 * when that flow or the view model changed, or on a full pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel;

public class SendNoteBinding extends SendNoteBaseBinding implements ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids go into slots 6 to 13. Each number must equal the index the private constructor
        // reads; for example, the progress id at 13 is cast to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_note__switcher, 6);
        sViewsWithIds.put(R.id.send_note__loading_wrapper, 7);
        sViewsWithIds.put(R.id.profile__message, 8);
        sViewsWithIds.put(R.id.send_note__message_wrapper, 9);
        sViewsWithIds.put(R.id.send_note_mailbox, 10);
        sViewsWithIds.put(R.id.send_note__logo, 11);
        sViewsWithIds.put(R.id.send_note__points, 12);
        sViewsWithIds.put(R.id.send_note__progress, 13);
    }
    // listeners
    private final android.view.View.OnClickListener exitClickListener;
    /**
     * Source ids 1 and 2 pick the exit and CTA branches in onClick.
     */
    private final android.view.View.OnClickListener ctaClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            //         is viewModel.message.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(message);
            // localize variables for thread safety
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel
            com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
            // viewModel.message
            kotlinx.coroutines.flow.MutableStateFlow<String> viewModelMessage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Runs on each text change of the message field. The text is read as a String and
            // written into viewModel.message only when both the view model and its message flow
            // exist; otherwise the edit is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMessage = viewModel.getMessage();

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    // Setting the flow makes it emit, which sets bit 0x1 through onMessageChanged.
                    // The rebind then sets the same text back, and TextViewBindingAdapter.setText
                    // skips it because it matches, so no edit loop forms.
                    viewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    public SendNoteBinding(androidx.databinding.DataBindingComponent component, @NonNull View parentView) {
        // Fourteen slots, 0 to 13.
        this(component, parentView, mapBindings(component, parentView, 14, sIncludes, sViewsWithIds));
    }

    private SendNoteBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindingsContainer) {
        // Local field count 2: local field 0 is the message flow and local field 1 is the state
        // flow, as registered in executeBindings and routed by onFieldChange.
        super(component, root, 2, (com.google.android.material.card.MaterialCardView) bindingsContainer[7]
            , (android.widget.FrameLayout) bindingsContainer[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingsContainer[0]
            , (android.widget.TextView) bindingsContainer[12]
            , (android.widget.Button) bindingsContainer[5]
            , (android.widget.ImageView) bindingsContainer[1]
            , (com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView) bindingsContainer[10]
            , (android.widget.ImageView) bindingsContainer[8]
            , (android.widget.ImageView) bindingsContainer[3]
            , (android.widget.EditText) bindingsContainer[4]
            , (android.widget.TextView) bindingsContainer[2]
            , (android.widget.ImageView) bindingsContainer[9]
            , (com.airbnb.lottie.LottieAnimationView) bindingsContainer[11]
            , (android.widget.ProgressBar) bindingsContainer[13]
            );
        // Required because executeBindings loads the photo through
        // mBindingComponent.getGenericImageBindingAdapter().
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        this.container.setTag(null);
        this.cta.setTag(null);
        this.exit.setTag(null);
        this.ivPhoto.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        this.exitClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.ctaClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xd, 0xe and 0x8 checks, so a full pass refreshes the views
                // for both flows and attaches the listeners.
                mDirtyFlags = 0x8L;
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
            switch(localFieldId) {
              case 0 :
                 return onMessageChanged((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
              case 1 :
                 return onStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.sendnote.model.SendNoteState>) object, fieldId);
            }
        return false;
    }
    private boolean onMessageChanged(kotlinx.coroutines.flow.MutableStateFlow<String> ViewModelMessage, int fieldId) {
        // Only fieldId 0 counts; bit 0x1 later selects the message-side views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.sendnote.model.SendNoteState> ViewModelState, int fieldId) {
        // Bit 0x2 later selects the state-side views: CTA label, photo and name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SendNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in both 0xd and 0xe, so a new view model makes the next pass re-read
            // and re-register both flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap before any view model is set is dropped.
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.spotlight.sendnote.model.SendNoteAction.ExitClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.spotlight.sendnote.model.SendNoteAction.CTAClicked.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; a flow emission during the pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateNameValue = null;
        java.lang.String stateUrlValue = null;
        java.lang.String viewModelMessageValue = null;
        int ctaTextColor = 0;
        com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<String> viewModelMessage = null;
        com.aa.swipe.spotlight.sendnote.model.SendNoteState state = null;
        java.lang.String ctaText = null;
        boolean stateDiamond = false;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.sendnote.model.SendNoteState> viewModelState = null;
        boolean ctaEnabled = false;

        long dirtyFlagsAnd0xfL = dirtyFlags & 0xfL;
        if (dirtyFlagsAnd0xfL != 0) {
                // 0xd is 0x8 | 0x4 | 0x1, meaning a full pass, a new view model or a message
                // emission.
                long dirtyFlagsAnd0xdL = dirtyFlags & 0xdL;
                if (dirtyFlagsAnd0xdL != 0) {


                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                    // Moves local field 0 onto the current message flow, or drops it when there is
                    // none.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessage);


                        // A null flow or a null value both count as length 0, so ctaEnabled is
                        // false. For example, "hi" gives 2 > 0 and enables the CTA. The CTA text
                        // colour follows the same flag: the first colour resource when enabled,
                        // the second otherwise.
                        if (viewModelMessage != null) {
                            // read viewModel.message.getValue()
                            viewModelMessageValue = viewModelMessage.getValue();
                        }


                        // read (viewModel.message.getValue() != null ? viewModel.message.getValue().length() : 0) > 0
                        ctaEnabled = ((viewModelMessageValue != null) ? (viewModelMessageValue.length()) : (0)) > (0);
                        if((dirtyFlagsAnd0xdL) != 0) {
                            if(ctaEnabled) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read ctaEnabled ? @color/swipe_orange : @color/swipe_smoke
                        ctaTextColor = getColorFromResource(this.cta, (ctaEnabled) ? (R.color.swipe_orange) : (R.color.swipe_smoke));
                }
                // 0xe is 0x8 | 0x4 | 0x2, meaning a full pass, a new view model or a state
                // emission.
                long dirtyFlagsAnd0xeL = dirtyFlags & 0xeL;
                if (dirtyFlagsAnd0xeL != 0) {


                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                    // Moves local field 1 onto the current state flow, or drops it when there is
                    // none.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);


                        if (viewModelState != null) {
                            // read viewModel.state.getValue()
                            state = viewModelState.getValue();
                        }


                        // A null state leaves the name and URL null and diamond false, so the CTA
                        // falls back to R.string.sendnote_cta. When diamond is true, the label is
                        // R.string.all_diamondsSendNote instead.
                        if (state != null) {
                            // read viewModel.state.getValue().name
                            stateNameValue = state.getName();
                            // read viewModel.state.getValue().diamond
                            stateDiamond = state.isDiamond();
                            // read viewModel.state.getValue().url
                            stateUrlValue = state.getUrl();
                        }
                        if((dirtyFlagsAnd0xeL) != 0) {
                            if(stateDiamond) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // read stateDiamond ? @string/all_diamondsSendNote : @string/sendnote_cta
                        ctaText = this.cta.getResources().getString((stateDiamond) ? (R.string.all_diamondsSendNote) : (R.string.sendnote_cta));
                }
        }
        // For example, a message emission gives flags 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xe is
        // 0, so only the enabled state, the colour and the message text are set; the label, photo
        // and name stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            this.cta.setEnabled(ctaEnabled);
            this.cta.setTextColor(ctaTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cta, ctaText);
            // The state URL goes in as the third argument of bindPhoto, and it is null when no
            // state is available.
            mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.ivPhoto, null, stateUrlValue, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stateNameValue);
        }
        // Listeners are attached only on a full invalidation. The text watcher carries just
        // messageTextAttrChanged, with no before, on or after callbacks.
        if ((dirtyFlags & 0x8L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.cta, this.ctaClickListener);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.exit, this.exitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageTextAttrChanged);
        }
    }
}
