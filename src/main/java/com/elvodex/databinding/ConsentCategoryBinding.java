/*
 * Abstract binding that inflates the consent category details layout. It exposes that layout's
 * switch and partner container as final view references, plus a protected view model slot that a
 * concrete subclass fills through setViewModel and that getViewModel reads back. Both inflate
 * paths end in inflateInternal with the same layout and differ only in which binding component
 * they pass.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;

public abstract class ConsentCategoryBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat categoryNewSwitch;
    @NonNull
    public final LinearLayout permissionPartnerContainer;
    /**
     * Stays null until a subclass's setViewModel stores a value; getViewModel returns whatever was
     * last stored, including null.
     */
    protected ConsentCategoryViewModel mViewModel;

    public ConsentCategoryBinding(Object bindingComponent, View root_, int localFieldId,
            SwitchCompat categoryNewSwitch, LinearLayout permissionPartnerContainer) {
        super(bindingComponent, root_, localFieldId);
        this.categoryNewSwitch = categoryNewSwitch;
        this.permissionPartnerContainer = permissionPartnerContainer;
    }

    @NonNull
    public static ConsentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, so a component set through DataBindingUtil
        // also applies to this inflate path.
        return inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsentCategoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout
        // resource. When attachToRoot is false and a root is given, the root only supplies layout
        // params.
        return (ConsentCategoryBinding) ViewDataBinding.<ConsentCategoryBinding>inflateInternal(inflater,
                R.layout.fragment_consent_category_details, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable ConsentCategoryViewModel Variable);

    public ConsentCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
