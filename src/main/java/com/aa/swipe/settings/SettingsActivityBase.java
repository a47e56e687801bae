/*
 * Injects SettingsActivity's dependencies once the activity's context becomes available, by
 * fetching SettingsComponent from the activity and passing it the activity cast to
 * SettingsActivity.
 */
package com.aa.swipe.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class SettingsActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    public SettingsActivityBase() {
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
            // The flag is set before the component call, so a second call to inject returns
            // without injecting twice.
            injected = true;
            SettingsComponent component = (SettingsComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            // Throws ClassCastException unless the runtime object is a SettingsActivity.
            component.injectSettingsActivity((SettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
