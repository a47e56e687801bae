/*
 * Drives the voice prompt recording screen from a view model. A LiveData title and a StateFlow of
 * screen state are observed in local slots 0 and 1. Their values set the title text, the done
 * button's enabled state and color, and the visibility of the progress bar, tooltip, redo
 * container, tap-to-record text and two waveform views. Each observed change, a new view model or
 * invalidateAll sets its own bit in mDirtyFlags and asks for a rebind, and executeBindings applies
 * only the groups those bits touch. Clicks on back, done and redo come back through onClick and
 * are dispatched to the view model as actions.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAction;
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState;
import com.aa.swipe.prompts.voice.record_prompt_answer.view.WaveForm;
import com.masoudss.lib.WaveformSeekBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptAnswerViewModel;

public class ActivityRecordPromptAnswerBindingImpl extends RecordPromptAnswerBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout boundView0;
    /**
     * Bit 1 marks a title change, 2 a state emission, 4 a new view model and 8 a full
     * invalidation; executeBindings reads and zeroes it under the object lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final View.OnClickListener redoRecordCallback;
    @NonNull
    private final View.OnClickListener backCallback;
    @NonNull
    private final View.OnClickListener doneCallback;

    public ActivityRecordPromptAnswerBindingImpl(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        // mapBindings fills a 17-entry array of views by index; indices 10 to 16 come from the id
        // table in the static block.
        this(bindingComp, root, mapBindings(bindingComp, root, 17, sIncludes,
                sViewsWithIds));
    }

    private ActivityRecordPromptAnswerBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 holds the title LiveData and slot 1 the
        // state flow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[2], (ProgressBar) bindings[5],
                (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[15],
                (ImageView) bindings[16], (LinearLayout) bindings[9], (TextView) bindings[7],
                (TextView) bindings[12], (TextView) bindings[13], (Guideline) bindings[14],
                (CardView) bindings[11], (TextView) bindings[6], (ConstraintLayout) bindings[10],
                (WaveformSeekBar) bindings[3], (WaveForm) bindings[4]);
        this.mDirtyFlags = -1L;
        this.doneBtn.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.progressBar.setTag(null);
        this.promptsRecordToolTip.setTag(null);
        this.recordPromptAnswerBackBtn.setTag(null);
        this.redoRecordingContainer.setTag(null);
        this.tapToRecord.setTag(null);
        this.voicePromptTitle.setTag(null);
        this.waveFormSeekBar.setTag(null);
        this.waveFormView.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries a source id that onClick switches on (1 back, 2 done, 3
        // redo); executeBindings attaches them to their views only when bit 8 is set.
        this.redoRecordCallback = new ClickCallback(this, 3);
        this.backCallback = new ClickCallback(this, 1);
        this.doneCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    private boolean onChangeRecordState(StateFlow<RecordPromptAnswerState> stateLiveData, int fieldId) {
        // Only a whole-object change of the state flow dirties bit 2; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Replaces the bits rather than or-ing them in: 8 alone passes all three masks in
            // executeBindings (0xd, 0xe and 8), so every group, listeners included, is rebound.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onChangeData((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeRecordState((StateFlow<RecordPromptAnswerState>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RecordPromptAnswerViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // Reports the view model property by its generated id so that observers of this binding
        // are notified before the rebind is queued.
        notifyPropertyChanged(136);

        super.requestRebind();
    }

    public final boolean onChangeData(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Follows the same rule as onChangeRecordState, but for the title LiveData, and sets bit
        // 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }


    @Override
    public final void onClick(int sourceId, View View) {
        MviViewModel viewModel;

        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(RecordPromptAction.BackAction.INSTANCE);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(RecordPromptAction.DoneAction.INSTANCE);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(RecordPromptAction.RedoRecordAction.INSTANCE);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int textColor = 0;
        int progressBarVisibility = 0;
        int tooltipVisibility = 0;
        int recordTextVisibility = 0;
        int waveFormSeekBarVisibility = 0;
        int waveFormVisibility = 0;
        RecordPromptAnswerState data = null;
        int recordContainerVisibility = 0;
        String title = null;

        RecordPromptAnswerViewModel viewModel = this.mViewModel;
        LiveData<String> liveData = null;

        boolean doneButtonEnabled = false;
        StateFlow<RecordPromptAnswerState> stateLiveData = null;


        // Worked cases: a title change leaves dirtyFlags at 1, which hits 0xd but not 0xe, so only
        // the title is reread and set; a state emission gives 2, which hits only 0xe; a new view
        // model gives 4, which hits both.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.getPromptTitle();
                }

                // Passing the new LiveData, or null, moves the slot 0 observer onto it so that
                // later title changes call onChangeData.
                updateLiveDataRegistration( 0, liveData);

                if (liveData != null) {
                    title = liveData.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    stateLiveData = viewModel.getState();
                }

                // Re-subscribes slot 1 to the current state flow; with no view model or no state
                // value, every visibility stays 0 and the done button stays disabled.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateLiveData);

                if (stateLiveData != null) {
                    data = stateLiveData.getValue();
                }
                if (data != null) {
                    recordTextVisibility = data.getTapToRecordTextVisibility();
                    progressBarVisibility = data.getProgressVisibility();
                    waveFormSeekBarVisibility = data.getWaveFormPlaybackVisibility();
                    tooltipVisibility = data.getToolTipVisibility();
                    recordContainerVisibility = data.getRedoRecordingContainer();
                    waveFormVisibility = data.getWaveFormRecordingVisibility();
                    doneButtonEnabled = data.getDoneEnabled();
                }
                if (doneButtonEnabled) doneButtonEnabled = true;

                if ((dirtyFlags & 0xeL) != 0L) {
                    if (doneButtonEnabled) dirtyFlags |= 0x20L;
                    else dirtyFlags |= 0x10L;
                }

                // The button text takes one color resource when done is enabled and the other when
                // it is disabled, resolved through the done button.
                if (doneButtonEnabled) {
                    textColor = getColorFromResource(this.doneBtn,
                            R.color.sapphire);
                } else {
                    textColor = getColorFromResource(this.doneBtn,
                            R.color.bubblegum);
                }
            }
        }

        if ((dirtyFlags & 0xeL) != 0L) {

            this.doneBtn.setEnabled(doneButtonEnabled);
            this.doneBtn.setTextColor(textColor);
            this.progressBar.setVisibility(progressBarVisibility);
            this.promptsRecordToolTip.setVisibility(tooltipVisibility);
            this.redoRecordingContainer.setVisibility(recordContainerVisibility);
            this.tapToRecord.setVisibility(recordTextVisibility);
            this.waveFormSeekBar.setVisibility(waveFormSeekBarVisibility);
            this.waveFormView.setVisibility(waveFormVisibility);
        }
        // Listeners are set only on a full invalidation, since the callback fields are final and
        // never change after construction.
        if ((dirtyFlags & 8L) != 0L) {

            this.doneBtn.setOnClickListener(this.doneCallback);
            this.recordPromptAnswerBackBtn.setOnClickListener(this.backCallback);
            this.redoRecordingContainer.setOnClickListener(this.redoRecordCallback);
        }
        if ((dirtyFlags & 0xdL) != 0L) {

            // A null title reaches the adapter when there is no view model or the LiveData has no
            // value.
            TextViewBindingAdapter.setText(this.voicePromptTitle, title);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids carry no bound expressions but still get fixed indices, so the constructor can
        // hand their views to the superclass from the bindings array.
        sViewsWithIds.put(R.id.promptsRecordTitle, 10);
        sViewsWithIds.put(R.id.promptsRecordVoicePrompt, 11);
        sViewsWithIds.put(R.id.promptsRecordInfo, 12);
        sViewsWithIds.put(R.id.promptsRecordLyrics, 13);
        sViewsWithIds.put(R.id.promptsRecordGuideLine, 14);
        sViewsWithIds.put(R.id.backArrow, 15);
        sViewsWithIds.put(R.id.cross, 16);
    }
}
