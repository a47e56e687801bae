/*
 * Exposes one SpotlightMessageView and a compact-mode variable that subclasses set through
 * setCompactMode.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

public abstract class SpotlightMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SpotlightMessageView message;
    // variables
    protected Boolean mCompactMode;

    public SpotlightMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpotlightMessageView message
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    /**
     * Takes a boxed Boolean, so null is a value distinct from false; mCompactMode starts as null.
     */
    public abstract void setCompactMode(Boolean compactMode);
}
