/*
 * Declares the single injection entry point that WritePromptAnswerActivityBase casts its component
 * to and calls with the activity.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

public interface WritePromptAnswerComponent {
    void injectActivity(WritePromptAnswerActivity activity);
}
