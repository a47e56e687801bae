/*
 * Gives callers typed access to the eleven views of the voice prompt layout and to a
 * VoicePromptItem variable. A subclass constructor hands the views in and decides which mapped
 * slot becomes which field; this class only stores them. Reading the prompt goes through
 * getVoicePrompt, and writing it goes through the subclass's setVoicePrompt.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.items.VoicePromptItem;

import com.masoudss.lib.WaveformSeekBar;

/**
 * Abstract base holding the views of the voice prompt layout; a concrete subclass supplies the
 * setter. Every view field is final and assigned once in the constructor.
 */
public abstract class ItemUserVoicePromptBinding extends ViewDataBinding {
    @NonNull
    public final Button addBtn;
    @NonNull
    public final TextView addTxt;
    @NonNull
    public final ConstraintLayout addYourOwnPromptContainer;
    @NonNull
    public final ImageView pauseBtn;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final FrameLayout playPauseLayout;
    @NonNull
    public final TextView promptTitle;
    @NonNull
    public final ImageView recordIcon;
    @NonNull
    public final CardView tryVoicePromptBanner;
    @NonNull
    public final ImageView voicePromptIcon;
    @NonNull
    public final WaveformSeekBar waveFormSeekBar;

    /**
     * This class never writes this field, so it stays null until a subclass assigns it.
     */
    protected VoicePromptItem mVoicePrompt;

    /**
     * Arguments are matched by position. Several share the type ImageView or TextView, so swapping
     * two of them in a subclass still compiles but binds the wrong view to a field.
     */
    public ItemUserVoicePromptBinding(Object object, View view, int localFieldCount, Button addBtn, TextView addTxt, ConstraintLayout addYourOwnPromptContainer, ImageView pauseBtn, ImageView playBtn, FrameLayout playPauseLayout, TextView promptTitle, ImageView recordIcon, CardView tryVoicePromptBanner, ImageView voicePromptIcon, WaveformSeekBar waveFormSeekBar) {
        // localFieldCount sets how many observable slots ViewDataBinding keeps for this binding.
        super(object, view, localFieldCount);
        this.addBtn = addBtn;
        this.addTxt = addTxt;
        this.addYourOwnPromptContainer = addYourOwnPromptContainer;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.playPauseLayout = playPauseLayout;
        this.promptTitle = promptTitle;
        this.recordIcon = recordIcon;
        this.tryVoicePromptBanner = tryVoicePromptBanner;
        this.voicePromptIcon = voicePromptIcon;
        this.waveFormSeekBar = waveFormSeekBar;
    }

    /**
     * Implementations assign mVoicePrompt, the only field the getter reads.
     */
    public abstract void setVoicePrompt(VoicePromptItem voicePrompt);

    public VoicePromptItem getVoicePrompt() {
        return mVoicePrompt;
    }
}
