/*
 * Keeps final references to the four views of a delete drawer and exposes a DeleteViewModel
 * variable through an abstract setter and a plain getter.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.DeleteViewModel;

public abstract class DeleteDrawerBinding extends ViewDataBinding {

  @NonNull
  public final TextView DeleteText;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final View drawerHandle;

  /**
   * Returned by getViewModel; it is null until a subclass stores a value, since nothing in this
   * class writes it.
   */
  protected DeleteViewModel mViewModel;

  /**
   * Passes the first three arguments to ViewDataBinding unchanged, then keeps each view in its own
   * field.
   */
  public DeleteDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView DeleteText, TextView cancelButton, Button confirmButton, View drawerHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DeleteText = DeleteText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.drawerHandle = drawerHandle;
  }

  public abstract void setViewModel(DeleteViewModel viewModel);

  public DeleteViewModel getViewModel() {
    return mViewModel;
  }

}
