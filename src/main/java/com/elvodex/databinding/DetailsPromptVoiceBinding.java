/*
 * Holds typed references to the views of a voice prompt details layout (a divider, play and pause
 * buttons, an icon, a title and a waveform seek bar) plus the voice prompt bound to it. The
 * constructor hands binding setup to ViewDataBinding and then stores each view once.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.masoudss.lib.WaveformSeekBar;

public abstract class DetailsPromptVoiceBinding extends ViewDataBinding {

  // views
  @NonNull
  public final View dividerOne;
  @NonNull
  public final ImageView pauseBtn;
  @NonNull
  public final ImageView playBtn;
  @NonNull
  public final ImageView promptsIcon;
  @NonNull
  public final TextView promptsTitle;
  @NonNull
  public final WaveformSeekBar waveFormSeekBar;
  // variables
  protected VoicePrompt mEditUserVoicePrompt;

  public DetailsPromptVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerOne, ImageView pauseBtn, ImageView playBtn, ImageView promptsIcon,
      TextView promptsTitle, WaveformSeekBar waveFormSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerOne = dividerOne;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.promptsIcon = promptsIcon;
    this.promptsTitle = promptsTitle;
    this.waveFormSeekBar = waveFormSeekBar;
  }

}
