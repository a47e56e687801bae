package com.aa.swipe.prompts.voice.record_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import si.c_2;
import si.e_2;

/**
 * Base for RecordPromptAnswerActivity. Injection is registered in the constructor, so it is
 * already in place when the context becomes available.
 */
public abstract class RecordPromptAnswerActivityBase
        extends BaseSwipeActivity {
    private boolean injected = false;

    public RecordPromptAnswerActivityBase() {
        initHiltInternal();
    }

    private void initHiltInternal() {
        addOnContextAvailableListener(
                new b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public void inject() {
        // Set before injecting, so any later call, from the listener or elsewhere, does nothing.
        if (!injected) {
            injected = true;
            ((RecordPromptAnswerComponent) ((c_2) e_2.a(this)).generatedComponent())
                    .injectActivity((RecordPromptAnswerActivity) e_2.a(this));
        }

    }
}
