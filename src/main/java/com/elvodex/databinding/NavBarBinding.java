/*
 * Exposes the swipe icon and the "new" badge view of a navigation item layout, plus two bound
 * variables: a nav view model and a StateFlow saying whether the new tag is enabled. Instances
 * come from inflate, which inflates R.layout.nav_item_communities with the default binding
 * component. Concrete subclasses implement both setters, and the getters return the stored fields.
 */
package com.elvodex.databinding;

import android.view.View;
import com.aa.swipe.R;

public abstract class NavBarBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView navSwipe;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView newActive;
    protected com.aa.swipe.nav.NavViewModel mNavViewModel;
    protected kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> mNewTagEnabled;

    public NavBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView navSwipe
        ,androidx.appcompat.widget.AppCompatImageView newActive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navSwipe = navSwipe;
        this.newActive = newActive;
    }
    @androidx.annotation.NonNull
    public static NavBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless the
        // app has registered one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static NavBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast assumes that
        // layout's binding is a NavBarBinding and throws ClassCastException otherwise.
        return (NavBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_communities, root, attachToRoot, component);
    }

    public abstract void setNavViewModel(com.aa.swipe.nav.NavViewModel NavViewModel);

    public com.aa.swipe.nav.NavViewModel getNavViewModel() {
        return mNavViewModel;
    }
    public abstract void setNewTagEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> NewTagEnabled);

    /**
     * Returns the stored flow itself, not its current Boolean; callers must read or collect the
     * flow to get the value.
     */
    public kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> getNewTagEnabled() {
        return mNewTagEnabled;
    }
}
