package com.aa.swipe.prompts.repo

import android.util.Base64
import com.aa.swipe.network.domains.prompts.service.PromptsService
import com.aa.swipe.network.domains.prompts.service.VoicePromptAnswerDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.prompts.voice.editprofile.model.VoicePromptMetadata
import com.aa.swipe.prompts.voice.record_prompt_answer.model.SaveVoicePromptRequest
import java.io.File

/** The own profile's prompt answers. */
class PromptsRepository(private val promptsService: PromptsService) {
    /** Uploads the recording at the request's file with its prompt and metadata; a missing or empty file is not sent. */
    suspend fun saveVoicePrompt(request: SaveVoicePromptRequest): ApiResponse<Void> {
        val file = File(request.audioFileName)
        if (!file.isFile || file.length() == 0L) return ApiResponse.error("The recording ${request.audioFileName} is missing")
        return promptsService.saveVoicePrompt(
            VoicePromptAnswerDto(
                request.promptId,
                Base64.encodeToString(file.readBytes(), Base64.NO_WRAP),
                request.audioFormat,
                VoicePromptMetadata(request.durationInSec.toDouble(), request.waveforms),
                request.userProfileAttributeGuid,
            ),
        )
    }
}
