/*
 * Abstract data-binding base for a profile-filter row. It holds three bindable variables (a
 * profile setting, a filters view model and a setting-detail view model) and three view
 * references. The getters return the stored fields directly, while every setter is abstract, so
 * storing a value and scheduling a rebind are left to a concrete subclass. inflate builds one from
 * the view_profile_filter layout.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.profile.settings.ProfileSettingDetailViewModel;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel;

public abstract class ProfileFilterBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Nullable
    protected ProfileSetting mProfileFilter;
    @Nullable
    protected ShowProfileFiltersViewModel mShowProfileFiltersViewModel;
    @Nullable
    protected ProfileSettingDetailViewModel mViewModel;


    // views
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView grayArrow;
    @NonNull
    public final ImageView removeSelectionButton;

    /**
     * Views arrive already resolved from the layout and are fixed for the binding's lifetime; the
     * local field count goes to the base class for observable slots.
     */
    public ProfileFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView grayArrow
        , ImageView removeSelectionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.grayArrow = grayArrow;
        this.removeSelectionButton = removeSelectionButton;
    }
    public abstract void setProfileFilter(@Nullable ProfileSetting ProfileFilter);

    public ProfileSetting getProfileFilter() {
        return mProfileFilter;
    }


    public abstract void setShowProfileFiltersViewModel(@Nullable ShowProfileFiltersViewModel ShowProfileFiltersViewModel);

    public ShowProfileFiltersViewModel getShowProfileFiltersViewModel() {
        return mShowProfileFiltersViewModel;
    }


    public ProfileSettingDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable ProfileSettingDetailViewModel ViewModel);

    @NonNull
    public static ProfileFilterBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the returned object is whatever concrete
        // subclass the data-binding mapper has for this layout, and attachToRoot is passed through
        // as with a plain inflate.
        return androidx.databinding.ViewDataBinding.<ProfileFilterBinding>inflateInternal(inflater,
                com.aa.swipe.R.layout.view_profile_filter, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


}
