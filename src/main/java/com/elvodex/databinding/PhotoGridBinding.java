/*
 * Concrete binding for a layout whose root ConstraintLayout holds three ImageViews and a TextView,
 * with no bound variables, so executeBindings does nothing but clear the dirty flags.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoGridBinding extends SubscriptionPlanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Four view ids map to slots 1 to 4 of a five-slot array; slot 0 is the root.
    sViewsWithIds.put(2131362598, 1);
    sViewsWithIds.put(2131363740, 2);
    sViewsWithIds.put(2131362504, 3);
    sViewsWithIds.put(2131362389, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public PhotoGridBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private PhotoGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor receives slots 4, 3 and 1 as ImageViews and slot 2 as a TextView;
    // since three share a type, changing this order would still compile but hand views to the
    // wrong fields.
    super(bindingComponent, root, 0, (ImageView) bindings[4],
        (ImageView) bindings[3], (ImageView) bindings[1],
        (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit suffices with no variables; hasPendingBindings stays true until the next pass
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
