/*
 * Wraps a layout holding a single new-activity image view and one bound variable, the navigation
 * view model. An implementing subclass stores that model through setNavViewModel, and
 * getNavViewModel reads it back, returning null before any set.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;

public abstract class NewActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView newActivity;


    protected NavViewModel mNavViewModel;


    public NewActivityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView newActivity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newActivity = newActivity;
    }


    public abstract void setNavViewModel(@Nullable NavViewModel navViewModel);

    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

}
