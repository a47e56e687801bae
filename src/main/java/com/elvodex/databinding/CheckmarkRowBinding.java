/*
 * Binds a row layout whose root is a LinearLayout, turning the nullable Boolean checkmarkVisible
 * variable into the visibility of the inherited check mark view. The constructor maps the laid-out
 * views into a five-slot array, hands slots 1 to 4 to the superclass, then calls invalidateAll so
 * the first rebind runs. setCheckmarkVisible stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later reads and clears the bits under the instance lock and applies the
 * visibility.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

public class CheckmarkRowBinding extends GenericListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    viewsWithIds.put(2131363919, 2);
    viewsWithIds.put(2131363917, 3);
    viewsWithIds.put(2131363920, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CheckmarkRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 5 slots; the count must cover the highest index used in the
    // map above, 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private CheckmarkRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EmojiTextView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Tags on the mapped views are cleared once mapping is done.
    this.rootLayout.setTag(null);
    this.vhGenericCheckMark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x2 means a full rebind; it is assigned rather than OR-ed because a full pass covers any
    // bit set earlier.
    synchronized (this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, from the setter or from invalidateAll, means executeBindings still has work
      // to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setCheckmarkVisible(@Nullable Boolean checkmarkVisible) {
    this.mCheckmarkVisible = checkmarkVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told the variable changed before the rebind is queued.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and nothing can mark this binding
    // dirty from here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the flags inside the lock means a setter that runs during this
      // pass sets a fresh bit that the next pass will pick up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // checkmarkVisible
    java.lang.Boolean checkmarkVisible = mCheckmarkVisible;
    // visibility of the checkmark
    int checkmarkVisibility = 0;

    // Mask 0x3 covers a changed variable (0x1) or a full rebind (0x2); safeUnbox turns null into
    // false.
    if ((dirtyFlags & 0x3L) != 0) {
      // safe unbox
      boolean safeUnboxCheckmarkVisible = ViewDataBinding.safeUnbox(checkmarkVisible);
      if (safeUnboxCheckmarkVisible) {
          dirtyFlags |= 0x8L;
      }
      else {
          dirtyFlags |= 0x4L;
      }
      if (!safeUnboxCheckmarkVisible) {
        // Example: null or false gives INVISIBLE, so the mark keeps its space in the row; true
        // leaves 0, which is View.VISIBLE.
        checkmarkVisibility = android.view.View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.vhGenericCheckMark.setVisibility(checkmarkVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
