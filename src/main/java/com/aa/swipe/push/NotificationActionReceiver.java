/*
 * Handles broadcasts raised by notification actions. It reads an encoded notification type from
 * the intent and resolves it to a PushType, falling back to DEFAULT. For a dismissed message
 * notification it starts MessageNotificationDismissService with the intent's extras. Every dismiss
 * action, whatever its type, is also posted to NotificationEventBus as NOTIFICATION_DISMISSED.
 */
package com.aa.swipe.push;

import tracking.AnalyticsEventType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aa.swipe.push.message.MessageNotificationDismissService;

public class NotificationActionReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String DISMISS_ACTION = "notificationDismissAction";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String encodedType = intent.getStringExtra(NOTIFICATION_TYPE);
        PushType type = PushType.fromType(encodedType);
        // Switching on a null enum throws NullPointerException, so a null result from fromType is
        // replaced with DEFAULT before the switch.
        if (type == null) {
            type = PushType.DEFAULT;
        }

        // Only MESSAGE has a case; every other type skips straight to the dismiss-event posting
        // below.
        switch (type) {
            case MESSAGE:
                if (DISMISS_ACTION.equals(action)) {
                    Intent dismissIntent = new Intent(context, MessageNotificationDismissService.class).putExtras(intent.getExtras());
                    context.startService(dismissIntent);
                }

                break;
        }

        if (DISMISS_ACTION.equals(action)){
            NotificationEventBus.INSTANCE.post(AnalyticsEventType.NOTIFICATION_DISMISSED, intent);
        }
    }
}
