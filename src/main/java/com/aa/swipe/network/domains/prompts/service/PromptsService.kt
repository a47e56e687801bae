/*
 * Uploads a voice prompt answer through PromptsApi and returns the outcome as an ApiResponse.
 */
package com.aa.swipe.network.domains.prompts.service

import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

class PromptsService(
    api: Provider<PromptsApi>,
    moshi: Moshi,
) : BaseApiRepository<PromptsApi>(api, moshi) {
    /**
     * Not retried: a connection failure returns FAILED at once.
     */
    suspend fun saveVoicePrompt(dto: VoicePromptAnswerDto): ApiResponse<Void> = execute { api.saveVoicePrompt(dto) }
}
