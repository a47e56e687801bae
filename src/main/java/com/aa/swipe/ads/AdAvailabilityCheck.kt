/*
 * Suspending check that returns what the given ad status reports about ad availability.
 */
package com.aa.swipe.ads

import app.adstatus.AdStatus

object AdAvailabilityCheck {
    suspend fun check(adStatus: AdStatus): Boolean =
        adStatus.isAvailable()
}
