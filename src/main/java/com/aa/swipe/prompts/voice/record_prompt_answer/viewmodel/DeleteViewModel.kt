package com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.prompts.voice.record_prompt_answer.model.PromptsBottomSheetAction
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptCommand
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerBottomSheetState
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerBottomSheetState.RecordPromptAnswerIdle

/** The delete-recording sheet's view model (the former RecordPromptAnswerBottomSheetViewModel, under its callers' name). */
class DeleteViewModel : MviViewModel<RecordPromptAnswerBottomSheetState>(RecordPromptAnswerIdle) {
    /**
     * Only NeverMind and DeleteVoicePrompt produce commands; every other action is ignored and never changes state.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action == PromptsBottomSheetAction.NeverMind) {
            sendCommand(RecordPromptCommand.NeverMind)
        }
        if (action == PromptsBottomSheetAction.DeleteVoicePrompt) {
            sendCommand(RecordPromptCommand.DeleteRecording)
        }
    }
}
