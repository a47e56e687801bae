/*
 * Binds the written-prompt section of profile editing: a prompt label, its container, and four
 * variables, namely a view model, the prompt being edited and two tap actions. Views are fixed at
 * construction; each variable changes only through its abstract setter and is read back by a
 * getter that returns the protected field as is, so a getter gives null for any variable a
 * subclass has not yet set.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.jalsavex.EditProfileJalsaVexViewModel;

import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexAction;
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;

/**
 * The layout for displaying and editing written prompts in the edit profile flow.
 */
public abstract class EditProfileJalsaVexBinding extends ViewDataBinding {

  @NonNull
  public final TextView selectAPrompt;
  @NonNull
  public final ConstraintLayout writtenPromptContainer;

  protected EditProfileJalsaVexViewModel mEditProfileJalsaVexViewModel;
  protected EditUserPrompt mEditUserPrompt;
  /**
   * Both tap handlers share the EditProfileJalsaVexAction type, so the same action object could be
   * given to either; they are kept in separate fields and set separately.
   */
  protected EditProfileJalsaVexAction mOnReplaceOrDeletePromptTapped;
  protected EditProfileJalsaVexAction mOnWrittenPromptTapped;

  public EditProfileJalsaVexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView selectAPrompt, ConstraintLayout writtenPromptContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAPrompt = selectAPrompt;
    this.writtenPromptContainer = writtenPromptContainer;
  }

  public abstract void setEditProfileJalsaVexViewModel(
      EditProfileJalsaVexViewModel editProfileJalsaVexViewModel);

  public EditProfileJalsaVexViewModel getEditProfileJalsaVexViewModel() {
    return mEditProfileJalsaVexViewModel;
  }

  public abstract void setEditUserPrompt(EditUserPrompt editUserPrompt);

  public EditUserPrompt getEditUserPrompt() {
    return mEditUserPrompt;
  }

  public abstract void setOnReplaceOrDeletePromptTapped(
      EditProfileJalsaVexAction onReplaceOrDeletePromptTapped);

  public EditProfileJalsaVexAction getOnReplaceOrDeletePromptTapped() {
    return mOnReplaceOrDeletePromptTapped;
  }

  public abstract void setOnWrittenPromptTapped(EditProfileJalsaVexAction onWrittenPromptTapped);

  public EditProfileJalsaVexAction getOnWrittenPromptTapped() {
    return mOnWrittenPromptTapped;
  }
}
