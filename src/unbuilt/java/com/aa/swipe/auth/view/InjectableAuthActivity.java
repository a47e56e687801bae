package com.aa.swipe.auth.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class InjectableAuthActivity extends BaseSwipeActivity {

    private boolean injected = false;

    /**
     * Registered in the constructor so the listener exists before any context becomes available.
     */
    public InjectableAuthActivity() {
        _initHiltInternal();
    }

    // Injects once a context becomes available to the activity.
    public final void _initHiltInternal() {
        // The injected flag makes this safe if the callback fires more than once.
        addOnContextAvailableListener(new f.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SignInActivityComponent) ((si.c_2) si.e_2.a(this)).generatedComponent()).injectSignInActivity((SignInActivity) si.e_2.a(this));
        }
    }
}
