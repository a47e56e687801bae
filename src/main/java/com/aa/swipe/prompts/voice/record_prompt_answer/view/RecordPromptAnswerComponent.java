/*
 * Component interface whose single method is handed a RecordPromptAnswerActivity to inject.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view;

public interface RecordPromptAnswerComponent {
    void injectActivity(RecordPromptAnswerActivity activity);
}
