/*
 * Supplies a fixed span of three days in milliseconds (259,200,000).
 */
package app.message

import java.util.concurrent.TimeUnit

internal object SyncDefaults {
    fun getThreeDaysMillis(): Long = THREE_DAYS_MILLIS

    private val THREE_DAYS_MILLIS = TimeUnit.DAYS.toMillis(3)
}
