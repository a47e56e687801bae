/*
 * Routes each incoming push message to a handler chosen by its push type, and marks the stored
 * registration as expired when a new token arrives. onMessageReceived resolves the type from the
 * deep link key. If that gives null, it tries the notification type id, then falls back to
 * PushType.DEFAULT. It runs the handler on the io dispatcher under one shared supervisor job, and
 * onDestroy cancels that job, stopping any handler work still running.
 */
package com.aa.swipe.firebase.fcm

import com.aa.swipe.core.AppConfig
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.push.PushHandlerRegistry
import com.aa.swipe.push.PushType
import com.google.firebase.messaging.RemoteMessage
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import tracking.AnalyticsEventType

/**
 * Main receiver for incoming push notifications. Represents main configuration
 * for notifications being received on device.
 */
class FirebasePushListener : InjectableFirebaseMessagingService() {

    lateinit var appConfiguration: AppConfiguration

    lateinit var prefs: FcmPrefs

    lateinit var scopeManager: DispatcherProvider

    /**
     * SupervisorJob keeps one failing handler coroutine from cancelling the coroutines launched
     * for other messages.
     */
    private val supervisorJob by lazy { SupervisorJob() }

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(
            "SwipeApplication",
            "Remote Message from: " + remoteMessage.from + " data: " + remoteMessage.data
        )

        // The handler treats pushes differently depending on whether the app is in the foreground
        val isInForeground = AppConfig.getInstance().isAppInForeground
        val dataMap = remoteMessage.data

        val type =
            PushType.fromKey(dataMap[KEY_DEEP_LINK]) ?: PushType.fromKey(dataMap[KEY_NOTIFICATION_TYPE_ID]) ?: PushType.DEFAULT

        val handler = PushHandlerRegistry.getHandler(type)
        // Foreground state is read before launching, so the handler acts on the state at receipt
        // rather than when the coroutine starts.
        scopeManager.io.launch(supervisorJob) {
            if (isInForeground) {
                handler.handleInForeground(this@FirebasePushListener, remoteMessage)
            } else {
                handler.handleInBackground(this@FirebasePushListener, remoteMessage)
                // A message without crm_id is published with an empty string.
                val crmId = remoteMessage.data["crm_id"] ?: ""
                NotificationEventBus.publish(
                    eventType = AnalyticsEventType.NOTIFICATION_RECEIVED,
                    crmId = crmId,
                    action = remoteMessage.data[KEY_DEEP_LINK],
                    typeId = type.key
                )
            }
        }
    }

    // Called when FCM issues a new token
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.i("SwipeApplication", "Refreshed token: " + "$token")

        // The value -1 equals DATE_NOT_INITIATED, so Date().time < tokenExpiration is false in
        // FcmRegistrationViewModel.registerToken, which then fetches a fresh token and registers
        // it. If prefs is not yet assigned, the lateinit access throws, and the throw is caught
        // and logged here.
        try {
            // Reset the expiration so the new token gets registered
            prefs.tokenExpiration = -1
        } catch (e: Throwable) {
            Logger.e("SwipeApplication", e, e.message ?: "")
        }
    }

    companion object {

        private val TAG = FirebasePushListener::class.java.name

        const val KEY_DEEP_LINK = "deep_link_action"

        /**
         * Fallback key used to resolve the push type when the deep link action does not match one
         */
        const val KEY_NOTIFICATION_TYPE_ID = "notification_type_id"

        /**
         * Channels
         */
        const val BADGE_NOTIFICATION_CHANNEL = "badgeNotificationChannel"

        const val COMMUNITIES_NOTIFICATION_CHANNEL = "communitiesNotificationChannel"

        const val DEFAULT_NOTIFICATION_CHANNEL = "defaultNotificationChannel"

        const val LIVE_NOTIFICATION_CHANNEL = "liveNotificationChannel"

        const val MESSAGES_NOTIFICATION_CHANNEL = "messagesNotificationChannel"

        const val PROMOTION_NOTIFICATION_CHANNEL = "promotionNotificationChannel"
    }
}
