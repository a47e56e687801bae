/*
 * Drives an edit-profile screen that shows three written prompt slots. initialize must run first:
 * it stores the Resources and the prompt list, then publishes a loaded state with one prompt per
 * slot. Empty slots get a placeholder built from string resources. Taps arrive through
 * handleAction, which maps each action to a slot index from 0 to 2. Edit taps either open the
 * existing prompt or go to prompt selection for that slot, while replace-or-delete taps emit a
 * command only when the slot holds a prompt. Before initialize, userPrompts is null, so edit taps
 * always go to selection.
 */
package app.jalsavex

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexAction
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexCommand
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexState
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt

class EditProfileJalsaVexViewModel(
    private val profileRepo: ProfileRepository,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<EditProfileJalsaVexState>(initialState = EditProfileJalsaVexState.Loading) {
    /**
     * Slot numbers map to list indexes, so slot one is index 0. A list of two prompts fills slots
     * one and two and leaves slot three empty.
     */
    companion object {
        const val PROMPT_POSITION_ONE = 0
        const val PROMPT_POSITION_TWO = 1
        const val PROMPT_POSITION_THREE = 2
        const val DELETE_SUCCESS = 204
    }

    /**
     * Null until initialize runs. After that it holds the response prompts in slot order, or an
     * empty list when the response was null. Only initialize can replace it.
     */
    var userPrompts: MutableList<EditUserPrompt>? = null
        private set
    /**
     * Kept from initialize so placeholders can be built later. While it is null, the placeholder
     * strings are null too.
     */
    private var resources: Resources? = null

    /**
     * Any action that is not one of the listed types is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action is EditProfileJalsaVexAction.OnWrittenPromptOneTapped) {
            editPrompt(PROMPT_POSITION_ONE)
        }

        if (action is EditProfileJalsaVexAction.OnWrittenPromptTwoTapped) {
            editPrompt(PROMPT_POSITION_TWO)
        }

        if (action is EditProfileJalsaVexAction.OnWrittenPromptThreeTapped) {
            editPrompt(PROMPT_POSITION_THREE)
        }

        if (action is EditProfileJalsaVexAction.OnReplaceOrDeletePromptOne) {
            replaceOrDeletePrompt(PROMPT_POSITION_ONE)
        }

        if (action is EditProfileJalsaVexAction.OnReplaceOrDeletePromptTwo) {
            replaceOrDeletePrompt(PROMPT_POSITION_TWO)
        }

        if (action is EditProfileJalsaVexAction.OnReplaceOrDeletePromptThree) {
            replaceOrDeletePrompt(PROMPT_POSITION_THREE)
        }

        if (action is EditProfileJalsaVexAction.OnDeletePromptClicked) {
            deletePrompt(action.userPromptGuid)
        }
    }

    /**
     * getOrNull returns null for an index past the end, for example position 2 with two prompts,
     * and the safe call returns null when userPrompts is null.
     */
    fun getPromptAt(promptPosition: Int): EditUserPrompt? {
        return userPrompts?.getOrNull(promptPosition)
    }

    /**
     * The placeholder takes its first and third constructor values from resources and leaves the
     * rest null.
     */
    fun getPromptOrDefault(promptPosition: Int): EditUserPrompt {
        return getPromptAt(promptPosition) ?: EditUserPrompt(
            resources?.getString(R.string.share_more_about_you),
            null,
            resources?.getString(2131953127),
            null,
            null,
        )
    }

    /**
     * With prompts [A, B], position 1 sends EditExistingPromptResponse(B). Position 2 finds
     * nothing and sends GoToSelectPrompt(2). The return inside the inline let leaves editPrompt,
     * so an existing prompt never also triggers GoToSelectPrompt.
     */
    suspend fun editPrompt(promptPosition: Int) {
        userPrompts?.takeIf { it.isNotEmpty() }
            ?.getOrNull(promptPosition)
            ?.let { prompt ->
                sendCommand(EditProfileJalsaVexCommand.EditExistingPromptResponse(prompt))
                return
            }
        sendCommand(EditProfileJalsaVexCommand.GoToSelectPrompt(promptPosition))
    }

    /**
     * Unlike editPrompt, an empty or missing slot sends no command.
     */
    suspend fun replaceOrDeletePrompt(promptPosition: Int) {
        userPrompts?.takeIf { it.isNotEmpty() }
            ?.getOrNull(promptPosition)
            ?.let { prompt ->
                sendCommand(EditProfileJalsaVexCommand.ReplaceOrDeletePrompt(prompt))
            }
    }

    // Currently does nothing.
    private suspend fun deletePrompt(userProfileAttributeGuid: String?) {
    }

    fun initialize(
        editProfileResources: Resources,
        editUserPromptsResponse: EditUserPromptResponse?,
    ) {
        // This must be set before getPromptOrDefault runs below, or the placeholders get null
        // text.
        resources = editProfileResources
        userPrompts = if (editUserPromptsResponse != null) {
            editUserPromptsResponse.editUserPromptResponse as MutableList<EditUserPrompt>
        } else {
            mutableListOf()
        }

        setState(
            EditProfileJalsaVexState.JalsaVexLoaded(
                getPromptOrDefault(PROMPT_POSITION_ONE),
                getPromptOrDefault(PROMPT_POSITION_TWO),
                getPromptOrDefault(PROMPT_POSITION_THREE),
            ),
        )
    }
}
