/*
 * Abstract data-binding base holding three nullable boxed layout variables for an anchored dialog;
 * its constructor only forwards to ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class AnchoredDialogBinding extends androidx.databinding.ViewDataBinding {
  protected Integer mAnchorViewId;

  protected ViewGroup mAnchorViewParent;

  protected Boolean mShowDialog;

  public AnchoredDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
