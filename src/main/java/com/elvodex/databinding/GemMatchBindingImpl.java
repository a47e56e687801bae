/*
 * Binds a match screen to a view model: it watches the view model's message and state flows,
 * copies their values onto the send button, message field, headline image, gradient, profile photo
 * and texts, and turns clicks into view model actions. Changes are recorded in mDirtyFlags, one
 * bit per source, so executeBindings can update only the views that depend on what changed. Edits
 * in the message field flow back into the message flow through an inverse listener, and an
 * included super-like indicator binding is invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.R;
import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.spotlight.match.model.GemMatchAction;
import com.aa.swipe.spotlight.match.model.GemMatchState;
import com.aa.swipe.ui.BottomInsetsConstraintLayout;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class GemMatchBindingImpl extends MutualMatchBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; slot 0, the root, includes the super_like_indicator layout,
        // whose binding lands in slot 9.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"super_like_indicator"},
            new int[] {9},
            new int[] {R.layout.super_like_indicator});
        // Views that have ids but no binding expressions are mapped by id to slots 10, 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362862, 10);
        sViewsWithIds.put(2131362234, 11);
        sViewsWithIds.put(2131363346, 12);
    }

    /**
     * Reverse half of the two-way binding on mutualMatchEt: each user edit is written into the
     * message flow, which then sets bit 0x1 and rebinds the field; setText skips text that has not
     * changed, so this round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener mutualMatchEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into the view model's mutual match text
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mutualMatchEt);
            // localize variables for thread safety
            // viewModel
            com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel viewModel = mViewModel;
            // With no view model or no message flow the edit is dropped.
            if (viewModel != null) {
                MutableStateFlow<java.lang.String> viewModelMutualMatch = viewModel.getMessage();
                if (viewModelMutualMatch != null) {
                    viewModelMutualMatch.setValue(callbackArg0);
                }
            }
        }
    };
    // listeners
    private final View.OnClickListener mCallback165;
    /**
     * The two click callbacks carry ids 1 and 2, which onClick maps to the send and keep-looking
     * actions.
     */
    private final View.OnClickListener mCallback166;

    public GemMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array, indexed by layout
        // tag or by the id map above, which the private constructor casts into the base class
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GemMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 the message flow, 1 the included indicator,
        // 2 the state flow; these ids match the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[7]
            , (BottomInsetsConstraintLayout) bindings[0]
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (SpotlightMessageView) bindings[4]
            , (LinearLayoutCompat) bindings[10]
            , (EditText) bindings[6]
            , (RtnToastView) bindings[12]
            , (View) bindings[2]
            , (ImageView) bindings[1]
            , (SuperLikeBinding) bindings[9]
        );
        // Fails at construction if the binding component cannot supply the image adapter that
        // executeBindings uses for the profile photo.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        // mapBindings found these views through their layout tags; clearing the tags leaves them
        // free once the views are bound.
        this.btnMutualMatchSend.setTag(null);
        this.container.setTag(null);
        this.itsAMatch.setTag(null);
        this.keepLookingTv.setTag(null);
        this.likesYouTooMessage.setTag(null);
        this.message.setTag(null);
        this.mutualMatchEt.setTag(null);
        this.spotlightGradient.setTag(null);
        this.spotlightResizableImg.setTag(null);
        // Registers the indicator as a child binding so it is tracked together with this one.
        setContainedBinding(superLikeIndicator);
        setRootTag(root);
        // listeners
        mCallback165 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback166 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // mark everything dirty so the first binding pass runs fully
        invalidateAll();
    }

    /**
     * Field id 0 means the state flow emitted a new value; bit 0x4 then forces the state-dependent
     * views to rebind, while any other field id is ignored and returns false.
     */
    private boolean onChangeGemMatchState(StateFlow<GemMatchState> GemMatchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is dirty or if the included indicator still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (superLikeIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit: it lies inside the 0x1d, 0x19 and 0x1c masks, so
                // every view rebinds and the click listeners and text watcher are set up again.
                mDirtyFlags = 0x10L;
        }
        superLikeIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local field id it was registered under; unknown ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMutualMatchEtText((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSuperLikeIndicator((SuperLikeBinding) object, fieldId);
            case 2 :
                return onChangeGemMatchState((StateFlow<GemMatchState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeMutualMatchEtText(MutableStateFlow<java.lang.String> MutualMatchEtText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means only the send button's enabled state and the message text need
                    // recomputing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSuperLikeIndicator(SuperLikeBinding SuperLikeIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside every mask tested in executeBindings; the indicator is
                    // brought up to date by executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the indicator observe its own data under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.superLikeIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel ViewModel) {
        // Bit 0x8 is in both the 0x19 and 0x1c masks, since a new view model means new message and
        // state flows to read and register.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners under id 136, then schedules a rebind for the new view
        // model.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // mViewModel is read at click time; with no view model the click does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 comes from the send button.
                    viewModel.dispatch(GemMatchAction.SendClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from the keep-looking text.
                    viewModel.dispatch(GemMatchAction.KeepLookingClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the flags under the lock, so changes that arrive during this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel viewModel = mViewModel;
        // viewModel.getMessage()
        MutableStateFlow<java.lang.String> viewModelMutualMatchEtText = null;
        // viewModelMutualMatchEtText.getValue()
        java.lang.String viewModelMutualMatchEtTextValue = null;
        // btnMutualMatchSend.setEnabled(...)
        boolean btnMutualMatchSendSetEnabledIsSendEnabled = false;
        // viewModel.getState()
        StateFlow<GemMatchState> viewModelState = null;
        // gemMatchState
        GemMatchState gemMatchState = null;
        // gemMatchState.getCtaTextColor()
        java.lang.Integer gemMatchStateCtaTextColor = null;
        // safeUnbox(gemMatchState.getCtaTextColor())
        int ViewBindingAdapterCompatKtgetResId = 0;
        // gemMatchState.getGemMessageVisibility()
        int gemMatchStateGemMessageVisibility = 0;
        // gemMatchState.getMatchMessageVisibility()
        int gemMatchStateMatchMessageVisibility = 0;
        // gemMatchState.getGemMessageName()
        java.lang.String gemMatchStateGemMessageName = null;
        // gemMatchState.getGemMessage()
        java.lang.String gemMatchStateGemMessage = null;
        // gemMatchState.getProfileUrl()
        java.lang.String gemMatchStateProfileUrl = null;
        // gemMatchState.isGemMatch()
        boolean gemMatchStateGemMatch = false;
        // !isGemMatch
        boolean notGemMatch = false;
        // background of btnMutualMatchSend
        Drawable spotlightBgMutualMatchSend = null;
        // text color of keepLookingTv
        int keepLookingTvTextColor = 0;
        // drawable of itsAMatch
        Drawable spotlightBgItsAMatch = null;
        // background of spotlightGradient
        Drawable spotlightBgSpotlightGradient = null;

        // 0x1d covers every source except the indicator, so nothing is read when only the
        // indicator changed.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMutualMatchEtText = viewModel.getMessage();
                }
                // Registers local field 0 on the current message flow, so its emissions reach
                // onChangeMutualMatchEtText.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMutualMatchEtText);
                if (viewModelMutualMatchEtText != null) {
                    // read viewModel.getMessage().getValue()
                    viewModelMutualMatchEtTextValue = viewModelMutualMatchEtText.getValue();
                }
                // Send stays enabled unless the text is blank: null gives true, "  " gives false,
                // "hi" gives true.
                btnMutualMatchSendSetEnabledIsSendEnabled = !(viewModelMutualMatchEtTextValue != null ? viewModelMutualMatchEtTextValue.isBlank() : false);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
                // Registers local field 2 on the state flow so each new state reaches
                // onChangeGemMatchState.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelState);
                if (viewModelState != null) {
                    gemMatchState = viewModelState.getValue();
                }
                // A null view model or state leaves the defaults: visibilities 0, which is
                // View.VISIBLE, null texts and url, and isGemMatch false, which picks the non-gem
                // resources below.
                if (gemMatchState != null) {
                    gemMatchStateGemMessageVisibility = gemMatchState.getGemMessageVisibility();
                    gemMatchStateGemMessageName = gemMatchState.getGemMessageName();
                    gemMatchStateGemMessage = gemMatchState.getGemMessage();
                    gemMatchStateCtaTextColor = gemMatchState.getCtaTextColor();
                    gemMatchStateProfileUrl = gemMatchState.getProfileUrl();
                    gemMatchStateGemMatch = gemMatchState.isGemMatch();
                    gemMatchStateMatchMessageVisibility = gemMatchState.getMatchMessageVisibility();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= gemMatchStateGemMatch ? 0x1540L : 0xaa0L;
                }
                // read safeUnbox(gemMatchState.getCtaTextColor())
                ViewBindingAdapterCompatKtgetResId = safeUnbox(gemMatchStateCtaTextColor);
                notGemMatch = !gemMatchStateGemMatch;
                // Each drawable or color below has two variants chosen by isGemMatch; the first
                // resource id is the one used for a gem match.
                spotlightBgMutualMatchSend = gemMatchStateGemMatch
                        ? AppCompatResources.getDrawable(btnMutualMatchSend.getContext(), 2131232068)
                        : AppCompatResources.getDrawable(btnMutualMatchSend.getContext(), 2131232067);
                keepLookingTvTextColor = getColorFromResource(keepLookingTv, gemMatchStateGemMatch ? 2131101279 : 2131101017);
                spotlightBgItsAMatch = gemMatchStateGemMatch
                        ? AppCompatResources.getDrawable(itsAMatch.getContext(), 2131231927)
                        : AppCompatResources.getDrawable(itsAMatch.getContext(), 2131231926);
                spotlightBgSpotlightGradient = AppCompatResources.getDrawable(spotlightGradient.getContext(), gemMatchStateGemMatch ? 2131232181 : 2131231925);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // State-dependent views are written only when the state, the view model or the
            // full-rebind bit changed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnMutualMatchSend, spotlightBgMutualMatchSend);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextColorRes(this.btnMutualMatchSend, ViewBindingAdapterCompatKtgetResId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itsAMatch, spotlightBgItsAMatch);
            this.keepLookingTv.setTextColor(keepLookingTvTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesYouTooMessage, gemMatchStateGemMessageName);
            this.likesYouTooMessage.setVisibility(gemMatchStateMatchMessageVisibility);
            this.message.setVisibility(gemMatchStateGemMessageVisibility);
            // The message view receives name, message text and match kind together.
            com.aa.swipe.ui.spotlightmessage.GemMessageBindingAdapters.setGemMessage(this.message, gemMatchStateGemMessageName, gemMatchStateGemMessage, gemMatchStateGemMatch);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spotlightGradient, spotlightBgSpotlightGradient);
            // Loads the profile photo from the state's url through the image adapter checked in
            // the constructor; the other arguments are null.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.spotlightResizableImg, null, gemMatchStateProfileUrl, null, null);
            // setAllCaps is guarded by SDK level 14; the send text is in caps only when this is
            // not a gem match.
            if (getBuildSdkInt() >= 14) {
                this.btnMutualMatchSend.setAllCaps(notGemMatch);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The send button's enabled state and the field's text both follow the message flow.
            this.btnMutualMatchSend.setEnabled(btnMutualMatchSendSetEnabledIsSendEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mutualMatchEt, viewModelMutualMatchEtTextValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind, since the callback objects never
            // change after construction.
            this.btnMutualMatchSend.setOnClickListener(mCallback165);
            this.keepLookingTv.setOnClickListener(mCallback166);
            // The three plain text hooks are null; only the inverse listener is installed, so each
            // text change pushes the text back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mutualMatchEt, null, null, null, mutualMatchEtandroidTextAttrChanged);
        }
        // The included indicator runs its own pending bindings on every pass of this one.
        executeBindingsOn(superLikeIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
