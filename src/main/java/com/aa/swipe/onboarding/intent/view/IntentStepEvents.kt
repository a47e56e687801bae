package com.aa.swipe.onboarding.intent.view

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType

/**
 * What the education and friendship steps (twins of CaptureIntentFragment) do with their view model's commands:
 * a chosen option or a skip is tracked under the step's own event, then the onboarding flow goes on.
 */
internal fun onIntentStepCommand(
    command: MviCommand,
    screenName: String,
    tracker: AnalyticsEventDispatcher,
    createUserViewModel: CreateUserViewModel,
    selected: AnalyticsEventType,
    skipped: AnalyticsEventType,
) {
    when (command) {
        is CaptureIntentCommand.FinishCaptureIntent -> trackIntentStep(tracker, screenName, selected, command.selectedOption.name)
        is CaptureIntentCommand.SkipCaptureIntent -> trackIntentStep(tracker, screenName, skipped, null)
        else -> return
    }
    createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
}

/** A step's analytics event: the screen as sourceOrigin, and the chosen option's name as IntentName when there is one. */
internal fun trackIntentStep(tracker: AnalyticsEventDispatcher, screenName: String, eventType: AnalyticsEventType, intentName: String?) {
    val props: MutableMap<String, String> = HashMap()
    props["sourceOrigin"] = screenName
    intentName?.let { props["IntentName"] = it }
    tracker.dispatchEvent(AnalyticsEventBuilder().setEventType(eventType.name).setEventData(props).build())
}
