package com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import recordanswer.RecordPromptAnswerAction
import recordanswer.RecordPromptAnswerEffect
import recordanswer.RecordPromptAnswerState
import recordanswer.RecordPromptAnswerState.RecordPromptAnswerIdle

class RecordPromptAnswerBottomSheetViewModel : MviViewModel<RecordPromptAnswerState>(RecordPromptAnswerIdle) {
    /**
     * Only Close and Back produce effects; every other action is ignored and never changes state.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action == RecordPromptAnswerAction.Close) {
            sendEffect(RecordPromptAnswerEffect.Dismiss)
        }
        if (action == RecordPromptAnswerAction.Back) {
            sendEffect(RecordPromptAnswerEffect.NavigateBack)
        }
    }
}
