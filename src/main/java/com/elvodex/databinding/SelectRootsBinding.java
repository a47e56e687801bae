/*
 * Holds the three views of a selectable roots row (a check mark image, a flag image and a label)
 * with no bound variables, so the binding only gives direct access to these views.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectRootsBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView rootsCheckMark;
    @NonNull
    public final ImageView selectRootsFlag;
    @NonNull
    public final TextView selectRootsTv;
    
    /**
     * The fields are final and are set once, after the superclass call.
     */
    public SelectRootsBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView rootsCheckMark, final ImageView selectRootsFlag, final TextView selectRootsTv) {
        super(bindingComponent, root, localFieldCount);
        this.rootsCheckMark = rootsCheckMark;
        this.selectRootsFlag = selectRootsFlag;
        this.selectRootsTv = selectRootsTv;
    }
}
