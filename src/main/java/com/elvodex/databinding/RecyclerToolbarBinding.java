/*
 * Base class for a layout pairing a RecyclerView with an included ToolbarBinding; it has no bound
 * variables. Its constructor forwards the binding component, root and field count to
 * ViewDataBinding and stores the two references.
 */
package com.elvodex.databinding;

import android.view.View;

public abstract class RecyclerToolbarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.elvodex.databinding.ToolbarBinding toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.elvodex.databinding.ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
