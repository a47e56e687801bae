/*
 * Binds a layout whose root is a ConstraintLayout holding one image view, and has no variables to
 * bind. The constructor finds both views with mapBindings, hands the image to SuperLikeBinding,
 * and marks everything dirty. executeBindings then only clears that flag, since there is nothing
 * to write into the views.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ImageOnlyBinding extends SuperLikeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Index 1 in the bindings array is the view with id superlike_image; index 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.superlike_image, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ImageOnlyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has two slots, one for the root and one for the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ImageOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding so the binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  // Invalidate-All
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Any-Dirty
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Any-Change
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change report is ignored and false is returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to apply, clearing the flag is the whole pass, and hasPendingBindings turns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
