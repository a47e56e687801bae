/*
 * Defers dependency injection for the selfie capture verification activity until the activity has
 * a context, then passes the activity to CaptureSelfieVerificationComponent at most once. The
 * constructor registers a listener, the listener calls inject, and inject reads the component from
 * the activity itself through Hilt's GeneratedComponentManagerHolder.
 */
package com.aa.swipe.selfie.capture.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class CaptureSelfieVerificationActivityBase extends BaseSwipeActivity {
    /**
     * Guards inject so the component injects this activity instance at most once.
     */
    private boolean injected = false;

    public CaptureSelfieVerificationActivityBase() {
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
            CaptureSelfieVerificationComponent component = (CaptureSelfieVerificationComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectCaptureSelfieVerificationActivity((CaptureSelfieVerificationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
