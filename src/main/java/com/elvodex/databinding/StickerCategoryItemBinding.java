/*
 * Holds the single title TextView of a sticker category item and the StickerCategory a subclass
 * stores through setCategory. getCategory returns that value, which is null until it is set.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory;

public abstract class StickerCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTitle;

  protected StickerCategory mCategory;

  public StickerCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
  }

  public abstract void setCategory(StickerCategory category);

  public StickerCategory getCategory() {
    return mCategory;
  }
}
