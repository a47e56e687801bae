package com.aa.swipe.prompts.selectprompt.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.Prompts

/**
 * Close the list, or open the answer screen (written or voice) for the picked prompt.
 */
sealed class SelectPromptCommand : MviCommand() {
    object CloseCommand : SelectPromptCommand()
    class GoToWritePromptCommand(val prompt: Prompts) : SelectPromptCommand()
    class GoToVoiceRecordCommand(val prompt: Prompts) : SelectPromptCommand()
}
