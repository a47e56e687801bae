/*
 * Binds a progress indicator inside a FrameLayout root, filling the four LoadingIndicatorBinding
 * fields from the mapped views. Nothing is observed, so onFieldChange always returns false. The
 * only binding work is one call that configures the progress dot. It runs when invalidateAll sets
 * bit 0x1, which happens in the constructor.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import progress.ProgressBindingAdapters;

public class ProgressIndicatorBinding extends LoadingIndicatorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * -1 sets every bit until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final FrameLayout mboundView0;
  
  static {
    // Slots 2 to 4 are found by view id; the progress dot in slot 1 is found through its binding
    // tag instead.
    sViewsWithIds.put(2131362781, 2);
    sViewsWithIds.put(2131362783, 3);
    sViewsWithIds.put(2131363184, 4);
  }
  
  public ProgressIndicatorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and four views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L)
        return false; 
      return true;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag this binding uses.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Runs once per invalidate with the fixed value 45; the dot is not touched again until the
    // next invalidateAll.
    if ((dirtyFlags & 0x1L) != 0L)
      ProgressBindingAdapters.bindProgressDot(this.progressDot, 45); 
  }
  
  private ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the parameter order: slot 2 becomes loadingIndicator, slot 3
    // loadingText, slot 4 progressCircle and slot 1 progressDot.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[2], (TextView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[1]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tag that mapBindings used to find the dot.
    this.progressDot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
