/*
 * Injects a SignInActivity's members once, triggered by the first context-available callback that
 * the constructor registers. The cast in inject requires the runtime object to be a SignInActivity
 * whose component implements SignInActivityComponent.
 */
package com.aa.swipe.auth.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class InjectableAuthActivity extends BaseSwipeActivity {

    private boolean injected = false;

    public InjectableAuthActivity() {
        // Registered during construction, so the listener already exists when the activity later
        // receives its context.
        _initHiltInternal();
    }

    // Injects once a context becomes available to the activity.
    public final void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // Setting the flag first makes later callbacks or direct calls return immediately.
            injected = true;
            ((SignInActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignInActivity((SignInActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
