/*
 * Declares the binding type of the item_user_profile_attributes layout. It holds the ChipGroup and
 * its FrameLayout container as final fields. Its static inflate methods pass that layout id to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Base of the binding of item_user_profile_attributes (the first swiper layout's attribute chips): the
 * chip group and its container. No variables.
 */
public abstract class ItemUserProfileAttributesBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup profileAttributeChips;

    @NonNull
    public final FrameLayout userProfileAttributesContainer;

    /**
     * The local field count goes straight to ViewDataBinding. Both view references are stored as
     * given, with no null checks.
     */
    protected ItemUserProfileAttributesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup profileAttributeChips, FrameLayout userProfileAttributesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileAttributeChips = profileAttributeChips;
        this.userProfileAttributesContainer = userProfileAttributesContainer;
    }

    @NonNull
    public static ItemUserProfileAttributesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form, using the app-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserProfileAttributesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return ViewDataBinding.<ItemUserProfileAttributesBinding>inflateInternal(inflater, R.layout.item_user_profile_attributes, root, attachToRoot,
                component);
    }
}
