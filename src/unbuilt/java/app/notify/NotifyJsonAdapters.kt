package app.notify

import U5.a_2
import com.aa.swipe.network.domains.notify.moshi.DigestFrequencyAdapter
import com.aa.swipe.network.domains.notify.moshi.UserNotificationTypeAdapter

/**
 * Factory class for Notify-related JSON adapters.
 */
object NotifyJsonAdapters {
    /**
     * Creates a DigestFrequencyAdapter instance.
     * 
     * @return Adapter for digest frequency values
     */
    fun createDigestFrequencyAdapter(): a_2<*> = DigestFrequencyAdapter()

    /**
     * Creates a UserNotificationTypeAdapter instance.
     * 
     * @return Adapter for user notification type values
     */
    fun createUserNotificationTypeAdapter(): a_2<*> = UserNotificationTypeAdapter()
}
