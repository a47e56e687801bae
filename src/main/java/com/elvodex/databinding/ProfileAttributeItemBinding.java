/*
 * Binds a profile-attribute row layout and exposes its divider and gray arrow views. It also holds
 * three bound variables: the ProfileSetting being shown, the attributes list view model and the
 * setting-detail view model. The inflate overloads build the concrete binding from the row layout
 * through the data-binding runtime. A subclass implements each abstract setter to store its
 * variable in the matching protected field, and each getter returns that field, which is null
 * until set.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile.settings.ProfileSettingDetailViewModel;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;

public abstract class ProfileAttributeItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView grayArrow;


    /**
     * Set only by the subclass's setProfileAttribute; getProfileAttribute returns it unchanged.
     */
    protected ProfileSetting mProfileAttribute;

    /**
     * Written by setShowUserAttributesViewModel, so its name differs from its type name.
     */
    protected ProfileAttributesViewModel mShowUserAttributesViewModel;

    protected ProfileSettingDetailViewModel mViewModel;


    public ProfileAttributeItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View divider,
            ImageView grayArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.grayArrow = grayArrow;
    }


    @NonNull
    public static ProfileAttributeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates with the default binding component so that both overloads share one inflation
        // path.
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }


    @Deprecated
    @NonNull
    public static ProfileAttributeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // inflateInternal returns the base type, and the cast relies on the row layout being bound
        // to a subclass of this class.
        return (ProfileAttributeItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.view_profile_attribute,
                root,
                attachToRoot,
                component
        );
    }


    public abstract void setProfileAttribute(@Nullable ProfileSetting profileAttribute);

    public ProfileSetting getProfileAttribute() {
        return mProfileAttribute;
    }


    public abstract void setShowUserAttributesViewModel(@Nullable ProfileAttributesViewModel profileAttributesViewModel);

    public ProfileAttributesViewModel getShowUserAttributesViewModel() {
        return mShowUserAttributesViewModel;
    }


    public abstract void setViewModel(@Nullable ProfileSettingDetailViewModel profileSettingDetailViewModel);

    public ProfileSettingDetailViewModel getViewModel() {
        return mViewModel;
    }

}
