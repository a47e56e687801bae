/*
 * Builds a Moshi-serialized request body that marks matches as viewed, with a caller-supplied
 * viewed date and a tracking id that defaults to a timestamp string.
 */
package com.aa.swipe.network.legacy.irl

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import com.squareup.moshi.Json

data class MeetIRLMatchesMarkAsViewedPostRequest(
    @Json(name = "viewedDate")
    val viewedDate: String?,
    @Json(name = "trackingId")
    val trackingId: String = formatCurrentUtcTime()
) {
    companion object {

        private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val TIMEZONE_ID = "GMT"

        // Current time in GMT, used as the default tracking id.
        private fun formatCurrentUtcTime(): String {
            // The fixed English locale keeps the output from varying with the device locale, and
            // the pattern writes a literal Z.
            val dateFormat: DateFormat = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH)
            // Setting the zone to GMT makes the literal Z suffix true; otherwise the default
            // zone's wall-clock time would be written with Z after it.
            dateFormat.timeZone = TimeZone.getTimeZone(TIMEZONE_ID)

            return dateFormat.format(Calendar.getInstance().time)
        }
    }
}
