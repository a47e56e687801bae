/*
 * Drives the edit-profile screen for one voice prompt. initialize stores the resources and the
 * user's prompt list, then publishes a loaded state. handleAction routes each action either to a
 * navigation effect or to a repository deletion. The loaded state always shows the first prompt in
 * the list, or a placeholder built from string resources when the list has none. Until initialize
 * runs, resources is null, so the placeholder's texts are null.
 */
package com.aa.swipe.prompts.voice.editprofile.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.repo.PromptsRepository
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.affinityapps.yuzu.R
import kotlinx.coroutines.launch
import drarirex.EditProfileDrariRexAction
import drarirex.EditProfileDrariRexEffect
import drarirex.EditProfileDrariRexState
import drarirex.EditProfileDrariRexState.EditProfileDrariRexError
import drarirex.EditProfileDrariRexState.EditProfileDrariRexIdle
import drarirex.EditProfileDrariRexState.EditProfileDrariRexLoaded

class EditProfileDrariRexViewModel(
    private val promptsRepo: PromptsRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<EditProfileDrariRexState>(EditProfileDrariRexIdle) {
    /**
     * Assigned only in initialize; while it is null, the placeholder prompt gets null texts.
     */
    private var resources: Resources? = null

    /**
     * Recomputed on every read. For a list [a, b] it returns a. For a null or empty list it
     * returns a new placeholder with the two resource strings and nulls in every other field.
     */
    val currentPrompt: VoicePrompt
        get() =
            userDrariRex?.firstOrNull() ?: VoicePrompt(
                resources?.getString(R.string.and_record_your_answer),
                null,
                resources?.getString(R.string.select_a_prompt),
                null,
                null,
                null,
            )

    var userDrariRex: MutableList<VoicePrompt>? = null
        private set

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileDrariRexAction.StartRecording -> startRecording()
            is EditProfileDrariRexAction.EditFirstPrompt -> editFirstPrompt()
            is EditProfileDrariRexAction.DeletePrompt -> deleteVoicePrompt(action.guid)
            is EditProfileDrariRexAction.Confirm -> onConfirm()
            is EditProfileDrariRexAction.Cancel -> onCancel()
        }
    }

    /**
     * Launches in viewModelScope and returns at once, so callers do not wait for the deletion. On
     * success the whole local list is cleared, not just the matching guid, so the next loaded
     * state shows the placeholder.
     */
    suspend fun deleteVoicePrompt(userProfileAttributeGuid: String) {
        viewModelScope.launch {
            val response = promptsRepo.deletePrompt(userProfileAttributeGuid)
            if (response.code == DELETE_SUCCESS) {
                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PROMPTS_VOICE_RECORDING_DELETED).build())
                userDrariRex?.clear()
                setState(EditProfileDrariRexLoaded(currentPrompt))
            } else {
                setState(EditProfileDrariRexError())
            }
        }
    }

    /**
     * Emits nothing when there is no prompt.
     */
    suspend fun editFirstPrompt() {
        userDrariRex?.firstOrNull()?.let { prompt ->
            sendEffect(EditProfileDrariRexEffect.EditPrompt(prompt))
        }
    }

    /**
     * Opens the recorder at position zero only when no prompt exists; with an existing prompt this
     * action has no effect.
     */
    suspend fun startRecording() {
        if (userDrariRex.isNullOrEmpty()) {
            sendEffect(EditProfileDrariRexEffect.OpenRecorder(VOICE_PROMPT_POSITION_ZERO))
        }
    }

    fun initialize(
        editProfileResources: Resources,
        editUserPromptsResponse: EditUserPromptResponse?,
    ) {
        resources = editProfileResources
        // A missing or empty response list becomes a fresh mutable list. Otherwise the response's
        // own list is cast without copying, so a later clear after deletion also empties that
        // list.
        userDrariRex =
            if (editUserPromptsResponse?.drariRex.isNullOrEmpty()) {
                mutableListOf()
            } else {
                editUserPromptsResponse?.drariRex as MutableList<VoicePrompt>
            }
        // This must come after userDrariRex is assigned so that currentPrompt reflects the
        // response.
        setState(EditProfileDrariRexLoaded(currentPrompt))
    }

    suspend fun onCancel() {
        sendEffect(EditProfileDrariRexEffect.NavigateBack)
    }

    suspend fun onConfirm() {
        sendEffect(EditProfileDrariRexEffect.Close)
    }


    companion object Companion {
        const val VOICE_PROMPT_POSITION_ZERO = 0
        /**
         * deleteVoicePrompt compares the response code against this value; any other code sets the
         * error state.
         */
        const val DELETE_SUCCESS = 204
    }
}
