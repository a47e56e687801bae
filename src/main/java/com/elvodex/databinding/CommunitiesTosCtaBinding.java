/*
 * Binds a call-to-action button layout to a terms-of-service view model. It watches the view
 * model's state flow and shows either the intro text, with an optional logo, or the TOS text,
 * depending on the current state. Taps on the root become one of two actions. Dirty bits drive the
 * work: executeBindings reads and clears them under the lock and updates only what they cover. One
 * click callback, with source id 1, routes root taps back into onClick.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.communities.ui.tos.CommunitiesTOSAction;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSState;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;

public class CommunitiesTosCtaBinding extends CommunitiesIntroCtaButtonLayoutBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Created in the constructor with source id 1 and attached to the root only when the
     * full-rebind bit is set; onClick never checks the id because the root is the only clickable
     * view.
     */
    private final View.OnClickListener mCallback230;

    /**
     * Pending-change bitmask guarded by synchronized(this): 1 means the state flow emitted, 2
     * means the view model was replaced, 4 means a full rebind.
     */
    private long mDirtyFlags;

    public CommunitiesTosCtaBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps 4 views, the root plus three children, with no includes and no id table, and hands
        // the array to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; because 4 lies inside the 7 mask in executeBindings,
            // a full rebind also recomputes the visibilities.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model's state flow registered in executeBindings, is
        // observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTosViewModelState((StateFlow<CommunitiesTOSState>) object, fieldId);
    }

    @Override
    public void setTosViewModel(@Nullable CommunitiesTOSViewModel communitiesTOSViewModel) {
        this.mTosViewModel = communitiesTOSViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies property 130 and schedules a rebind; the new model's state flow is registered
        // only when that rebind runs.
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    public final boolean onChangeTosViewModelState(StateFlow<CommunitiesTOSState> stateFlow, int fieldId) {
        // Only field id 0, a new value on the flow, counts; it marks bit 1 and returns true so the
        // framework schedules a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MviViewModel tosViewModel = this.mTosViewModel;
        // Taps are dropped while no view model is set or its state flow is null.
        if (tosViewModel != null) {
            StateFlow<?> state = tosViewModel.getState();
            if (state != null) {
                // The state is read at tap time, not cached: the TOS singleton yields
                // TOSCTATapped, and any other value, null included, yields IntroCTATapped.
                if ((CommunitiesTOSState) state.getValue() == CommunitiesTOSState.TOS.INSTANCE) {
                    tosViewModel.dispatch(CommunitiesTOSAction.TOSCTATapped.INSTANCE);
                } else {
                    tosViewModel.dispatch(CommunitiesTOSAction.IntroCTATapped.INSTANCE);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MviViewModel tosViewModel = this.mTosViewModel;
        // Any of bits 1, 2 or 4 means the state-driven visibilities must be recomputed; for
        // example, flags 2 (new view model) gives 2 & 7 = 2, which is non-zero.
        long stateDirty = 7L & dirtyFlags;
        boolean ctaIconVisible = false;
        boolean tosTextVisible;
        boolean introTextVisible;
        if (stateDirty != 0L) {
            CommunitiesTOSState state = null;
            StateFlow<?> tosState;
            if (tosViewModel != null) {
                tosState = tosViewModel.getState();
            } else {
                tosState = null;
            }
            // Registers the current flow as local field 0, replacing the earlier registration, so
            // emissions from a replaced view model no longer reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tosState);
            if (tosState != null) {
                state = (CommunitiesTOSState) tosState.getValue();
            }
            CommunitiesTOSState.TOS tos = CommunitiesTOSState.TOS.INSTANCE;
            tosTextVisible = true;
            // Exactly one text is visible: state TOS shows the TOS text and hides the intro text,
            // and any other state, including null, does the reverse.
            introTextVisible = state != tos;
            if (state != tos) {
                tosTextVisible = false;
            }
            if (state != null) {
                // The logo shows only for an Intro state whose getIconExist is true; TOS or null
                // hides it.
                ctaIconVisible = state instanceof CommunitiesTOSState.Intro && ((CommunitiesTOSState.Intro) state).getIconExist();
            }
        } else {
            tosTextVisible = false;
            introTextVisible = false;
        }
        if (stateDirty != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.communitiesIntroCtaBtnLogoId, ctaIconVisible);
            ViewExtensionsKt.setVisibleOrGone(this.communitiesIntroCtaBtnTextId, introTextVisible);
            ViewExtensionsKt.setVisibleOrGone(this.communitiesTosCtaBtnTextId, tosTextVisible);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Text appearance and the click listener don't depend on the state, so they are set
            // only on the full-rebind bit.
            ViewExtensionsKt.setTextAppearanceIfValid(this.communitiesIntroCtaBtnTextId, 2130968958);
            ViewExtensionsKt.setTextAppearanceIfValid(this.communitiesTosCtaBtnTextId, 2130968958);
            this.mboundView0.setOnClickListener(this.mCallback230);
        }
    }

    private CommunitiesTosCtaBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // The invalidateAll call at the end of this constructor replaces this value with 4.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.communitiesIntroCtaBtnLogoId.setTag((Object) null);
        this.communitiesIntroCtaBtnTextId.setTag((Object) null);
        this.communitiesTosCtaBtnTextId.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        this.mCallback230 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
