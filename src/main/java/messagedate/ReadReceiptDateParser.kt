/*
 * Builds a status label for the last message in each run of same-direction messages, prefixed with
 * sent or read wording and using the same time ranges as DefaultDateParser. It claims a message
 * only when the read-receipt feature flag and the app configuration both allow it; otherwise the
 * constructor's base parser formats it. The read date replaces the sent date only when the member
 * has the read-receipt feature and the message is outgoing. prefixFor repeats that test, so the
 * wording always matches the date chosen.
 */
package messagedate

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.aa.swipe.R
import com.aa.swipe.core.AppConfig
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.interactions.model.Message
import features.FeatureFlags
import messaging.MessageDirection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class ReadReceiptDateParser(
    private val context: Context,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
    baseConversationMessageDateParser: MessageDateParser
) : MessageDateParser(
    baseParser = baseConversationMessageDateParser
) {
    override fun canHandle(currentMessageIndex: Int, messages: List<Message>, message: Message): Boolean {
        return FeatureFlags.ReadReceipt.isEnabled() && appConfiguration.readReceiptsEnabled().value
    }

    override fun formatDate(currentMessageIndex: Int, messages: List<Message>, message: Message): String {
        // Only the last message of a run gets a label: among indices 0 to 4, index 2 returns empty
        // when index 3 has the same direction, while index 4 always passes this check.
        if (currentMessageIndex < messages.size - 1 && messages[currentMessageIndex + 1].direction == message.direction) {
            return ""
        }
        val compareDate = if (message.recipientReadDate?.takeIf {
            isReadReceiptVisible(message)
        } != null) {
            message.recipientReadDate
        } else {
            // When no date is available, outgoing messages show the plain sent string and incoming
            // ones show nothing.
            message.sentDate
        } ?: return if (isSent(message)) context.getString(R.string.sent) else ""
        val dateDelta = Date().time - compareDate.time
        // Short ranges read as prefix plus relative time, for example the read string, a space,
        // then the minutes-ago plural.
        val prefix = prefixFor(message, R.string.sent, R.string.read)
        return when {
            dateDelta < MINUTE -> prefix + AppConfig.getInstance().applicationContext.getString(R.string.just_now)
            dateDelta < HOUR -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(dateDelta)
                prefix + context.resources.getQuantityString(R.plurals.minutes_ago, minutes.toInt(), minutes)
            }
            dateDelta < DAY -> {
                val hours = TimeUnit.MILLISECONDS.toHours(dateDelta)
                prefix + context.resources.getQuantityString(R.plurals.hours_ago, hours.toInt(), hours)
            }
            // Beyond a day the "on" resource pair is used instead, and from 365 days on the "full"
            // pair.
            dateDelta < YEAR -> prefixFor(message, R.string.sent_on, R.string.read_on) + DAY_MONTH_FMT.format(compareDate)
            else -> prefixFor(message, R.string.sent_on_full, R.string.read_on_full) + MONTH_YEAR_FMT.format(compareDate)
        }
    }

    @VisibleForTesting
    fun prefixFor(
        message: Message,
        @StringRes sentResId: Int,
        @StringRes readResId: Int
    ): String {
        // Appends a space after the chosen resource so the caller can concatenate the time text
        // directly.
        return if (message.recipientReadDate?.takeIf { isReadReceiptVisible(message) } != null) {
            context.getString(readResId) + " "
        } else {
            context.getString(sentResId) + " "
        }
    }

    @VisibleForTesting
    fun isReadReceiptVisible(message: Message) = memberManager.isFeatureEnabled(MemberFeature.ReadReceipt) && isSent(message)

    @VisibleForTesting
    fun isSent(message: Message) = message.direction == MessageDirection.Sent

    companion object {
        private val MINUTE = TimeUnit.MINUTES.toMillis(1)
        private val HOUR = TimeUnit.HOURS.toMillis(1)
        private val DAY = TimeUnit.DAYS.toMillis(1)
        private val YEAR = TimeUnit.DAYS.toMillis(365)
        private val DAY_MONTH_FMT = SimpleDateFormat("MMMM d")
        private val MONTH_YEAR_FMT = SimpleDateFormat("MMMM yyyy")
    }
}
