/*
 * Makes the write-prompt-answer activity receive its dependencies once it gains a context. The
 * constructor registers a context-available listener that calls inject(). inject() casts this
 * object to GeneratedComponentManagerHolder, treats the result as a WritePromptAnswerComponent and
 * calls injectActivity with the concrete WritePromptAnswerActivity.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WritePromptAnswerActivityBase
        extends BaseSwipeActivity {
    private boolean injected = false;

    public WritePromptAnswerActivityBase() {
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
        // Guarded by the flag so the component cast and injection run only once, however often
        // inject() is reached through the listener or a direct call.
        if (!injected) {
            injected = true;
            ((WritePromptAnswerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((WritePromptAnswerActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
