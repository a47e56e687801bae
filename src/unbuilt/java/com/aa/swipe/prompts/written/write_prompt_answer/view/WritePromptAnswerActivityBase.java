package com.aa.swipe.prompts.written.write_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import si.c_2;
import si.e_2;

/**
 * Base for WritePromptAnswerActivity. It uses the same one-time injection as the other prompt
 * bases, via WritePromptAnswerComponent.injectActivity.
 */
public abstract class WritePromptAnswerActivityBase
        extends BaseSwipeActivity {
    private boolean injected = false;

    public WritePromptAnswerActivityBase() {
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
        // The guard keeps injection to one pass even if inject is called again after the listener.
        if (!injected) {
            injected = true;
            ((WritePromptAnswerComponent) ((c_2) e_2.a(this)).generatedComponent())
                    .injectActivity((WritePromptAnswerActivity) e_2.a(this));
        }

    }
}
