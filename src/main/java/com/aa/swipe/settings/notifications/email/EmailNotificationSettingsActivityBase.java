/*
 * Runs dependency injection for EmailNotificationSettingsActivity at most once, triggered from the
 * context-available callback the constructor registers. inject pulls
 * EmailNotificationSettingsComponent from the activity, which must be a Hilt
 * GeneratedComponentManagerHolder, and passes the activity cast to its concrete subclass.
 */
package com.aa.swipe.settings.notifications.email;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class EmailNotificationSettingsActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    public EmailNotificationSettingsActivityBase() {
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
        // Checks and sets the flag first, so a call from the listener after an earlier direct
        // inject does nothing.
        if (!injected) {
            injected = true;
            EmailNotificationSettingsComponent component = (EmailNotificationSettingsComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectEmailNotificationSettingsActivity((EmailNotificationSettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
