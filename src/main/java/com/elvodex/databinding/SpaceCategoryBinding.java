/*
 * Abstract data-binding base for a layout with a single title text view. The String title variable
 * is read through getTitle, while setting it and pushing it into the view is left to subclasses.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpaceCategoryBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatTextView spaceCategoryTitle;
  // variables
  protected String mTitle;

  public SpaceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView spaceCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceCategoryTitle = spaceCategoryTitle;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns null until a subclass stores a title.
   */
  public String getTitle() {
    return mTitle;
  }

}
