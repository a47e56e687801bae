/*
 * Sends a one-time AppsFlyer event once seven or more days have passed since the stored new-user
 * login time.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import androidx.lifecycle.ViewModel
import com.elvodex.interstitial.InterstitialHelper
import com.aa.swipe.analytics.util.UserPreferenceStore
import events.AnalyticsEventBuilder

class RetentionTrackerViewModel(
    private val prefs: UserPreferenceStore,
    private val appsFlyerEventTracker: AppsFlyerEventTracker,
) : ViewModel() {
    companion object {
        const val D7 = 7
    }

    fun trackD7Retention() {
        if (InterstitialHelper.daysSince(prefs.newUserLoginTimestamp) >= D7 && !prefs.isD7RetainedEventSent) {
            val event = AnalyticsEventBuilder().setEventType("D7_RETAINED_REGISTRATION").build()
            appsFlyerEventTracker.trackEventDirectly(event)
            // The flag is set only after hand-off, so later calls skip. E.g. 8 days with the flag
            // false sends once.
            prefs.isD7RetainedEventSent = true
        }
    }

}
