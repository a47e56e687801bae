package com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.repo.PromptsRepository
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAction
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptCommand
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType

/**
 * The voice prompt recording screen's view model: the prompt answered, the recording's file and waveform samples
 * (the activity records and plays), and saving the answer (saveVoicePromptAnswer).
 */
class RecordPromptAnswerViewModel(
    val recordPromptAnswerRepo: PromptsRepository,
    val eventTrackingManager: EventTrackingManager,
) : MviViewModel<RecordPromptAnswerState>(RecordPromptAnswerState.Idle) {

    enum class RecordingState { RECORDING, STOPPED, PLAYING }

    val promptTitle = MutableLiveData<String>()
    private val audioPath = MutableLiveData<String?>()
    private val recordings = mutableListOf<Double>()
    private var voicePrompt: VoicePrompt? = null

    /** The recorder writes AAC (ADTS). */
    val audioFormat = "aac"

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is RecordPromptAction.BackAction -> sendCommand(RecordPromptCommand.BackCommand)
            is RecordPromptAction.RedoRecordAction -> sendCommand(RecordPromptCommand.RedoRecord)
            is RecordPromptAction.DoneAction -> {
                // Nothing is sent without a recording; Done is disabled while the answer is being saved.
                val path = audioPath.value ?: return
                setState(RecordPromptAnswerState.Saving)
                saveVoicePromptAnswer(path)
            }
        }
    }

    fun setVoicePrompt(prompt: VoicePrompt, fromSelectPrompt: Boolean) {
        voicePrompt = prompt
        promptTitle.postValue(prompt.promptTitle)
        // An answer already recorded is played (or redone) when editing it, not when arriving from prompt selection.
        if (!fromSelectPrompt && !prompt.promptResponse.isNullOrEmpty()) {
            audioPath.postValue(prompt.promptResponse)
            setState(RecordPromptAnswerState.Recorded)
        }
    }

    fun voicePrompt(): VoicePrompt? = voicePrompt

    fun questionId(): Int? = voicePrompt?.editUserPromptId

    fun questionText(): String? = voicePrompt?.promptTitle

    fun audioPath(): MutableLiveData<String?> = audioPath

    fun recordings(): MutableList<Double> = recordings

    fun addAmplitude(amplitude: Double) {
        recordings += amplitude
    }

    fun setRecordingState(recordingState: RecordingState) {
        setState(if (recordingState == RecordingState.RECORDING) RecordPromptAnswerState.Recording else RecordPromptAnswerState.Recorded)
    }

    fun onRecordingDeleted() {
        recordings.clear()
        eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PROMPTS_VOICE_RECORDING_DELETED).build())
        setState(RecordPromptAnswerState.Idle)
    }

    /** The recording's length in whole seconds (0 when it can't be read). */
    fun getAudioDuration(path: String?): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).div(1000).toInt()
        } catch (e: RuntimeException) {
            0
        } finally {
            retriever.release()
        }
    }
}
