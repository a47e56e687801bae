/*
 * Binds the edit-mode note-sending screen to a SendNoteViewModel, with two-way text on the message
 * field. executeBindings observes two flows from the model, Message at local field 0 and State at
 * local field 1, and emissions from either come back through onFieldChange as dirty bits. Message
 * drives the text box and whether the call-to-action button is enabled and how it is coloured.
 * State supplies the name and the photo URL. Edits flow the other way through
 * messageTextAttrChanged into Message, and the exit and call-to-action buttons reach onClick,
 * which dispatches the matching action to the current model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

public class ActivitySendNoteEditModeBindingImpl extends BaseSendNoteBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of views bound without expressions, each given its slot in the 13-entry bindings
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.send_note_background_blur_view, 6);
        sViewsWithIds.put(R.id.send_note_background_view, 7);
        sViewsWithIds.put(R.id.note_contents, 8);
        sViewsWithIds.put(R.id.send_note_confetti, 9);
        sViewsWithIds.put(R.id.highlight_view, 10);
        sViewsWithIds.put(R.id.loader_wrapper, 11);
        sViewsWithIds.put(R.id.send_note_loading_view, 12);
    }
    /**
     * Inverse half of the two-way message binding: on each text change it copies the EditText
     * contents into the model's Message flow. With no model or no flow, the edit is not stored.
     * When stored, the resulting Message emission returns through onFieldChange as bit 0x1, which
     * is how the button's enabled state follows the typing.
     */
    private InverseBindingListener messageTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.Message
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(message);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Message
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessage = null;
            // viewModel
            com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means Message emitted, 0x2 means State emitted, 0x4 means the model
     * was replaced, 0x8 means full invalidation. The -1 start keeps everything pending until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click callbacks with source ids 1 (exit) and 2 (call to action); onClick switches on these
     * ids.
     */
    private final android.view.View.OnClickListener exitClickListener;
    private final android.view.View.OnClickListener ctaClickListener;

    public ActivitySendNoteEditModeBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySendNoteEditModeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 2 observed local fields, matching the two flow registrations that executeBindings makes
        // at ids 0 and 1.
        super(component, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.ProgressBar) bindings[11]);
        // Fails when no binding component was passed in, since the photo is bound through the
        // component's GenericImageBindingAdapter.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.container.setTag(null);
        this.cta.setTag(null);
        this.exit.setTag(null);
        this.ivPhoto.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        exitClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        ctaClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: both value masks, 0xd and 0xe, include it, and it is the
                // only bit that attaches the click listeners and the text watcher.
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
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMessage((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.sendnote.model.SendNoteState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMessage, int fieldId) {
        // Only BR._all marks the Message bit and returns true so that a rebind is scheduled; other
        // field ids return false. onChangeViewModelState does the same for State with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.sendnote.model.SendNoteState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so the next bind re-reads Message and State from the new
            // model and moves both flow registrations to it. The listeners, guarded by 0x8, are
            // left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {


        // Source ids come from the two ClickCallback objects built in the constructor; any other
        // id does nothing, and either case does nothing while no model is set.
        switch(sourceId) {

            case 1:
            {
                // viewModel
                com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.spotlight.sendnote.model.SendNoteAction.ExitClicked.INSTANCE);
                }
                break;
            }
            case 2:
            {
                // viewModel
                com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
                // viewModel != null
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMessageJavaLangStringLength = 0;
        boolean viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0 = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessage = null;
        com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.sendnote.model.SendNoteState> viewModelState = null;
        java.lang.String viewModelMessageGetValue = null;
        com.aa.swipe.spotlight.sendnote.model.SendNoteState viewModelStateGetValue = null;
        boolean viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt00 = false;
        int cTAAndroidTextColorViewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0AndroidColorWhiteAndroidColorWhiteDisabled = 0;
        java.lang.String viewModelStateName = null;
        java.lang.String viewModelStateUrl = null;

        // 0xf is any value-related bit. The first flag computed here holds only whether a model is
        // present, and it gates the Message and State reads below.
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewModel != null
                viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt00 = (viewModel) != (null);
            // 0xd means Message emitted, model replaced or full invalidation; an emission from
            // State alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt00) {
                    // read viewModel.Message
                    viewModelMessage = viewModel.getMessage();
                }


                // Registering even a null flow drops any earlier registration at field 0, so a
                // cleared model stops reporting Message changes.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessage);


                // A null model, null flow or null value all give length 0. Example: "" or null
                // gives 0, so the button is disabled and coloured white_disabled; "Hi" gives 2, so
                // it is enabled and coloured white.
                if (viewModelMessage != null) {
                    // read viewModel.Message.value
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }


                // read viewModel.Message.value.length()
                viewModelMessageJavaLangStringLength = (viewModelMessageGetValue) != null ? viewModelMessageGetValue.length() : 0;
                // read viewModel.Message.value.length() > 0
                viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0 = (viewModelMessageJavaLangStringLength) > (0);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.Message.value.length() > 0 ? @color/white : @color/white_disabled
                cTAAndroidTextColorViewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0AndroidColorWhiteAndroidColorWhiteDisabled = (viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.cta, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.cta, R.color.white_disabled));
            }
            // 0xe means State emitted, model replaced or full invalidation. The name and URL stay
            // null when the model, the flow or the state value is missing.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt00) {
                    // read viewModel.State
                    viewModelState = viewModel.getState();
                }


                // Same re-registration at field 1, so State emissions always come from the current
                // model's flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.State.value
                    viewModelStateGetValue = viewModelState.getValue();
                }


                if (viewModelStateGetValue != null) {
                    // read viewModel.State.value.name
                    viewModelStateName = viewModelStateGetValue.getName();
                    // read viewModel.State.value.url
                    viewModelStateUrl = viewModelStateGetValue.getUrl();
                }
            }
        }
        // Each value is applied under the same mask it was computed under, so null and zero
        // defaults reach the views only when their source was actually re-read.
        if ((dirtyFlags & 0xdL) != 0) {

            this.cta.setEnabled(viewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0);
            this.cta.setTextColor(cTAAndroidTextColorViewModelMessageJavaLangStringLengthPluginsObjectGreaterThanInt0AndroidColorWhiteAndroidColorWhiteDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Runs only on full invalidation, so once after construction; replacing the model does not
        // reattach these, and the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.cta, this.ctaClickListener);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.exit, this.exitClickListener);
            // Only the inverse listener is installed; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, null, null, null, messageTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindPhoto receives only the URL from State; its other three arguments are null.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.ivPhoto, null, viewModelStateUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelStateName);
        }
    }
}
