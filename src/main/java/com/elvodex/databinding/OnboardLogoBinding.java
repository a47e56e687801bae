/*
 * Holds the one ImageView of its layout, set once in the constructor after ViewDataBinding setup;
 * it has no variables or setters to bind.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class OnboardLogoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView onboardLogo;

    public OnboardLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView onboardLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardLogo = onboardLogo;
    }

}
