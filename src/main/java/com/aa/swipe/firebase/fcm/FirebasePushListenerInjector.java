/*
 * Declares the one-method hook a component uses to set a FirebasePushListener's injected fields.
 */
package com.aa.swipe.firebase.fcm;

public interface FirebasePushListenerInjector {
    void inject(FirebasePushListener unusedPushListener);
}
