/*
 * Combines the Firebase push listener injector and the push message handler and receiver
 * interfaces with Hilt's ServiceComponent into one abstract generated component.
 */
package com.aa.swipe.core;

import com.aa.swipe.firebase.fcm.FirebasePushListenerInjector;
import com.aa.swipe.push.message.PushMessageHandler;
import com.aa.swipe.push.message.PushMessageReceiver;

public abstract class PushListenerBase implements FirebasePushListenerInjector, PushMessageHandler, PushMessageReceiver, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
