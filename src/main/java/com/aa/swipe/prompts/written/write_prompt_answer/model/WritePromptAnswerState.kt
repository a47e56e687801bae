package com.aa.swipe.prompts.written.write_prompt_answer.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The written prompt screen's state; the binding reads the progress bar's visibility and whether Done is enabled.
 */
sealed class WritePromptAnswerState(
    val progressVisibility: Int = View.GONE,
    val doneEnabled: Boolean = false,
) : MviState() {
    object Loading : WritePromptAnswerState(View.VISIBLE)
    class Loaded(isDoneEnabled: Boolean) : WritePromptAnswerState(doneEnabled = isDoneEnabled)
    class DoneEnabled(isDoneEnabled: Boolean) : WritePromptAnswerState(doneEnabled = isDoneEnabled)
    object Error : WritePromptAnswerState(doneEnabled = true)
}
