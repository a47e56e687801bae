/*
 * A binding for a layout whose root FrameLayout has no variables or bound expressions. It clears
 * the root tag and keeps the dirty-flag protocol, so the pending check and the rebind request
 * complete.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemProgressBindingImpl
  extends ViewBindingBase
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;
  
  public ItemProgressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The count of 1 means only the root view is collected, at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  
  private ItemProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // This is nonzero only between invalidateAll and the next executeBindings.
      long dirtyFlags = this.mDirtyFlags;
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // The single bit only keeps one pass pending after construction. executeBindings() clears it without
      // touching any view.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
      this.mDirtyFlags = 0L;
    }
  }
}
