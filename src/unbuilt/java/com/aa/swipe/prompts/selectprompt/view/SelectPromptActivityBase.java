package com.aa.swipe.prompts.selectprompt.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import si.c_2;
import si.e_2;

/**
 * Abstract base that injects SelectPromptActivity members once, when the activity's context first
 * becomes available.
 */
public abstract class SelectPromptActivityBase
        extends BaseSwipeActivity {
    private boolean injected = false;

    public SelectPromptActivityBase() {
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
        // The flag makes repeated calls no-ops, so fields are set at most once.
        if (!injected) {
            injected = true;
            ((SelectPromptComponent) ((c_2) e_2.a(this)).generatedComponent())
                    .inject((SelectPromptActivity) e_2.a(this));
        }

    }
}
