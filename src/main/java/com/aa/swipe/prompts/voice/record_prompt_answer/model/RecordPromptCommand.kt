package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.aa.swipe.mvi.vm.MviCommand

/** What RecordPromptAnswerActivity does for the recording screen and its delete sheet. */
sealed class RecordPromptCommand : MviCommand() {
    /** The answer is saved: finish with RESULT_OK. */
    object ReturnToEditProfile : RecordPromptCommand()

    object BackCommand : RecordPromptCommand()

    /** Ask (in the delete sheet) before the recording is thrown away. */
    object RedoRecord : RecordPromptCommand()

    object NeverMind : RecordPromptCommand()

    object DeleteRecording : RecordPromptCommand()
}
