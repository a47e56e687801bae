/*
 * Turns a message's sent time into a relative label: "just now" under a minute, whole minutes
 * under an hour, whole hours under a day, then month and day, and month and year from 365 days on.
 * canHandle accepts every message and no base parser is passed, so this parser can close a
 * MessageDateParser chain. A null sent date yields an empty string.
 */
package messagedate

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.core.AppConfig
import com.aa.swipe.network.domains.interactions.model.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class DefaultDateParser(private val context: Context) : MessageDateParser(baseParser = null) {
    override fun canHandle(currentMessageIndex: Int, messages: List<Message>, message: Message): Boolean {
        return true
    }

    override fun formatDate(currentMessageIndex: Int, messages: List<Message>, message: Message): String {
        return message.sentDate?.let {
            val thisTime = Date().time
            val otherTime = it.time
            val timeDelta = thisTime - otherTime

            when {
                // A sent date in the future gives a negative delta, which also lands in this
                // branch.
                timeDelta < MINUTE -> AppConfig.getInstance().applicationContext.getString(R.string.just_now)
                timeDelta < HOUR -> {
                    // Minutes are truncated, so a delta of 150,000 ms gives 2, and that count also
                    // chooses the plural form.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDelta)
                    context.resources.getQuantityString(R.plurals.minutes_ago, minutes.toInt(), minutes)
                }
                timeDelta < DAY -> {
                    val hours = TimeUnit.MILLISECONDS.toHours(timeDelta)
                    context.resources.getQuantityString(R.plurals.hours_ago, hours.toInt(), hours)
                }
                timeDelta < YEAR -> DAY_MONTH_FMT.format(message.sentDate)
                else -> MONTH_YEAR_FMT.format(message.sentDate)
            }
        } ?: ""
    }

    companion object {
        private val MINUTE = TimeUnit.MINUTES.toMillis(1)
        private val HOUR = TimeUnit.HOURS.toMillis(1)
        private val DAY = TimeUnit.DAYS.toMillis(1)
        /**
         * A year is a fixed 365 days, so leap years shift the switch to the month-year format by
         * one day.
         */
        private val YEAR = TimeUnit.DAYS.toMillis(365)
        private val DAY_MONTH_FMT = SimpleDateFormat("MMMM d")
        private val MONTH_YEAR_FMT = SimpleDateFormat("MMMM yyyy")
    }
}
