/*
 * Backs a screen where the user writes an answer to a profile prompt and saves it. loadPrompt
 * should run first: it stores the prompt and title, records any existing attribute to replace, and
 * pre-fills the answer unless the user arrived from prompt selection. A DoneAction with a
 * non-empty answer disables Done and calls submitAnswer. submitAnswer adds or replaces the answer
 * through the repository, then either returns to edit profile or shows an error.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.viewmodel

import events.AnalyticsEventBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAction
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAnswerState
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptCommand
import kotlinx.coroutines.launch

class WritePromptAnswerViewModel(
    private val profileRepo: ProfileRepository,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<WritePromptAnswerState>(WritePromptAnswerState.Loading) {

    val promptAnswer = MutableLiveData<String>()
    /**
     * loadPrompt posts the same saved response here as to promptAnswer, and only in that case.
     */
    val promptAnswerForCursor = MutableLiveData<String>()
    val promptTitle = MutableLiveData<String>()

    private var fromSelectPrompt = false

    var existingAttributeTypeToReplace: Int? = null
        private set

    var prompt: EditUserPrompt? = null
        private set

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is WritePromptAction.BackAction -> {
                sendCommand(WritePromptCommand.BackCommand)
            }

            is WritePromptAction.DoneAction -> {
                // A null or empty answer ignores Done and leaves the state unchanged.
                if (promptAnswer.value.isNullOrEmpty()) {
                    return
                }
                promptAnswer.value?.let {
                    // Done is shown disabled before the request starts; only the Error state
                    // follows a failed save.
                    setState(WritePromptAnswerState.Loaded(isDoneEnabled = false))
                    submitAnswer(it)
                }
            }
        }
    }

    fun loadPrompt(
        editUserPrompt: EditUserPrompt,
        isFromSelectPrompt: Boolean,
        attributeTypeToReplace: Int,
    ) {
        prompt = editUserPrompt
        promptTitle.postValue(editUserPrompt.promptTitle)
        // When true, the saved response is not pre-filled, so the user starts with an empty
        // answer.
        fromSelectPrompt = isFromSelectPrompt

        // -1 means there is no existing prompt to replace
        if (attributeTypeToReplace != -1) {
            existingAttributeTypeToReplace = attributeTypeToReplace
        }

        if (!editUserPrompt.promptResponse.isNullOrEmpty() && !fromSelectPrompt) {
            promptAnswer.postValue(editUserPrompt.promptResponse)
            promptAnswerForCursor.postValue(editUserPrompt.promptResponse)
        }
        // postValue is asynchronous, so value may still hold the earlier answer; on a first load
        // it is null and Done starts disabled even when a response was just posted.
        val isDoneEnabled = !promptAnswer.value.isNullOrEmpty()
        setState(WritePromptAnswerState.Loaded(isDoneEnabled))
    }

    fun setDoneEnabled(isDoneEnabled: Boolean) {
        setState(WritePromptAnswerState.DoneEnabled(isDoneEnabled))
    }

    fun submitAnswer(promptAnswer: String) {
        viewModelScope.launch {
            // Without a loaded prompt the coroutine ends here, so nothing is sent and the cached
            // user is not cleared.
            val promptId = prompt?.editUserPromptId ?: return@launch
            val dto = ProfileEditSelfEssayDTO(promptId, promptAnswer)

            // Replaces the existing prompt when one was given, otherwise adds a new one
            val interceptApiCall =
                if (existingAttributeTypeToReplace == null) {
                    profileRepo.updateSelfEssay(dto)
                } else {
                    existingAttributeTypeToReplace?.let {
                        profileRepo.updateSelfEssayAttribute(
                            attributeType = it,
                            profileEditSelfEssayDTO = dto,
                        )
                    }
                }

            // 204 No Content signals a successful save
            if (interceptApiCall?.code == 204) {
                eventTrackingManager.dispatchEvent(
                    AnalyticsEventBuilder().setEventType("PROMPTS_WRITTEN_PROMPT_SUBMITTED").build(),
                )
                sendCommand(WritePromptCommand.ReturnToEditProfile)
            } else {
                setState(WritePromptAnswerState.Error)
            }
            // Runs after both success and failure, so the next read of the user comes from the
            // repository rather than its cache.
            profileRepo.clearCachedSelfUser()
        }
    }
}
