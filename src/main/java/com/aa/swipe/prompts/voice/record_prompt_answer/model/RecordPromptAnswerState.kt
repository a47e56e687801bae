package com.aa.swipe.prompts.voice.record_prompt_answer.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The recording screen's state; the binding reads which parts show (the tap-to-record hint and tooltip before a
 * recording, the live wave form while recording, the playback wave form and redo once recorded, the progress bar
 * while saving) and whether Done is enabled.
 */
sealed class RecordPromptAnswerState(
    val tapToRecordTextVisibility: Int = View.GONE,
    val toolTipVisibility: Int = View.GONE,
    val waveFormRecordingVisibility: Int = View.GONE,
    val waveFormPlaybackVisibility: Int = View.GONE,
    val redoRecordingContainer: Int = View.GONE,
    val progressVisibility: Int = View.GONE,
    val doneEnabled: Boolean = false,
) : MviState() {
    object Idle : RecordPromptAnswerState(tapToRecordTextVisibility = View.VISIBLE, toolTipVisibility = View.VISIBLE)
    object Recording : RecordPromptAnswerState(waveFormRecordingVisibility = View.VISIBLE)
    object Recorded : RecordPromptAnswerState(
        waveFormPlaybackVisibility = View.VISIBLE, redoRecordingContainer = View.VISIBLE, doneEnabled = true,
    )
    object Saving : RecordPromptAnswerState(
        waveFormPlaybackVisibility = View.VISIBLE, redoRecordingContainer = View.VISIBLE, progressVisibility = View.VISIBLE,
    )

    /** Saving failed; the recording stays and can be sent again. */
    object Error : RecordPromptAnswerState(
        waveFormPlaybackVisibility = View.VISIBLE, redoRecordingContainer = View.VISIBLE, doneEnabled = true,
    )
}
