/*
 * Defines the user inputs the edit-profile prompt section sends to its view model. These are taps
 * on each of the three written-prompt slots, the replace-or-delete choice for each slot, and
 * deleting a prompt by its guid.
 */
package com.aa.swipe.prompts.written.editprofile.model

import com.aa.swipe.mvi.vm.MviAction

sealed class EditProfileJalsaVexAction : MviAction() {

    object OnWrittenPromptOneTapped : EditProfileJalsaVexAction()
    object OnWrittenPromptTwoTapped : EditProfileJalsaVexAction()
    object OnWrittenPromptThreeTapped : EditProfileJalsaVexAction()
    class OnDeletePromptClicked(val userPromptGuid: String) : EditProfileJalsaVexAction()

    object OnReplaceOrDeletePromptOne : EditProfileJalsaVexAction()
    object OnReplaceOrDeletePromptTwo : EditProfileJalsaVexAction()
    object OnReplaceOrDeletePromptThree : EditProfileJalsaVexAction()

}
