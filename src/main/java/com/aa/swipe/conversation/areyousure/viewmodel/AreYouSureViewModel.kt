/*
 * Turns the dialog's button actions into analytics events and commands. For each of the three
 * click actions, handleAction dispatches an event named after its AnalyticsEventType and launches
 * the matching command after a 250 ms delay, then sends DismissDialog at once. Any other action
 * only sends DismissDialog.
 */
package com.aa.swipe.conversation.areyousure.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.conversation.areyousure.model.AreYouSureAction
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class AreYouSureViewModel(private val eventTrackingManager: AnalyticsEventDispatcher) :
    MviViewModel<MviState>(MviState()) {
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is AreYouSureAction.EditClicked -> {
                trackEvent(AnalyticsEventType.ARE_YOU_SURE_EDIT_TAPPED)
                emitCommand(AreYouSureCommand.EditMessage)
            }

            is AreYouSureAction.DeleteClicked -> {
                trackEvent(AnalyticsEventType.ARE_YOU_SURE_DELETE_TAPPED)
                emitCommand(AreYouSureCommand.DeleteMessage)
            }

            is AreYouSureAction.SendAnywaysClicked -> {
                trackEvent(AnalyticsEventType.ARE_YOU_SURE_SEND_TAPPED)
                emitCommand(AreYouSureCommand.SendMessage)
            }

            else -> { }
        }

        // Runs after the when block for every action, recognized or not, so each action ends with
        // a dismiss command that goes out before any delayed one.
        sendCommand(AreYouSureCommand.DismissDialog)
    }

    /**
     * Uses the same sourceOrigin value as the fragment's shown event.
     */
    private fun trackEvent(eventType: AnalyticsEventType) {
        val eventData = HashMap<String, String>().apply {
            put("sourceOrigin", "AreYouSureFragment")
        }

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(eventData)
                .build()
        )
    }

    /**
     * Fire-and-forget: handleAction returns without waiting. If viewModelScope is cancelled within
     * the 250 ms, the command is never sent.
     */
    fun emitCommand(command: AreYouSureCommand) {
        viewModelScope.launch {
            // Let the dismiss command go out before the chosen command
            delay(250L)
            sendCommand(command)
        }
    }
}
