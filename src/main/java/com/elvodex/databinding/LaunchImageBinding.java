/*
 * Abstract data-binding base with one nullable bindable variable, a LaunchImage. Its setter is
 * abstract, so storing the value and rebinding are left to the concrete binding, and no getter is
 * declared.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.aa.swipe.auth.model.launchmedia.LaunchImage;

public abstract class LaunchImageBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Nullable
    protected LaunchImage mLaunchImage;



    public LaunchImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLaunchImage(@Nullable LaunchImage launchImage);

}
