/*
 * Defines the one-off effects the view model asks the screen to run. These are choosing a prompt
 * for a display order, offering replace or delete for a prompt, and editing an existing answer.
 */
package com.aa.swipe.prompts.written.editprofile.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class EditProfileJalsaVexCommand : MviCommand() {

    class GoToSelectPrompt(val displayOrder: Int) : EditProfileJalsaVexCommand()

    class ReplaceOrDeletePrompt(val editUserPrompt: EditUserPrompt) : EditProfileJalsaVexCommand()

    class EditExistingPromptResponse(val editUserPrompt: EditUserPrompt) : EditProfileJalsaVexCommand()

}
