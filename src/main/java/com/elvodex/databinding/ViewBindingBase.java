/*
 * Minimal binding base that passes its three arguments to ViewDataBinding and adds no views,
 * variables or logic.
 */
package com.elvodex.databinding;

import android.view.View;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount );
    }

}
