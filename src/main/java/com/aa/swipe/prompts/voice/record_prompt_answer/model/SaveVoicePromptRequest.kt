package com.aa.swipe.prompts.voice.record_prompt_answer.model

/** A recorded voice answer to save: the recording's file, the prompt it answers, its length, format and waveform samples. */
class SaveVoicePromptRequest(
    val audioFileName: String,
    val promptId: Int?,
    val prompt: String?,
    val durationInSec: Int,
    val audioFormat: String,
    val userProfileAttributeGuid: String?,
    val waveforms: DoubleArray,
)
