/*
 * Extends the default notification client with one more channel for community messages, created
 * after the four base channels whenever channel setup runs. The client built by the factory
 * therefore registers five channels in total.
 */
package com.aa.swipe.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.aa.swipe.R
import app.dispatchers.DispatcherProvider

class CommunitiesMessagesRepository constructor(
    context: Context,
    scopeManager: DispatcherProvider,
    manager: NotificationManager
) : DefaultNotificationClient(context, scopeManager, manager) {

    override suspend fun ensureNotificationChannels() {
        // The base channels are created first, so overriding subclasses keep them.
        super.ensureNotificationChannels()
        getManager().createNotificationChannel(
            NotificationChannel(
                "communitiesNotificationChannel",
                getString(R.string.communities_messages_aa_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
                .apply {
                    description = getString(R.string.notification_channel_base) +
                            " " +
                            getString(R.string.communities_messages_aa_notification_channel)
                    // Unlike the base messages channel, this channel shows no launcher badge.
                    setShowBadge(false)
                }
        )
    }
}
