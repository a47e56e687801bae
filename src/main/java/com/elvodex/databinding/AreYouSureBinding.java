/*
 * Holds typed references to the six views of a confirmation screen (two buttons, an image and
 * three text views) and the view model bound to them, and leaves setViewModel and the binding work
 * to a concrete subclass.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel;

public abstract class AreYouSureBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button areYouSureDelete;
  @NonNull
  public final Button areYouSureEdit;
  @NonNull
  public final ImageView areYouSureImage;
  @NonNull
  public final TextView areYouSureSend;
  @NonNull
  public final TextView areYouSureSubtitle;
  @NonNull
  public final TextView areYouSureTitle;
  /**
   * Stays null until a subclass's setViewModel stores a model, so getViewModel returns null before
   * then.
   */
  protected AreYouSureViewModel mViewModel;
  
  public AreYouSureBinding(Object bindingComponent, View root, int localFieldCount, Button areYouSureDelete, Button areYouSureEdit, ImageView areYouSureImage, TextView areYouSureSend, TextView areYouSureSubtitle, TextView areYouSureTitle)
  {
    // Only the component, the root and the count of observed fields go to ViewDataBinding; each
    // view reference is stored exactly as passed in.
    super(bindingComponent, root, localFieldCount);
    this.areYouSureDelete = areYouSureDelete;
    this.areYouSureEdit = areYouSureEdit;
    this.areYouSureImage = areYouSureImage;
    this.areYouSureSend = areYouSureSend;
    this.areYouSureSubtitle = areYouSureSubtitle;
    this.areYouSureTitle = areYouSureTitle;
  }
  
  public abstract void setViewModel(AreYouSureViewModel viewModel);

  public AreYouSureViewModel getViewModel() {
    return mViewModel;
  }
}
