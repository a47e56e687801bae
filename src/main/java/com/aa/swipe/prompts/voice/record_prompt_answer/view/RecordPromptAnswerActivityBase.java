/*
 * Makes the record-prompt-answer activity receive its dependencies once it gains a context. The
 * constructor registers a context-available listener that calls inject(). inject() casts this
 * object to GeneratedComponentManagerHolder, treats its component as a RecordPromptAnswerComponent
 * and calls injectActivity with the concrete RecordPromptAnswerActivity.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RecordPromptAnswerActivityBase
        extends BaseSwipeActivity {
    private boolean injected = false;

    public RecordPromptAnswerActivityBase() {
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
        // The flag is set before the component call, so a repeated inject() or a second context
        // callback skips the cast and injection entirely.
        if (!injected) {
            injected = true;
            ((RecordPromptAnswerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((RecordPromptAnswerActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
