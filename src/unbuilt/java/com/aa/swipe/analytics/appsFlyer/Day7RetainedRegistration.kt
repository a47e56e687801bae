/*
 * Sends a one-time day-7 retention event to AppsFlyer once at least seven days have passed since
 * registration. A stored preference flag makes every later call do nothing.
 */
package com.aa.swipe.analytics.appsFlyer

import androidx.lifecycle.ViewModel
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.interstitial.InterstitialCounter
import com.aa.swipe.util.Prefs

class Day7RetainedRegistration(
    private val prefs: Prefs,
    private val appsFlyerEventTracker: AppsFlyerEventTracker,
) : ViewModel() {
    fun trackD7Retention() {
        val counter = InterstitialCounter.daysSince(prefs.registrationTimestamp())

        if (counter >= D7 && !prefs.isD7RetainedTracked()) {
            appsFlyerEventTracker.trackEvent(
                AnalyticsEventBuilder()
                    .setEventType(AnalyticsEventType.D7_RETAINED_REGISTRATION)
                    .build(),
            )

            // The flag is set only after trackEvent returns, so if trackEvent throws, a later call
            // will try the event again.
            prefs.setD7RetainedTracked(true)
        }
    }

    companion object {
        const val D7 = 7
    }
}
