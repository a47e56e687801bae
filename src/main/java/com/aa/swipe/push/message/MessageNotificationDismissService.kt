/*
 * The intent's contents are ignored. Each dismissal cancels the summary by its fixed id.
 */
package com.aa.swipe.push.message

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.interactions.service.MatchInteractionsService

/**
 * Runs when a message notification is dismissed: the group's summary notification goes with it.
 */
class MessageNotificationDismissService : MessageNotificationDismissServiceBase("MessageNotificationDismissService") {

    lateinit var interactionsService: MatchInteractionsService

    lateinit var scopeManager: DispatcherProvider

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        // cancel(id) without a tag only removes a notification that was posted with no tag under
        // this id.
        NotificationManagerCompat.from(this).cancel(SUMMARY_NOTIFICATION_ID)
    }

    companion object {
        /**
         * The summary is cancelled only if it was posted with exactly this id.
         */
        private const val SUMMARY_NOTIFICATION_ID = 8923846
    }
}
