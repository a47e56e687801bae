/*
 * Holds the three views of a reorderable list item, a handle image, the item container and its
 * text, and stores them as final fields when constructed; it declares no bound variables.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReorderItemBinding extends ViewDataBinding {

    @NonNull public final ImageView handle;
    @NonNull public final ConstraintLayout item;
    @NonNull public final TextView text;

    public ReorderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView handle
        , ConstraintLayout item
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handle = handle;
        this.item = item;
        this.text = text;
    }
}
