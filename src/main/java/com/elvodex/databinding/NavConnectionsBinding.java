/*
 * Binding for a navigation item that shows a connections icon, bound to a NavViewModel. The static
 * inflate methods build it from the nav_item_connection layout, and the setter is left to a
 * subclass.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

public abstract class NavConnectionsBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView navConnections;
    protected NavViewModel mNavViewModel;
    
    public NavConnectionsBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView navConnections) {
        super(bindingComponent, root, localFieldCount);
        this.navConnections = navConnections;
    }
    
    @NonNull
    public static NavConnectionsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static NavConnectionsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // When attachToParent is true, the root view is added to viewGroup. The returned binding
        // is cast to this type through the inferred return type.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.nav_item_connection, viewGroup, attachToParent, component);
    }
    
    public abstract void setNavViewModel(final NavViewModel navViewModel);

    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }
}
