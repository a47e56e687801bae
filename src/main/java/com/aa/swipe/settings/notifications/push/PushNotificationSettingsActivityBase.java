/*
 * Hooks PushNotificationSettingsActivity into PushNotificationSettingsComponent: the constructor
 * registers a listener, the first context availability calls inject, and inject takes the
 * component from the activity's generatedComponent and injects the activity into it.
 */
package com.aa.swipe.settings.notifications.push;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class PushNotificationSettingsActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    public PushNotificationSettingsActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Inject dependency with Hilt
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            PushNotificationSettingsComponent component = (PushNotificationSettingsComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The cast to PushNotificationSettingsActivity throws ClassCastException if any other
            // class extends this base.
            component.injectPushNotificationSettingsActivity((PushNotificationSettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
