package com.aa.swipe.prompts.voice.editprofile.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** The recording's length and the waveform samples drawn for it. */
@Parcelize
data class VoicePromptMetadata(
    @Json(name = "durationInSec") val durationInSec: Double? = null,
    @Json(name = "waveforms") val waveforms: DoubleArray? = null,
) : Parcelable
