/*
 * Binds one profile filter row. The title, subtitle, subtitle color, arrow visibility and
 * remove-button visibility all come from the ProfileFilterState held in the detail view model's
 * LiveData. Taps on the row and on the remove button are passed, together with the bound
 * ProfileSetting, to ShowProfileFiltersViewModel. Setters and LiveData changes each set a bit in
 * mDirtyFlags and request a rebind; executeBindings clears the bits and refreshes only what they
 * cover. The filter and the filters view model are read only at click time, so setting them never
 * redraws the row.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel;

import app.profile.state.ProfileFilterState;
import app.profile.settings.ProfileSettingDetailViewModel;

public class ProfileFilterItemBinding extends ProfileFilterBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline's layout id to slot 5 of the bindings array; it is the one view here
     * whose tag the constructor does not clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 5);
    }
    /**
     * Root ConstraintLayout at slot 0; tapping it fires source id 1, the row click.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Title text at slot 3, filled from the state's title.
     */
    @NonNull
    private final EmojiTextView mboundView3;
    /**
     * Subtitle text at slot 4; both its text and its color come from the state.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Click handlers with source ids 1 (row) and 2 (remove button), attached during the
     * invalidate-all pass.
     */
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback55;

    // Local field id of viewModel.profileSettingState
    private static final int VIEWMODEL_PROFILESETTINGSTATE = 0;

    /**
     * Bits: 0x1 LiveData changed, 0x2 filters view model set, 0x4 detail view model set, 0x8
     * profile filter set, 0x10 invalidate-all. Starting at -1 marks every bit dirty until
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;
    public ProfileFilterItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the six views, slots 0 to 5, of the inflated layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 1 gives one observation slot, used for the profile setting
            // state LiveData.
            super(bindingComponent, root, 1
        , (android.view.View) bindings[5],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2]
        );
        this.grayArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.emoji2.widget.EmojiTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.removeSelectionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new ClickCallback(this, 1);
        mCallback55 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because both 0x15 checks and the 0x10 check in
                // executeBindings include it.
                mDirtyFlags = 0x10L;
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
    public void setProfileFilter(ProfileSetting ProfileFilter) {
        this.mProfileFilter = ProfileFilter;
        synchronized(this) {
            // Bit 0x8 lies outside the 0x15 mask (0x8 & 0x15 is 0), so a new filter only causes an
            // empty rebind pass; the row uses mProfileFilter when it is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setShowProfileFiltersViewModel(ShowProfileFiltersViewModel ShowProfileFiltersViewModel) {
        this.mShowProfileFiltersViewModel = ShowProfileFiltersViewModel;
        synchronized(this) {
            // Bit 0x2 also lies outside 0x15; this view model is used only inside onClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProfileSettingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside 0x15 (0x4 & 0x15 = 0x4), so the next pass re-reads the state and
            // re-registers on the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the state LiveData registered in executeBindings, is the only observed
        // field; other ids report no change.
        switch (localFieldId) {
            case VIEWMODEL_PROFILESETTINGSTATE :
                return onViewModelDataChanged((LiveData<ProfileFilterState>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelDataChanged(LiveData<ProfileFilterState> ViewModelDataResource, int fieldId) {
        // Field id 0 sets bit 0x1 and asks for a rebind; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases copy the two fields into locals first, so the check and the call see the same
        // references. Only the filters view model is null-checked; the profile filter is passed as
        // it is, even when null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // showProfileFiltersViewModel
                ShowProfileFiltersViewModel showProfileFiltersViewModel = mShowProfileFiltersViewModel;
                // profileFilter
                ProfileSetting profileFilter = mProfileFilter;
                // showProfileFiltersViewModel != null
                boolean showProfileFiltersViewModelJavaLangObjectNull = false;

                showProfileFiltersViewModelJavaLangObjectNull = (showProfileFiltersViewModel) != (null);
                if (showProfileFiltersViewModelJavaLangObjectNull) {
                    showProfileFiltersViewModel.onProfileFilterClicked(profileFilter);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // showProfileFiltersViewModel
                ShowProfileFiltersViewModel showProfileFiltersViewModel = mShowProfileFiltersViewModel;
                // profileFilter
                ProfileSetting profileFilter = mProfileFilter;
                // showProfileFiltersViewModel != null
                boolean showProfileFiltersViewModelJavaLangObjectNull = false;

                showProfileFiltersViewModelJavaLangObjectNull = (showProfileFiltersViewModel) != (null);
                if (showProfileFiltersViewModelJavaLangObjectNull) {
                    showProfileFiltersViewModel.onProfileFilterRemoved(profileFilter);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; bits set while the views update
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ProfileSettingDetailViewModel viewModel = mViewModel;
        // viewModel.profileSettingState
        LiveData<ProfileFilterState> viewModelProfileSettingState = null;
        // viewModel.profileSettingState.getValue()
        ProfileFilterState viewModelProfilesetti = null;
        // viewModelProfilesetti.title
        java.lang.String viewModelProfilesettiTitle = null;
        // viewModelProfilesetti.subtitle
        java.lang.String viewModelProfilesettiSubtitle = null;
        // viewModelProfilesetti.removeVisibility
        int viewModelProfilesetti_removeVisibility = 0;
        // viewModelProfilesetti.subtitleColor
        int viewModelProfilesetti_subtitleColor = 0;
        // viewModelProfilesetti.arrowVisibility
        int viewModelProfilesetti_arrowVisibility = 0;

        // 0x15 covers the state-change, detail-view-model and invalidate-all bits. With no view
        // model, no LiveData or no value, the locals keep their defaults: null texts, 0 for both
        // visibilities (View.VISIBLE) and 0 for the color, which as ARGB is fully transparent.
        if ((dirtyFlags & 0x15L) != 0) {

                // viewModel.profileSettingState
                viewModelProfileSettingState = null;
                if (viewModel != null) {
                    // read viewModel.profileSettingState
                    viewModelProfileSettingState = viewModel.getProfileSettingState();
                }
                // Points observation slot 0 at the current LiveData and drops any earlier one; its
                // changes return through onFieldChange.
                updateLiveDataRegistration(VIEWMODEL_PROFILESETTINGSTATE, viewModelProfileSettingState);

                if (viewModelProfileSettingState != null) {
                    // read viewModel.profileSettingState.getValue()
                    viewModelProfilesetti = viewModelProfileSettingState.getValue();
                }

                if (viewModelProfilesetti != null) {
                    // read viewModel.profileSettingState.getValue().title
                    viewModelProfilesettiTitle = viewModelProfilesetti.getTitle();
                    // read viewModel.profileSettingState.getValue().subtitle
                    viewModelProfilesettiSubtitle = viewModelProfilesetti.getSubtitle();
                    // read viewModel.profileSettingState.getValue().removeVisibility
                    viewModelProfilesetti_removeVisibility = viewModelProfilesetti.getRemoveVisibility();
                    // read viewModel.profileSettingState.getValue().subtitleColor
                    viewModelProfilesetti_subtitleColor = viewModelProfilesetti.getSubtitleColor();
                    // read viewModel.profileSettingState.getValue().arrowVisibility
                    viewModelProfilesetti_arrowVisibility = viewModelProfilesetti.getArrowVisibility();
                }
        }
        // Same mask as above, so the views are written exactly when their values were recomputed.
        if ((dirtyFlags & 0x15L) != 0) {

            this.grayArrow.setVisibility(viewModelProfilesetti_arrowVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelProfilesettiTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelProfilesettiSubtitle);
            this.mboundView4.setTextColor(viewModelProfilesetti_subtitleColor);
            this.removeSelectionButton.setVisibility(viewModelProfilesetti_removeVisibility);
        }
        // Attaches the listeners only for invalidate-all, so they are set once per full
        // invalidation and not on each state change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback54);
            this.removeSelectionButton.setOnClickListener(mCallback55);
        }
    }
}
