/*
 * Declares one inject method, which receives the prompt-list activity, SelectPromptActivity.
 */
package com.aa.swipe.prompts.selectprompt.view;

public interface SelectPromptComponent {
    void inject(SelectPromptActivity activity);
}
