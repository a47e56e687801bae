/*
 * Tracks up to three written prompt slots for profile editing and turns slot taps into one-shot
 * effects. loadPrompts should be called first: it stores the Resources and the prompt list, then
 * emits a Loaded state holding each slot's prompt or a placeholder. Edit and action taps look up a
 * slot by position and send add, edit or action effects. A delete calls the repository in
 * viewModelScope, and on success it tracks an analytics event, blanks the matching slot in place
 * and emits Loaded again. On any other response code it sets DeleteFailed instead.
 */
package com.aa.swipe.prompts.written.editprofile.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.repo.PromptsRepository
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.affinityapps.yuzu.R
import ef.EditProfileJalsaVexAction
import ef.EditProfileJalsaVexEffect
import ef.EditProfileJalsaVexState
import kotlinx.coroutines.launch

class EditProfileJalsaVexViewModel(
    private val promptsRepo: PromptsRepository,
    private val profileRepo: ProfileRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<EditProfileJalsaVexState>(EditProfileJalsaVexState.Initial) {
    /**
     * Shared by every handler, where list index equals slot position. Deletes overwrite an entry
     * with a blank prompt rather than removing it, so later slots keep their positions. Stays null
     * until loadPrompts runs.
     */
    private var userPrompts: MutableList<EditUserPrompt>? = null

    /**
     * Used only to build placeholder text; while it is null, a placeholder's two string fields are
     * null.
     */
    private var resources: Resources? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileJalsaVexAction.EditPromptOne -> dispatchPromptEdit(PROMPT_POSITION_ONE)
            is EditProfileJalsaVexAction.EditPromptTwo -> dispatchPromptEdit(PROMPT_POSITION_TWO)
            is EditProfileJalsaVexAction.EditPromptThree -> dispatchPromptEdit(PROMPT_POSITION_THREE)
            is EditProfileJalsaVexAction.ActionPromptOne -> dispatchPromptAction(PROMPT_POSITION_ONE)
            is EditProfileJalsaVexAction.ActionPromptTwo -> dispatchPromptAction(PROMPT_POSITION_TWO)
            is EditProfileJalsaVexAction.ActionPromptThree -> dispatchPromptAction(PROMPT_POSITION_THREE)
            is EditProfileJalsaVexAction.DeletePrompt -> deletePrompt(action.guid)
        }
    }

    fun loadPrompts(editProfileResources: Resources, editUserPromptsResponse: EditUserPromptResponse?) {
        resources = editProfileResources

        userPrompts = if (editUserPromptsResponse != null) {
            // deletePrompt later writes into this same list with set, so at runtime it must be a
            // mutable list.
            editUserPromptsResponse.prompts as MutableList<EditUserPrompt>
        } else {
            mutableListOf()
        }
        setState(
            EditProfileJalsaVexState.Loaded(
                getPromptOrPlaceholder(PROMPT_POSITION_ONE),
                getPromptOrPlaceholder(PROMPT_POSITION_TWO),
                getPromptOrPlaceholder(PROMPT_POSITION_THREE),
            ),
        )
    }

    suspend fun dispatchPromptEdit(promptPosition: Int) {
        // With no stored prompts there is nothing to edit, so any position goes straight to the
        // add flow.
        if (userPrompts == null || userPrompts?.isEmpty() == true) {
            //has never added prompt. send forward.
            sendEffect(
                EditProfileJalsaVexEffect.AddPromptRequested(
                    promptPosition,
                ),
            )
        } else {
            userPrompts?.run {
                // A position past the list's end, or a slot blanked by a delete, gives null here
                // and leads to an add request for that position.
                val prompt = findPromptAt(promptPosition)
                prompt?.let {
                    sendEffect(
                        EditProfileJalsaVexEffect.EditPromptRequested(
                            prompt,
                        ),
                    )
                } ?: kotlin.run {
                    sendEffect(
                        EditProfileJalsaVexEffect.AddPromptRequested(
                            promptPosition,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Unlike dispatchPromptEdit, a null list, an empty list or an empty slot sends no effect at
     * all.
     */
    suspend fun dispatchPromptAction(promptPosition: Int) {
        userPrompts?.run {
            if (this.isNotEmpty()) {
                val prompt = findPromptAt(promptPosition)
                prompt?.let {
                    sendEffect(EditProfileJalsaVexEffect.ActionPromptRequested(prompt))
                }
            }
        }
    }

    suspend fun deletePrompt(userProfileAttributeGuid: String) {
        // The work runs in a new coroutine, so this function returns before the network call ends,
        // and state changes arrive only when it completes.
        viewModelScope.launch {
            val response = promptsRepo.deleteUserPrompt(userProfileAttributeGuid)
            // Only a code equal to DELETE_SUCCESS (204) counts as success; any other code, even
            // 200, ends in DeleteFailed.
            if (response.code == DELETE_SUCCESS) {
                eventTrackingManager.track(
                    event =
                        AnalyticsEventBuilder()
                            .setEventType(AnalyticsEventType.PROMPTS_WRITTEN_PROMPT_DELETED)
                            .build(),
                )
                // delete locally;
                val prompt = userPrompts?.firstOrNull { it.guid == userProfileAttributeGuid }
                // Example: guids [a, b, c] and deleting b gives index 1. Slot 1 becomes a blank
                // with a null guid, c stays at position 2, and findPromptAt(1) then returns null,
                // so a placeholder shows. An unknown guid gives -1 and leaves the list untouched.
                val index = userPrompts?.indexOfFirst { it.guid == userProfileAttributeGuid }
                index?.takeIf { it >= 0 }?.run {
                    userPrompts?.set(
                        this,
                        EditUserPrompt(
                            answer = null,
                            audioUrl = null,
                            guid = null,
                            question = null,
                            status = null,
                        ),
                    )
                }
                // This is emitted even when no slot matched, so the screen is always redrawn after
                // a successful delete.
                setState(
                    EditProfileJalsaVexState.Loaded(
                        getPromptOrPlaceholder(PROMPT_POSITION_ONE),
                        getPromptOrPlaceholder(PROMPT_POSITION_TWO),
                        getPromptOrPlaceholder(PROMPT_POSITION_THREE),
                    ),
                )
            } else {
                setState(EditProfileJalsaVexState.DeleteFailed())
            }
        }
    }

    fun findPromptAt(promptPosition: Int): EditUserPrompt? {
        // Positions are zero-based list indices, and an index past the end gives null instead of
        // throwing. A slot emptied by a delete has no guid and gives null as well.
        return userPrompts?.getOrNull(promptPosition)?.takeIf { it.guid != null }
    }

    /**
     * A new placeholder is built for every slot that findPromptAt rejects, so Loaded always
     * carries three entries.
     */
    fun getPromptOrPlaceholder(promptPosition: Int): EditUserPrompt {
        return findPromptAt(promptPosition) ?: EditUserPrompt(
            resources?.getString(R.string.and_write_your_answer),
            null,
            resources?.getString(R.string.select_a_prompt),
            null,
            null,
        )
    }

    /**
     * Returns the live list itself, so a caller's changes alter the slots this view model reads.
     */
    fun getUserPrompts(): MutableList<EditUserPrompt>? {
        return userPrompts
    }

    companion object {
        /**
         * These are zero-based list indices, not ordinals that count from one.
         */
        const val PROMPT_POSITION_ONE = 0
        const val PROMPT_POSITION_TWO = 1
        const val PROMPT_POSITION_THREE = 2
        const val DELETE_SUCCESS = 204
    }
}
