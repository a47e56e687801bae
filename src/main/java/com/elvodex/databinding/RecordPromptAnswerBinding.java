/*
 * Gives typed access to the views of a screen for recording a voice answer to a prompt. These are
 * back, done, record/stop/play and redo controls, timers, a progress bar, a tooltip image, a card
 * with a title, a guideline, and two waveform widgets, one of them from an external seek-bar
 * library. The single binding variable is a RecordPromptAnswerViewModel. Its setter is abstract,
 * so the implementing subclass decides how the view model is stored and which views it drives. The
 * constructor stores every view it is given and forwards the component, root and observed-field
 * count to ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.voice.record_prompt_answer.view.WaveForm;
import com.masoudss.lib.WaveformSeekBar;

import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptAnswerViewModel;

public abstract class RecordPromptAnswerBinding extends ViewDataBinding {
    @NonNull
    public final TextView doneBtn;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView promptsRecordToolTip;
    @NonNull
    public final ImageView recordPromptAnswerBackBtn;
    @NonNull
    public final ImageView recordStopPlayBtn;
    @NonNull
    public final ImageView redoIcon;
    @NonNull
    public final LinearLayout redoRecordingContainer;
    @NonNull
    public final TextView tapToRecord;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView unusedTvTimer;
    @NonNull
    public final Guideline verticalGuideline;
    @NonNull
    public final CardView voicePromptCardView;
    @NonNull
    public final TextView voicePromptTitle;
    @NonNull
    public final ConstraintLayout drariRexTopBar;
    @NonNull
    public final WaveformSeekBar waveFormSeekBar;
    @NonNull
    public final WaveForm waveFormView;
    /**
     * Read by getViewModel, and null unless a subclass's setViewModel assigns it.
     */
    protected RecordPromptAnswerViewModel mViewModel;

    /**
     * Each argument is stored unchanged in the final field of the same name. localFieldCount tells
     * ViewDataBinding how many observable fields the subclass will register.
     */
    public RecordPromptAnswerBinding(Object bindingComponent, View root, int localFieldCount, TextView doneBtn, ProgressBar progressBar, ImageView promptsRecordToolTip, ImageView recordPromptAnswerBackBtn, ImageView recordStopPlayBtn, ImageView redoIcon, LinearLayout redoRecordingContainer, TextView tapToRecord, TextView tvTimer, TextView unusedTvTimer, Guideline verticalGuideline, CardView voicePromptCardView, TextView voicePromptTitle, ConstraintLayout drariRexTopBar, WaveformSeekBar waveFormSeekBar, WaveForm waveFormView) {
        super(bindingComponent, root, localFieldCount);
        this.doneBtn = doneBtn;
        this.progressBar = progressBar;
        this.promptsRecordToolTip = promptsRecordToolTip;
        this.recordPromptAnswerBackBtn = recordPromptAnswerBackBtn;
        this.recordStopPlayBtn = recordStopPlayBtn;
        this.redoIcon = redoIcon;
        this.redoRecordingContainer = redoRecordingContainer;
        this.tapToRecord = tapToRecord;
        this.tvTimer = tvTimer;
        this.unusedTvTimer = unusedTvTimer;
        this.verticalGuideline = verticalGuideline;
        this.voicePromptCardView = voicePromptCardView;
        this.voicePromptTitle = voicePromptTitle;
        this.drariRexTopBar = drariRexTopBar;
        this.waveFormSeekBar = waveFormSeekBar;
        this.waveFormView = waveFormView;
    }

    public abstract void setViewModel(RecordPromptAnswerViewModel viewModel);

    public RecordPromptAnswerViewModel getViewModel() {
        return mViewModel;
    }
}
