/*
 * Makes the select-prompt activity receive its dependencies once it gains a context. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * reaches the activity's SelectPromptComponent through the GeneratedComponentManagerHolder cast
 * and asks it to fill the fields of the concrete SelectPromptActivity.
 */
package com.aa.swipe.prompts.selectprompt.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SelectPromptActivityBase
        extends BaseSwipeActivity {
    private boolean injected = false;

    public SelectPromptActivityBase() {
        initHiltInternal();
    }

    private void initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public void inject() {
        // The flag keeps injection to one run, even if inject() is called again directly or the
        // listener fires more than once.
        if (!injected) {
            injected = true;
            ((SelectPromptComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SelectPromptActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
