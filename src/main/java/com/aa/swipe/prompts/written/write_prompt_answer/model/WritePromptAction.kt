package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * The written prompt screen's two buttons (the binding dispatches them).
 */
sealed class WritePromptAction : MviAction() {
    object BackAction : WritePromptAction()
    object DoneAction : WritePromptAction()
}
