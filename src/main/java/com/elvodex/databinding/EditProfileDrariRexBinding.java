/*
 * Declares the abstract base for a voice-prompt editing layout binding. It holds final references
 * to eight views, plus protected slots for a view model, four tap actions and a voice prompt. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * stores the views. The setters are abstract, while the getters only read the protected slots, so
 * a getter returns a value only once something has written that slot.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.drarirex.EditProfileDrariRexViewModel;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexAction;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.masoudss.lib.WaveformSeekBar;

public abstract class EditProfileDrariRexBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout noVoicePromptContainer;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView selectAPrompt;

  @NonNull
  public final ConstraintLayout voicePromptActiveContainer;

  @NonNull
  public final TextView voicePromptCapturedTitle;

  @NonNull
  public final ConstraintLayout voicePromptContainer;

  @NonNull
  public final WaveformSeekBar waveFormSeekBar;

  /**
   * Unlike the other variables, this slot has no getter here; it is reachable only through the
   * field itself.
   */
  protected EditProfileDrariRexViewModel mEditProfileDrariRexViewModel;

  protected EditProfileDrariRexAction mOnReplaceOrDeletePromptTapped;

  protected EditProfileDrariRexAction mOnVoicePromptPauseTapped;

  protected EditProfileDrariRexAction mOnVoicePromptPlayTapped;

  protected EditProfileDrariRexAction mOnVoicePromptTapped;

  protected VoicePrompt mVoicePrompt;

  /**
   * The view arguments must already be the layout's views of the declared types; each is stored
   * once into a final field.
   */
  public EditProfileDrariRexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout noVoicePromptContainer, ImageView pauseBtn,
      ImageView playBtn, TextView selectAPrompt, ConstraintLayout voicePromptActiveContainer,
      TextView voicePromptCapturedTitle, ConstraintLayout voicePromptContainer,
      WaveformSeekBar waveFormSeekBar) {
    // Must run first so ViewDataBinding sets up the root and local-field tracking before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.noVoicePromptContainer = noVoicePromptContainer;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.selectAPrompt = selectAPrompt;
    this.voicePromptActiveContainer = voicePromptActiveContainer;
    this.voicePromptCapturedTitle = voicePromptCapturedTitle;
    this.voicePromptContainer = voicePromptContainer;
    this.waveFormSeekBar = waveFormSeekBar;
  }

  /**
   * Callers use the name setEditProfileViewModel even though the field is
   * mEditProfileDrariRexViewModel.
   */
  public abstract void setEditProfileViewModel(
      @Nullable EditProfileDrariRexViewModel editProfileDrariRexViewModel);

  public abstract void setOnReplaceOrDeletePromptTapped(
      @Nullable EditProfileDrariRexAction onReplaceOrDeletePromptTapped);

  /**
   * Returns null until the slot is written; the abstract setter above is what a subclass
   * implements to fill it.
   */
  public EditProfileDrariRexAction getOnReplaceOrDeletePromptTapped() {
    return mOnReplaceOrDeletePromptTapped;
  }

  public abstract void setOnVoicePromptPauseTapped(
      @Nullable EditProfileDrariRexAction onVoicePromptPauseTapped);

  public EditProfileDrariRexAction getOnVoicePromptPauseTapped() {
    return mOnVoicePromptPauseTapped;
  }

  public abstract void setOnVoicePromptPlayTapped(
      @Nullable EditProfileDrariRexAction onVoicePromptPlayTapped);

  public EditProfileDrariRexAction getOnVoicePromptPlayTapped() {
    return mOnVoicePromptPlayTapped;
  }

  public abstract void setOnVoicePromptTapped(
      @Nullable EditProfileDrariRexAction onVoicePromptTapped);

  public EditProfileDrariRexAction getOnVoicePromptTapped() {
    return mOnVoicePromptTapped;
  }

  public abstract void setVoicePrompt(@Nullable VoicePrompt voicePrompt);

  /**
   * Returns null until a voice prompt has been stored, because the field starts unset.
   */
  public VoicePrompt getVoicePrompt() {
    return mVoicePrompt;
  }
}
