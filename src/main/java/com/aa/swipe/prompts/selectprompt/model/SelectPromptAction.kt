package com.aa.swipe.prompts.selectprompt.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.Prompts

/**
 * The prompt list's close button and a tapped prompt.
 */
sealed class SelectPromptAction : MviAction() {
    object CloseAction : SelectPromptAction()
    class PromptSelected(val prompt: Prompts) : SelectPromptAction()
}
