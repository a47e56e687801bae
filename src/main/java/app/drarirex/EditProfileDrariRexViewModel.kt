/*
 * Keeps the profile editor's list of voice prompts and turns UI actions into commands for the
 * view. The state starts as Loading, and loadDrariRex stores the resources and the prompt list,
 * then publishes DrariRexLoaded with the primary prompt. The primary prompt is the first loaded
 * prompt, or a placeholder when there is none. The two prompt taps split on whether the list is
 * empty: selection opens only with no prompts, and replace-or-delete acts only when prompts exist.
 * Play and pause just forward commands.
 */
package app.drarirex

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexAction
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexCommand
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexState
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt

class EditProfileDrariRexViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher
) : MviViewModel<EditProfileDrariRexState>(EditProfileDrariRexState.Loading) {

    companion object {
        const val DELETE_SUCCESS = 204
        const val VOICE_PROMPT_POSITION_ZERO = 0
    }

    /**
     * Set only by loadDrariRex and read only when the placeholder prompt is built.
     */
    private var resources: Resources? = null
    /**
     * Null before loadDrariRex runs. Afterwards it is never null, only possibly empty, because a
     * missing or empty response yields an empty list.
     */
    private var userDrariRex: List<VoicePrompt>? = null

    /**
     * Each known action maps to one method. An action of any other type matches no branch and is
     * ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileDrariRexAction.OnVoicePromptTapped -> {
                goToSelectVoicePrompt()
            }

            is EditProfileDrariRexAction.OnVoicePromptReplaceOrDeleteTapped -> {
                replaceOrDeleteFirstPrompt()
            }

            is EditProfileDrariRexAction.OnVoicePromptDeleteClicked -> {
                deleteVoicePrompt(action.userPromptGuid)
            }

            is EditProfileDrariRexAction.OnVoicePromptPlayTapped -> {
                playVoicePrompt()
            }

            is EditProfileDrariRexAction.OnVoicePromptPauseTapped -> {
                pauseVoicePrompt()
            }
        }
    }

    suspend fun deleteVoicePrompt(userProfileAttributeGuid: String) {
        // Intentionally does nothing.
    }

    /**
     * With no loaded prompt, a placeholder is built from string resources. Before loadDrariRex
     * sets resources, its name and value are null.
     */
    fun getPrimaryVoicePrompt(): VoicePrompt =
        userDrariRex?.firstOrNull()
            ?: VoicePrompt(
                resources?.getString(R.string.edit_profile_drarirex_items_item1_name),
                null,
                resources?.getString(R.string.edit_profile_drarirex_items_item1_value),
                null,
                null,
                null
            )

    fun getUserDrariRex(): List<VoicePrompt>? = userDrariRex

    suspend fun replaceOrDeleteFirstPrompt() {
        if (!userDrariRex.isNullOrEmpty()) {
            // The return inside forEach leaves the whole method after the first element, so
            // exactly one command is sent, for the first prompt.
            userDrariRex?.forEach { drariRex ->
                sendCommand(EditProfileDrariRexCommand.ReplaceOrDeleteVoicePrompt(drariRex))
                return
            }
        }
    }

    suspend fun goToSelectVoicePrompt() {
        // A tap opens selection only when the list is null or empty. With prompts present it does
        // nothing here, and changes go through the replace-or-delete path instead.
        if (!userDrariRex.isNullOrEmpty()) {
            return
        }
        // The new prompt is requested for slot 0.
        sendCommand(EditProfileDrariRexCommand.GoToSelectVoicePrompt(VOICE_PROMPT_POSITION_ZERO))
    }

    fun loadDrariRex(
        editProfileResources: Resources,
        editUserPromptsResponse: EditUserPromptResponse?
    ) {
        // Both fields must be stored before setState, because getPrimaryVoicePrompt reads them.
        // For example, a response with two voice prompts publishes the first one, while a null
        // response publishes the placeholder.
        resources = editProfileResources
        userDrariRex =
            if (editUserPromptsResponse != null &&
                !editUserPromptsResponse.editUserVoicePromptResponse.isNullOrEmpty()
            ) {
                editUserPromptsResponse.editUserVoicePromptResponse as MutableList<VoicePrompt>
            } else {
                mutableListOf()
            }
        setState(EditProfileDrariRexState.DrariRexLoaded(getPrimaryVoicePrompt()))
    }

    suspend fun pauseVoicePrompt() {
        sendCommand(EditProfileDrariRexCommand.PauseVoicePrompt)
    }

    suspend fun playVoicePrompt() {
        sendCommand(EditProfileDrariRexCommand.PlayVoicePrompt)
    }
}
