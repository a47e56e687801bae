/*
 * Builds a save request from the view model's current question, audio file and recorded samples,
 * and sends it through the repository. A 204 response tracks the submission, clears the recordings
 * and returns to edit profile. Any other response code puts the view model into the error state.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.prompts.voice.record_prompt_answer.model.SaveVoicePromptRequest
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptCommand
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState

suspend fun RecordPromptAnswerViewModel.saveVoicePromptAnswer(audioFileName: String) {
    val request =
        SaveVoicePromptRequest(
            audioFileName,
            questionId(),
            questionText(),
            getAudioDuration(audioFileName),
            audioFormat,
            voicePrompt()?.userProfileGuid,
            recordings().toDoubleArray(),
        )
    val response = recordPromptAnswerRepo.saveVoicePrompt(request)
    // Only 204 counts as success. Any other code, including other 2xx codes, sets the error state
    // and leaves the recordings in place.
    if (response.code == 204) {
        eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PROMPTS_VOICE_RECORDING_SUBMITTED).build())
        recordings().clear()
        sendCommand(RecordPromptCommand.ReturnToEditProfile)
    } else {
        setState(RecordPromptAnswerState.Error)
    }
}
