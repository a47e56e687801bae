/*
 * Wraps a frame layout that holds a single image view, hands the image view to the superclass
 * constructor and otherwise only tracks whether a pass is pending.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * A binding with no variables: only the image view is mapped by id, so executeBindings() has nothing to apply.
 */
public class ImageFrameBinding extends OnboardLogoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view goes into slot 1 and the root frame into slot 0, which is why mapBindings
        // is asked for 2 slots.
        sViewsWithIds.put(R.id.imageView, 1);
    }
    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public ImageFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        frameLayout = (FrameLayout) bindings[0];
        // Clearing the tag drops the marker left for mapping; setRootTag then tags the root with
        // this binding so it can be found from the view.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. executeBindings() clears it, after which hasPendingBindings() returns false until invalidateAll() runs
            // again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since localFieldCount 0 was passed up and nothing is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared under the same lock that hasPendingBindings reads it under, so the
        // two never see a half-done update.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
