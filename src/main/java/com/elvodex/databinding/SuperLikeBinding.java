/*
 * Keeps a final reference to the super-like icon image of an inflated layout and has no variables
 * or update logic.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SuperLikeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView superLikeIcon;

    public SuperLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView superLikeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.superLikeIcon = superLikeIcon;
    }
}
