/*
 * Loads the prompts a user can choose from, hides the ones whose ids were passed in, and sends a
 * chosen prompt to either the voice recording screen or the written answer screen. A screen calls
 * loadSelectPrompts first. It logs a view event, shows the loading state, keeps the edited prompt,
 * filter ids and title, and fetches from the profile repository. The result becomes a loaded or
 * error state. handleAction then reads the stored userPrompt to pick the next screen, so the route
 * depends on the last load call.
 */
package com.aa.swipe.prompts.selectprompt.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.Prompts
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.prompts.model.BaseEditUserPrompt
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.model.SelectPromptCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState
import events.AnalyticsEventBuilder
import kotlinx.coroutines.launch
import tracking.AnalyticsEventType

class SelectPromptViewModel(
    private val profileRepo: ProfileRepository,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<SelectPromptState>(SelectPromptState.SelectPromptLoading) {
    /**
     * Holds the prompts from the last successful fetch, after filtering, and is replaced on each
     * successful load.
     */
    private var prompts: List<Prompts> = emptyList()
    /**
     * Its runtime type decides the route in handleAction; while it is null, a selected prompt goes
     * to the written answer screen.
     */
    var userPrompt: BaseEditUserPrompt? = null

    private var promptIdsToFilter: List<Int>? = null

    private var title: String? = null

    /**
     * Closing and selecting both end in a one-off command rather than a state change.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SelectPromptAction.CloseAction -> sendCommand(SelectPromptCommand.CloseCommand)
            // A voice prompt being chosen goes to the recording screen, a written one to the answer screen.
            is SelectPromptAction.PromptSelected ->
                sendCommand(
                    if (userPrompt is com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt) SelectPromptCommand.GoToVoiceRecordCommand(action.prompt)
                    else SelectPromptCommand.GoToWritePromptCommand(action.prompt),
                )
        }
    }

    fun loadSelectPrompts(
        editUserPrompt: BaseEditUserPrompt,
        promptIds: List<Int>?,
        writtenPromptSelected: Boolean,
        selectPromptTitle: String?,
    ) {
        // Logged before the fetch, so it counts views that later end in an error state.
        trackEvent(
            if (writtenPromptSelected) AnalyticsEventType.PROMPTS_SELECT_WRITTEN_PROMPT_VIEWED
            else AnalyticsEventType.PROMPTS_SELECT_VOICE_PROMPT_VIEWED,
        )
        // Reset on every call, so a screen already showing a list goes back to loading during a
        // reload.
        setState(SelectPromptState.SelectPromptLoading)
        viewModelScope.launch {
            userPrompt = editUserPrompt
            promptIdsToFilter = promptIds
            title = selectPromptTitle
            val result = profileRepo.fetchSelectPrompts()

            val body = result.data
            // A failed call, a null body or an empty list all end in the error state, but a list
            // that filtering empties is still shown as loaded.
            if (result.isSuccessful && body != null && body.prompts.isNotEmpty()) {
                prompts = body.prompts

                // Drop prompts whose ids are in the filter list
                promptIdsToFilter?.takeUnless { it.isEmpty() }?.let { idsToFilter ->
                    prompts = prompts.filter {
                        !idsToFilter.contains(it.id)
                    }
                }

                setState(
                    SelectPromptState.SelectPromptLoaded(
                        title,
                        prompts,
                    ),
                )
            } else {
                // The title is kept so the error screen can still show the same heading.
                setState(SelectPromptState.SelectPromptError(title))
            }
        }
    }

    /**
     * Only the enum constant's name is sent as the event type, with no other properties.
     */
    fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .build(),
        )
    }
}
