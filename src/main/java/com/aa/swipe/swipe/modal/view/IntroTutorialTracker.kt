package com.aa.swipe.swipe.modal.view

import tracking.AnalyticsEventType

/** Reports the tutorial's analytics once each: its first page shown, and its completion. */
class IntroTutorialTracker(private val track: (eventName: String) -> Unit) {
    private val tracked = mutableSetOf<AnalyticsEventType>()

    fun trackPageDisplayed(page: Int) {
        if (page == 0) trackOnce(AnalyticsEventType.TUTORIAL_DISPLAYED)
    }

    fun trackTutorialCompleted() = trackOnce(AnalyticsEventType.TUTORIAL_COMPLETED)

    private fun trackOnce(type: AnalyticsEventType) {
        if (tracked.add(type)) track(type.name)
    }
}
