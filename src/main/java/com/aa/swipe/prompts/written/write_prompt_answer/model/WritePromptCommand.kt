/*
 * Commands the answer screen acts on: BackCommand closes it as cancelled, and ReturnToEditProfile
 * closes it with an OK result.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class WritePromptCommand : MviCommand() {

    object BackCommand : WritePromptCommand()

    object ReturnToEditProfile : WritePromptCommand()
}
