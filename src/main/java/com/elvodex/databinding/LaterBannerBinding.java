/*
 * Abstract binding holding a text view named btnLater, a LinearLayout root and a nullable
 * view-model variable that a subclass fills through setViewModel. The constructor passes the root
 * and local field count to ViewDataBinding before storing both views.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import profileattributes.ProfileAttributesViewModel;

public abstract class LaterBannerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView btnLater;
    @NonNull
    public final LinearLayout rootContainer;
    // variables
    @Nullable
    protected ProfileAttributesViewModel mViewModel;

    public LaterBannerBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnLater
        , LinearLayout rootContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLater = btnLater;
        this.rootContainer = rootContainer;
    }

    public abstract void setViewModel(@Nullable ProfileAttributesViewModel viewModel);
}
