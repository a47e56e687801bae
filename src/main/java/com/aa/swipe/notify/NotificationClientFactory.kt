/*
 * Builds the app's NotificationClient, always as the communities subclass, so channel setup
 * includes the community messages channel.
 */
package com.aa.swipe.notify

import android.app.NotificationManager
import android.content.Context
import app.dispatchers.DispatcherProvider

object NotificationClientFactory {

    fun createClient(
        context: Context,
        scopeManager: DispatcherProvider,
        manager: NotificationManager
    ): NotificationClient = CommunitiesMessagesRepository(context, scopeManager, manager)
}
