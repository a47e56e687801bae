package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.aa.swipe.mvi.vm.MviState

/** The delete-recording sheet has no state of its own beyond being shown. */
sealed class RecordPromptAnswerBottomSheetState : MviState() {
    object RecordPromptAnswerIdle : RecordPromptAnswerBottomSheetState()
}
