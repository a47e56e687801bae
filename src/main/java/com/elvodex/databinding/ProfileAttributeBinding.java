/*
 * Binding for one profile attribute row, made of a title, a gray arrow and a divider inside a
 * ConstraintLayout, inflated from the view_looking_for_attribute layout. Three values are bound:
 * the ProfileSetting shown, a ProfileAttributesViewModel and a ProfileSettingDetailViewModel. Each
 * setter is abstract, so a subclass stores the value in its protected field and refreshes the
 * views. Each getter returns the stored value, or null until it is set.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile.settings.ProfileSettingDetailViewModel;
import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;

public abstract class ProfileAttributeBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout attributeContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView grayArrow;
    @NonNull
    public final TextView title;
    /**
     * Each of these stays null until its setter runs.
     */
    protected ProfileSetting mProfileAttribute;
    protected ProfileAttributesViewModel mShowUserAttributesViewModel;
    protected ProfileSettingDetailViewModel mViewModel;
    
    public ProfileAttributeBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout attributeContainer, final View divider, final ImageView grayArrow, final TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.attributeContainer = attributeContainer;
        this.divider = divider;
        this.grayArrow = grayArrow;
        this.title = title;
    }
    
    @NonNull
    public static ProfileAttributeBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, so callers without a custom
        // component can use this overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ProfileAttributeBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // attachToParent decides whether the inflated root joins viewGroup. When given, viewGroup
        // also supplies the layout params for the root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_looking_for_attribute, viewGroup, attachToParent, component);
    }
    
    /**
     * A subclass stores this model in mProfileAttribute, which getProfileAttribute then returns.
     */
    public abstract void setProfileAttribute(final ProfileSetting profileAttribute);

    public ProfileSetting getProfileAttribute() {
        return mProfileAttribute;
    }
    
    public abstract void setShowUserAttributesViewModel(final ProfileAttributesViewModel showUserAttributesViewModel);

    public ProfileAttributesViewModel getShowUserAttributesViewModel() {
        return mShowUserAttributesViewModel;
    }
    
    public abstract void setViewModel(final ProfileSettingDetailViewModel viewModel);

    public ProfileSettingDetailViewModel getViewModel() {
        return mViewModel;
    }
}
