/*
 * Defines the render states for the section holding three written prompts. Each state fixes the
 * section's layout visibility and the three prompt slots, any of which may be null.
 */
package com.aa.swipe.prompts.written.editprofile.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class EditProfileJalsaVexState(
    val jalsaVexLayoutVisibility: Int,
    val userPromptOne: EditUserPrompt?,
    val userPromptTwo: EditUserPrompt?,
    val userPromptThree: EditUserPrompt?
) : MviState() {

    /**
     * While loading, the section is hidden and all three slots are empty.
     */
    object Loading : EditProfileJalsaVexState(
        jalsaVexLayoutVisibility = View.GONE,
        userPromptOne = null,
        userPromptTwo = null,
        userPromptThree = null
    )

    /**
     * Once loaded, the section is visible and shows the three given prompts, where a null slot has
     * no prompt.
     */
    class JalsaVexLoaded(
        userPromptOne: EditUserPrompt?,
        userPromptTwo: EditUserPrompt?,
        userPromptThree: EditUserPrompt?
    ) : EditProfileJalsaVexState(
        jalsaVexLayoutVisibility = View.VISIBLE,
        userPromptOne = userPromptOne,
        userPromptTwo = userPromptTwo,
        userPromptThree = userPromptThree
    )

}
