/*
 * Declares a list row binding with a single text view and a String item that concrete subclasses
 * receive through setItem.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  protected String mItem;

  public SimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  public abstract void setItem(String item);
}
