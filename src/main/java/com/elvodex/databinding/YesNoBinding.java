/*
 * Declares the abstract binding for a layout with a no and a yes image button, both stored from
 * constructor arguments as public final fields.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class YesNoBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonNo;

    @NonNull
    public final ImageButton buttonYes;

    public YesNoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonNo, ImageButton buttonYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
    }
}
