/*
 * Binds the capture-gender screen to its view model. Values from the state flow set whether the
 * continue button is enabled and clickable, and whether the profile-toggle container is shown. The
 * switch stays in two-way sync with the view model's showOnProfile MutableState: user changes are
 * pushed back through an inverse listener. Continue clicks dispatch a save-gender action. Two
 * local fields are observed, index 0 for the state flow and index 1 for showOnProfile, and their
 * changes arrive through onFieldChange. executeBindings then refreshes only the view groups whose
 * masks, 0xD for state and 0xE for the toggle, overlap the pending bits.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import livedata.MutableState;

import com.aa.swipe.capturegender.model.CaptureGenderAction;
import com.aa.swipe.capturegender.model.CaptureGenderState;
import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class FragmentCaptureGenderBindingImpl extends FragmentCaptureGenderBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Views that have ids but no binding expressions, keyed by resource id
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 to 7 are filled by mapBindings from these ids, and the constructor casts them.
        sparseIntArray.put(2131362215, 4);
        sparseIntArray.put(2131362214, 5);
        sparseIntArray.put(2131361977, 6);
        sparseIntArray.put(2131363173, 7);
    }

    private final View.OnClickListener mCallback10;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final SwitchCompat mboundView2;
    /**
     * Carries user changes to the switch's checked state back into the view model.
     */
    private InverseBindingListener mboundView2androidCheckedAttrChanged;
    // Bits: 0x1 state, 0x2 showOnProfile, 0x4 view model, 0x8 all bindings
    private long mDirtyFlags;

    public FragmentCaptureGenderBindingImpl(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Eight slots, indexed 0 to 7, for the views cast in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, FragmentCaptureGenderBindingImpl.sIncludes, FragmentCaptureGenderBindingImpl.sViewsWithIds));
    }

    private FragmentCaptureGenderBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 2, (TextView)array[6], (CaptureGenderView)array[5], (ConstraintLayout)array[4], (Button)array[3], (ProgressBar)array[7], (ConstraintLayout)array[0]);
        // Every bit stays set until invalidateAll narrows the flags to the full-invalidation bit.
        this.mDirtyFlags = -1L;
        continueBtn.setTag((Object)null);
        this.mboundView1 = (FrameLayout)array[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (SwitchCompat)array[2];
        this.mboundView2.setTag((Object)null);
        this.rootContainer.setTag((Object)null);
        setRootTag(view);
        this.mCallback10 = (View.OnClickListener)new ClickCallback((ClickCallback.ClickListener)this, 1);
        this.mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the switch after a user change; if the view model or its showOnProfile is
                // null, the new value is not stored.
                final boolean checked = FragmentCaptureGenderBindingImpl.this.mboundView2.isChecked();
                final CaptureGenderViewModel mViewModel = FragmentCaptureGenderBindingImpl.this.mViewModel;
                if (mViewModel != null) {
                    final MutableState<Boolean> showOnProfile = mViewModel.getShowOnProfile();
                    if (showOnProfile != null) {
                        showOnProfile.setValue(checked);
                    }
                }
            }
        };
        invalidateAll();
    }

    private boolean onStateChanged(final StateFlow<CaptureGenderState> stateLiveData, final int fieldId) {
        // Only field id 0, a whole-value change, marks the state dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because both the 0xD and 0xE masks include it, so every
            // group refreshes.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Field 0 is the state flow and field 1 is showOnProfile; any other index reports no
        // change.
        if (localFieldId == 0) {
            return this.onStateChanged((StateFlow<CaptureGenderState>)object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return this.onCheckedChanged((MutableState<Boolean>)object, fieldId);
    }

    @Override
    public void setViewModel(final CaptureGenderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Handles showOnProfile changes by setting bit 0x2, so only the switch's checked state is
     * refreshed.
     */
    public final boolean onCheckedChanged(final MutableState<Boolean> mutableState, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Any click source dispatches SaveGender with false; with no view model set, the click is
        // dropped.
        final MviViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            CaptureGenderAction.SaveGender.create(false);
            mViewModel.dispatch(CaptureGenderAction.SaveGender.create(false));
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CaptureGenderViewModel mViewModel = this.mViewModel;
        boolean continueButtonEnabled = false;
        boolean showMyProfileToggle = false;
        boolean booleanValue = false;
        // 0xF is true for any pending bit.
        if ((0xFL & mDirtyFlags) != 0L) {
            // 0xD is state, view model, or full invalidation. For example, pending bits of 0x2
            // give 0x2 & 0xD = 0, so state is not re-read, while 0x2 & 0xE = 0x2 refreshes the
            // switch.
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                StateFlow<CaptureGenderState> state;
                if (mViewModel != null) {
                    state = mViewModel.getState();
                }
                else {
                    state = null;
                }
                // Points local field 0 at the current flow, so later emissions reach
                // onStateChanged.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
                CaptureGenderState value;
                if (state != null) {
                    value = state.getValue();
                }
                else {
                    value = null;
                }
                if (value != null) {
                    continueButtonEnabled = value.getContinueButtonEnabled();
                    showMyProfileToggle = value.getShowMyProfileToggle();
                }
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                MutableState<Boolean> showOnProfile;
                if (mViewModel != null) {
                    showOnProfile = mViewModel.getShowOnProfile();
                }
                else {
                    showOnProfile = null;
                }
                // Points local field 1 at the current showOnProfile, so later changes reach
                // onCheckedChanged.
                this.updateLiveDataRegistration(1, showOnProfile);
                Boolean value2;
                if (showOnProfile != null) {
                    value2 = showOnProfile.getValue();
                }
                else {
                    value2 = null;
                }
                // A null value, from a missing view model or showOnProfile, unboxes to false.
                booleanValue = ViewDataBinding.safeUnbox(value2);
            }
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.continueBtn.setEnabled(continueButtonEnabled);
            // The third argument ties clickability to the enabled flag, so a disabled button is
            // also not clickable.
            ViewBindingAdapter.setOnClick(this.continueBtn, this.mCallback10, continueButtonEnabled);
            // The container starts hidden, because the flag stays false when there is no state
            // value.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView1, showMyProfileToggle);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, booleanValue);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // Attached only on full invalidation; the null argument means no plain checked-change
            // listener is set, only the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, this.mboundView2androidCheckedAttrChanged);
        }
    }
}
