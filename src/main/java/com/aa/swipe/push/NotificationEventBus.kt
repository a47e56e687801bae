package com.aa.swipe.push

import android.content.Intent
import com.aa.swipe.analytics.util.EventTrackingProvider
import com.aa.swipe.core.AppConfig
import dagger.hilt.android.EntryPointAccessors
import com.aa.swipe.model.PushMessage
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType

/**
 * Reports what happens to push notifications (received, opened, dismissed) as notification
 * analytics events. A push's tracking data travels with the intents its notification starts, so
 * opening or dismissing it reports the same push.
 */
object NotificationEventBus {
    private const val EXTRA_CRM_ID = "notificationCrmId"
    private const val EXTRA_ACTION = "notificationAction"
    private const val EXTRA_TYPE_ID = "notificationTypeId"
    private const val EXTRA_SENDER = "notificationSenderUserId"

    fun publish(eventType: AnalyticsEventType, crmId: String, action: String?, typeId: String, otherUserId: String? = null) {
        val data = mutableMapOf("crmId" to crmId, "typeId" to typeId)
        action?.let { data["action"] = it }
        EntryPointAccessors.fromApplication(AppConfig.getInstance(), EventTrackingProvider::class.java)
            .getEventTrackingManager()
            .dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType(eventType)
                    .setEventData(data)
                    .setNotificationEvent(true)
                    .setOtherUserId(otherUserId)
                    .build()
            )
    }

    /** Puts the push's tracking data on an intent its notification starts. */
    fun attach(intent: Intent, metadata: PushMessage) {
        val data = metadata.data
        intent.putExtra(EXTRA_CRM_ID, data?.trackingId ?: "")
        intent.putExtra(EXTRA_ACTION, data?.deepLinkAction)
        intent.putExtra(EXTRA_TYPE_ID, (PushType.fromKey(data?.deepLinkAction) ?: PushType.DEFAULT).key)
        intent.putExtra(EXTRA_SENDER, data?.senderUserId)
    }

    /** Reports [eventType] for the push whose data [intent] carries; other intents report nothing. */
    fun post(eventType: AnalyticsEventType, intent: Intent?) {
        val crmId = intent?.getStringExtra(EXTRA_CRM_ID) ?: return
        publish(
            eventType = eventType,
            crmId = crmId,
            action = intent.getStringExtra(EXTRA_ACTION),
            typeId = intent.getStringExtra(EXTRA_TYPE_ID) ?: PushType.DEFAULT.key,
            otherUserId = intent.getStringExtra(EXTRA_SENDER),
        )
    }
}
