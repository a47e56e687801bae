/*
 * Binds a row whose LinearLayout root holds a text view and an image view, passing both to
 * DenominationsItemBinding. It declares no variables, so its dirty flag only records that a first
 * or forced rebind is pending, and executeBindings does nothing but clear it.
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

public class ImageTextRowBinding extends DenominationsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    viewsWithIds.put(2131362285, 1);
    viewsWithIds.put(2131362282, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ImageTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the text view at 1 and the image view at 2, matching the id map
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ImageTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the image from slot 2 before the text from slot 1, so the argument
    // order differs from the slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          // 0x1 is the only bit this class uses.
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
    // No observable fields exist here (local field count 0), so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to push into views; clearing the flag is what makes hasPendingBindings
    // return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
