/*
 * Binds a layout made of a root container, a button area, a title, a description, a progress bar
 * and a cancel button, passing each found view to the parent binding's constructor. The binding
 * declares no variables, so its only state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ActionProgressBinding extends FragmentCapturephotoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the slot in the bindings array where mapBindings stores that view; slot 0
    // holds the root.
    sViewsWithIds.put(R.id.buttons, 1);
    sViewsWithIds.put(R.id.progressDescription, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.cancel, 5);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  @SuppressWarnings("UnusedDeclaration")
  public ActionProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActionProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to its view type in the order the parent constructor expects; for example,
    // slot 5 is the cancel button and slot 0 the root container.
    super(bindingComponent, root, 0, (Button) bindings[5], (ConstraintLayout) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
    // Clears the layout tag on the root so it is not treated as an unbound view later.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no change is ever reported as handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, executing only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
