/*
 * Holds the check icon, description text and title text of a checkable row, passed in through the
 * constructor and fixed for the life of the binding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    public CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check,
            TextView description, TextView title) {
        // The base constructor runs first; the three views are then stored exactly as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.description = description;
        this.title = title;
    }

}
