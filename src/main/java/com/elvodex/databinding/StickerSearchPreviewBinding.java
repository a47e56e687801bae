/*
 * Exposes the views of a panel with four buttons and one plain View, and keeps the
 * StickerSearchViewModel that a concrete subclass binds through setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel;

public abstract class StickerSearchPreviewBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button confirmButton;
  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View drawerHandle;
  @NonNull
  public final Button previewProfileButton;
  @NonNull
  public final Button startSwipingButton;
  /**
   * getViewModel reads this directly, so it returns null until the subclass implementation stores
   * a model.
   */
  protected StickerSearchViewModel mViewModel;
  
  public StickerSearchPreviewBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button confirmButton, View drawerHandle, Button previewProfileButton, Button startSwipingButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.drawerHandle = drawerHandle;
    this.previewProfileButton = previewProfileButton;
    this.startSwipingButton = startSwipingButton;
  }
  
  public abstract void setViewModel(StickerSearchViewModel viewModel);

  public StickerSearchViewModel getViewModel() {
    return mViewModel;
  }
}
