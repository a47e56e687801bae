package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.aa.swipe.mvi.vm.MviAction

/** The voice prompt recording screen's buttons (its binding dispatches them). */
sealed class RecordPromptAction : MviAction() {
    object BackAction : RecordPromptAction()
    object DoneAction : RecordPromptAction()
    object RedoRecordAction : RecordPromptAction()
}
