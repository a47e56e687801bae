/*
 * Declares the typed base for the spotlight navigation item. It keeps the icon and badge views and
 * leaves setNavViewModel to a subclass. The two static inflate methods build it from the
 * nav_item_spotlight layout, and the shorter one forwards to the longer.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.spotlight.navigation.SpotlightBadgeView;

public abstract class NavItemSpotlightBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Nullable
    protected NavViewModel mNavViewModel;


    // views
    @NonNull
    public final ImageView navSwipe;
    @NonNull
    public final SpotlightBadgeView spotlightBadge;

    public NavItemSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView navSwipe
        , SpotlightBadgeView spotlightBadge) {
        // _localFieldCount is passed through so the subclass can observe that many fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.navSwipe = navSwipe;
        this.spotlightBadge = spotlightBadge;
    }
    public abstract void setNavViewModel(@Nullable NavViewModel NavViewModel);

    /**
     * Returns whatever the subclass setter last stored, or null before any set.
     */
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }


    /**
     * Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
     */
    @NonNull
    public static NavItemSpotlightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component. The result is cast, so the layout must produce a NavItemSpotlightBinding.
     */
    @Deprecated
    @NonNull
    public static NavItemSpotlightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root, and false only
        // uses root for layout parameters.
        return (NavItemSpotlightBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_spotlight, root, attachToRoot, component);
    }


}
