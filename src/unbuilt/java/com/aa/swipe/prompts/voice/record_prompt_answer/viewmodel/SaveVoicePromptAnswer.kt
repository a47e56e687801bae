package com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.prompts.voice.record_prompt_answer.model.SaveVoicePromptRequest
import recordanswer.RecordPromptAnswerEffect
import recordanswer.RecordPromptAnswerEvent

/**
 * The prompt fields are null when voicePrompt() returns null.
 */
suspend fun RecordPromptAnswerViewModel.saveVoicePromptAnswer(audioFileName: String) {
    val request =
        SaveVoicePromptRequest(
            audioFileName,
            questionId(),
            questionText(),
            audioDuration(audioFileName),
            audioFormat,
            voicePrompt()?.promptGuid,
            voicePrompt()?.promptQuestion,
            voicePrompt()?.attributeGuid,
        )
    val response = recordPromptAnswerRepo.saveVoicePrompt(request)
    // Only 204 is success. Recordings are cleared before Submitted is sent; on any other code they
    // are kept and SubmitFailed is set.
    if (response.code == 204) {
        eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PROMPTS_VOICE_RECORDING_SUBMITTED).build())
        recordings().clear()
        sendEffect(RecordPromptAnswerEffect.Submitted)
    } else {
        setState(RecordPromptAnswerEvent.SubmitFailed)
    }
}
