/*
 * Injects ProfileVisibilitySettingsActivity at most once, starting from the context-available
 * callback added in the constructor; inject obtains ProfileVisibilitySettingsComponent through the
 * activity's GeneratedComponentManagerHolder interface.
 */
package com.aa.swipe.settings.profilevisibility.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class ProfileVisibilitySettingsActivityBase extends BaseSwipeActivity {
    /**
     * Per-instance flag; a recreated activity is a new object, so it starts false and injects
     * again.
     */
    private boolean injected = false;

    public ProfileVisibilitySettingsActivityBase() {
        // Registration happens in the constructor, so the listener is in place before the activity
        // first receives its context.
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
            ProfileVisibilitySettingsComponent component = (ProfileVisibilitySettingsComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectProfileVisibilitySettingsActivity((ProfileVisibilitySettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
