/*
 * Concrete binding for a toggle layout with no bound expressions. It maps three views from the
 * inflated root, hands them to the superclass, and keeps a dirty flag only so that the rebind
 * cycle completes. It observes nothing, so after the first pass it has no pending work until
 * invalidateAll is called again.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swiper.toggle.view.SwiperToggleSelectedView;

public class SwiperToggleBinding
  extends SwiperToggleViewBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // These ids fill slots 1 and 2 of the three-slot array that mapBindings builds for the private
    // constructor.
    viewsWithIds.put(2131363928, 1);
    sViewsWithIds.put(2131363927, 2);
  }
  
  public SwiperToggleBinding(DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private SwiperToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // A localFieldCount of 0 matches onFieldChange, which returns false for every change because
    // nothing is observed.
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (LinearLayout)bindings[2], (SwiperToggleSelectedView)bindings[1]);
    this.toggleStates.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // A single bit keeps one pass pending after construction. executeBindings() only clears it, since no views
      // are bound to expressions.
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
      this.mDirtyFlags = 0L;
    }
  }
}
