/*
 * Binds a ConstraintLayout scene root whose views feed SceneRootBindingBase, plus an included
 * header bound separately through SpotlightHeaderBinding. Nothing is observed: onFieldChange never
 * reports a change and executeBindings only clears the dirty flag. The pending-binding methods
 * therefore track only whether a rebind is owed.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.ui.AutoSwipeViewPager;

public class SceneRootBinding extends SceneRootBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding for the view in slot 2; null when the layout has no view there, since the
     * constructor binds only a non-null view.
     */
    private final SpotlightHeaderBinding mboundView1;
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public SceneRootBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: 0 is the root layout, 1 and 2 are tag-located views, and 3 to 7 are the
        // id-only views registered in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SceneRootBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent's view fields take slots 7, 4, 3, 5, 1 and 6 in that order; slot 2 goes to
        // the header binding instead.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[7], (ImageView) bindings[4], (AutoSwipeViewPager) bindings[3], (FrameLayout) bindings[5], (FrameLayout) bindings[1], (View) bindings[6]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        View headerView = (View) bindings[2];
        this.mboundView1 = headerView != null ? SpotlightHeaderBinding.bind(headerView) : null;
        this.sceneRoot.setTag(null);
        // Links this binding to the root view; invalidateAll then swaps the all-ones flag for bit
        // 1 and asks for the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363019, 3);
        sViewsWithIds.put(2131363018, 4);
        sViewsWithIds.put(2131363021, 5);
        sViewsWithIds.put(2131363468, 6);
        sViewsWithIds.put(2131361994, 7);
    }
}
