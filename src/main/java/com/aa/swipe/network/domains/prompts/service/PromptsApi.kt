package com.aa.swipe.network.domains.prompts.service

import com.aa.swipe.prompts.voice.editprofile.model.VoicePromptMetadata
import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The own profile's voice prompt answers. */
interface PromptsApi {
    @POST("/api/selfvoiceprompts")
    suspend fun saveVoicePrompt(@Body dto: VoicePromptAnswerDto): Response<Void>
}

/** A voice answer as uploaded: the recording (Base64) with its format, the prompt, and the recording's metadata. */
data class VoicePromptAnswerDto(
    @Json(name = "promptId") val promptId: Int?,
    @Json(name = "audio") val audio: String,
    @Json(name = "audioFormat") val audioFormat: String,
    @Json(name = "metadata") val metadata: VoicePromptMetadata,
    @Json(name = "userProfileAttributeGUID") val userProfileAttributeGuid: String?,
)
