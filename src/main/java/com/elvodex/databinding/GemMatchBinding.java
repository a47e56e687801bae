/*
 * Keeps a match screen's views in step with a GemMatchViewModel. A message-text flow drives the
 * input field and the send button's enabled state and color, and a match-state flow drives the gem
 * message view and the profile photo. Flow changes arrive through onFieldChange, which sets bits
 * in mDirtyFlags. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. Typing flows back through a text watcher that writes
 * into the message flow, and the two click callbacks route through onClick to dispatch actions on
 * the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.aa.swipe.spotlight.match.model.GemMatchState;
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel;

/**
 * Implements ClickListener so the two ClickCallback instances made in the constructor can call
 * back into onClick with their source ids 1 and 2.
 */
public class GemMatchBinding extends MutualMatchFragmentBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Send button listener, created with source id 1; mCallback10 below uses id 2 for the
     * keep-looking text view.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Reverse half of the two-way text binding: it reads the EditText's current string and writes
     * it into the view model's message flow, and does nothing when the view model or its flow is
     * null.
     */
    private androidx.databinding.InverseBindingListener mutualMatchEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.messageText.getValue()
            //         is viewModel.messageText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mutualMatchEt);
            // localize variables for thread safety
            // viewModel
            GemMatchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageText
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessageText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.getMessage();
                }

                if (viewModelMessageText != null) {
                    viewModelMessageText.setValue(callbackArg_0);
                }
            }
        }
    };

    static {
        sIncludes = null;
        // Each id maps to a slot in the 9-element bindings array, here slots 6, 7 and 8, which the
        // constructor casts to View, ImageView and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363508, 6);
        sViewsWithIds.put(2131362699, 7);
        sViewsWithIds.put(2131362234, 8);
    }

    /**
     * One bit per reason to rebind: 0x1 means the message text changed, 0x2 the state changed and
     * 0x8 a full invalidation. It starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x8; all access is under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public GemMatchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings finds the layout's views and returns them in a 9-slot array indexed the way
        // the private constructor reads it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GemMatchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: messageText is 0 and state is 1, matching J and the ViewDataBindingKtx.updateStateFlowRegistration calls in executeBindings().
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.aa.swipe.ui.BottomInsetsConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.aa.swipe.ui.spotlightmessage.SpotlightMessageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // executeBindings calls getGenericImageBindingAdapter on mBindingComponent, so a component
        // supplying that adapter class is required up front.
        this.ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        this.btnMutualMatchSend.setTag(null);
        this.container.setTag(null);
        this.keepLookingTv.setTag(null);
        this.message.setTag(null);
        this.mutualMatchEt.setTag(null);
        this.spotlightResizableImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback10 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and text
        // watcher as well as setting every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x8 alone already selects every block in executeBindings,
            // because each mask tested there (0xf, 0xd, 0xe, 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the constructor's field count of 2; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onMessageTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onGemMatchStateChanged((kotlinx.coroutines.flow.StateFlow<GemMatchState>) object, fieldId);
        }
        return false;
    }
    private boolean onMessageTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> MessageText, int fieldId) {
        // Only fieldId 0 counts as a change; on true the bit is recorded and the caller treats the
        // binding as needing a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGemMatchStateChanged(kotlinx.coroutines.flow.StateFlow<GemMatchState> GemMatchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flow change that lands while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessageText = null;
        java.lang.String viewModelMessageTextValue = null;
        int viewModelCount = 0;
        boolean gemMatchStateIsGemMatch = false;
        java.lang.String gemMatchStateGemMessageName = null;
        java.lang.String gemMatchStateGemMessage = null;
        int viewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0btnMutualMatchSendAndroidColorWhiteBtnMutualMatchSendAndroidColorBackgroundDark = 0;
        java.lang.String gemMatchStateProfileUrl = null;
        GemMatchState gemMatchState = null;
        boolean viewModelCountViewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0Boolean = false;
        kotlinx.coroutines.flow.StateFlow<GemMatchState> viewModelGemMatchState = null;

        // 0xf is the union of every bit read below; with none set, all reads are skipped and the
        // locals keep their defaults.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8, so the message flow is re-read when its text changed or
                // on a wider invalidation.
                if((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.messageText
                            viewModelMessageText = viewModel.getMessage();
                        }
                        // Ties observation slot 0 to the current message flow, so later emissions
                        // reach onFieldChange with localFieldId 0.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageText);
                        if (viewModelMessageText != null) {
                            // read viewModel.messageText.getValue()
                            viewModelMessageTextValue = viewModelMessageText.getValue();
                        }


                    // A null text leaves the count at 0, so it is handled the same as an empty
                    // string.
                    if((viewModelMessageTextValue) != (null)) {
                        // read viewModel.messageText.getValue().length()
                        viewModelCount = viewModelMessageTextValue.length();
                    }


                    // read viewModel.messageText.getValue() != null ? viewModel.messageText.getValue().length() : 0 > 0
                    viewModelCountViewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0Boolean = viewModelCount > 0;
                    // Send is enabled only for non-empty text: "hi" gives length 2, true and the
                    // first color resource, while null or "" gives 0, false and the second.
                    if(viewModelCountViewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0Boolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    if(viewModelCountViewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0Boolean) {
                            viewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0btnMutualMatchSendAndroidColorWhiteBtnMutualMatchSendAndroidColorBackgroundDark = androidx.databinding.ViewDataBinding.getColorFromResource(this.btnMutualMatchSend, 2131099820);
                    }
                    else {
                            viewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0btnMutualMatchSendAndroidColorWhiteBtnMutualMatchSendAndroidColorBackgroundDark = androidx.databinding.ViewDataBinding.getColorFromResource(this.btnMutualMatchSend, 2131101235);
                    }
                }
                // 0xe is 0x2, 0x4 and 0x8, the state-side counterpart of 0xd.
                if((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelGemMatchState = viewModel.getState();
                    }
                    // Ties observation slot 1 to the state flow, so its emissions reach
                    // onFieldChange with localFieldId 1.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelGemMatchState);

                    if (viewModelGemMatchState != null) {
                        // read viewModel.state.value
                        gemMatchState = viewModelGemMatchState.getValue();
                    }


                    // With no state value, the profile URL, gem message name and message stay null
                    // and isGemMatch stays false, and those defaults are still pushed to the views
                    // below.
                    if (gemMatchState != null) {
                        // read viewModel.state.value.profileUrl
                        gemMatchStateProfileUrl = gemMatchState.getProfileUrl();
                        // read viewModel.state.value.isGemMatch
                        gemMatchStateIsGemMatch = gemMatchState.isGemMatch();
                        // read viewModel.state.value.gemMessageName
                        gemMatchStateGemMessageName = gemMatchState.getGemMessageName();
                        // read viewModel.state.value.gemMessage
                        gemMatchStateGemMessage = gemMatchState.getGemMessage();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnMutualMatchSend.setEnabled(viewModelCountViewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0Boolean);
            this.btnMutualMatchSend.setTextColor(viewModelMessageTextValueJavaLangObjectNullViewModelMessageTextValueLength0btnMutualMatchSendAndroidColorWhiteBtnMutualMatchSendAndroidColorBackgroundDark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mutualMatchEt, viewModelMessageTextValue);
        }
        // The listeners never change, so they are attached only on a full invalidation, which is
        // the first bind after construction or any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnMutualMatchSend.setOnClickListener(mCallback9);
            this.keepLookingTv.setOnClickListener(mCallback10);
            // Closes the two-way loop: typing writes to the flow, the flow marks 0x1, and the next
            // bind sets that same text on the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mutualMatchEt, null, null, null, mutualMatchEtTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.aa.swipe.ui.spotlightmessage.GemMessageBindingAdapters.setGemMessage(this.message, gemMatchStateGemMessageName, gemMatchStateGemMessage, gemMatchStateIsGemMatch);
            // Image loading goes through the binding component's adapter instead of a static call,
            // which is why the constructor checks that this adapter is present.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.spotlightResizableImg, null, gemMatchStateProfileUrl, null, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is mCallback9 on the send button and 2 is mCallback10 on the keep-looking
        // text; other ids do nothing. When no view model is set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch((com.aa.swipe.spotlight.match.model.GemMatchAction)(com.aa.swipe.spotlight.match.model.GemMatchAction.SendClicked.INSTANCE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatch((com.aa.swipe.spotlight.match.model.GemMatchAction)(com.aa.swipe.spotlight.match.model.GemMatchAction.KeepLookingClicked.INSTANCE));
                }
                break;
            }
        }
    }
}
