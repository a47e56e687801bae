/*
 * Binds a show-on-my-profile switch to a ProfileVisibilityViewModel in both directions.
 * executeBindings observes the view model's LiveData and copies its visibility and checked state
 * onto the switch. A CheckedChangeCallback created in the constructor sends user toggles back
 * through onCheckedChanged to setShowOnMyProfile. Dirty bits 1, 2 and 4 mark a LiveData change, a
 * new view model and a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.visibility.ProfileSettingVisibility;
import app.profile.settings.ProfileVisibilityViewModel;
import com.aa.swipe.generated.callback.CheckedChangeCallback;

public class ShowOnProfileSwitchBinding extends ShowOnProfileSettingsBinding implements CheckedChangeCallback.CheckedChangeListener {

    /**
     * Built once in the constructor with source id 1 and attached again on each full rebind, so
     * the same instance stays on the switch.
     */
    private final CompoundButton.OnCheckedChangeListener showOnMyProfileCheckedListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout switchContainer;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only bit 4.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Sends one view, found by id, into slot 2; that slot is the TextView handed to the
        // superclass.
        sparseIntArray.put(2131361928, 2);
    }

    public ShowOnProfileSwitchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; no other id is observed
        // here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((LiveData) object, fieldId);
    }

    @Override
    public void setViewModel(ProfileVisibilityViewModel ProfileVisibilityViewModel) {
        this.mViewModel = ProfileVisibilityViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public final boolean onChangeData(LiveData<ProfileSettingVisibility> data, int fieldId) {
        // Only fieldId 0, the whole-value change, sets bit 1; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags2;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileVisibilityViewModel profileVisibilityViewModel = this.mViewModel;
        // Bits 1, 2 and 4 all refresh the switch state. For example, a setViewModel call leaves
        // the flags at 2, and 2 & 7 = 2.
        long viewModelChanged = 7L & mDirtyFlags2;
        int showOnMyProfileVisibility = 0;
        boolean showOnMyProfileVisible;
        if (viewModelChanged != 0L) {
            LiveData<ProfileSettingVisibility> data;
            if (profileVisibilityViewModel != null) {
                data = profileVisibilityViewModel.getShowOnMyProfileState();
            } else {
                data = null;
            }
            // Registering again on each pass, including with null, keeps local field 0 on the
            // LiveData of the current view model.
            updateLiveDataRegistration(0, data);
            ProfileSettingVisibility visibility;
            if (data != null) {
                visibility = data.getValue();
            } else {
                visibility = null;
            }
            if (visibility != null) {
                showOnMyProfileVisibility = visibility.getVisibility();
                showOnMyProfileVisible = visibility.getChecked();
            } else {
                // With no value yet, visibility stays 0, which is View.VISIBLE, so the switch is
                // shown unchecked.
                showOnMyProfileVisible = false;
            }
        } else {
            showOnMyProfileVisible = false;
        }
        if (viewModelChanged != 0L) {
            this.showOnMyProfileSwitch.setVisibility(showOnMyProfileVisibility);
            // setChecked only touches the switch when its state differs, so writing back a state
            // the view already shows does not fire onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showOnMyProfileSwitch, showOnMyProfileVisible);
        }
        // The listener is only attached on a full rebind
        if ((mDirtyFlags2 & 4L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showOnMyProfileSwitch, this.showOnMyProfileCheckedListener, null);
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton button, boolean isChecked) {
        // Reads the view model at toggle time; with no view model set, the toggle is not forwarded
        // anywhere.
        ProfileVisibilityViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.setShowOnMyProfile(isChecked);
        }
    }

    private ShowOnProfileSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the switch and slot 2 the view sent through sViewsWithIds; slot 0 is the
        // container.
        super(bindingComponent, root, 1, (TextView) bindings[2], (SwitchCompat) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.switchContainer = constraintLayout;
        constraintLayout.setTag(null);
        this.showOnMyProfileSwitch.setTag(null);
        setRootTag(root);
        // Must exist before the first executeBindings, which the following invalidateAll schedules
        // with bit 4 set so the listener gets attached.
        this.showOnMyProfileCheckedListener = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }
}
