/*
 * Wraps each EmailVerificationApi call in execute, which returns an ApiResponse.
 */
package com.aa.swipe.network.domains.emailVerification.api

import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatus
import com.aa.swipe.network.domains.emailVerification.model.VerifyEmailCodeDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

class EmailVerificationService(
    api: Provider<EmailVerificationApi>,
    moshi: Moshi,
) : BaseApiRepository<EmailVerificationApi>(api, moshi) {
    suspend fun fetchStatus(): ApiResponse<EmailVerificationStatus> = execute { api.getStatus() }

    /**
     * The only call in this class that passes isNeedRetry = true to execute.
     */
    suspend fun requestCode(): ApiResponse<Void> = execute(isNeedRetry = true) { api.requestCode() }

    /**
     * Wraps the raw code string in VerifyEmailCodeDto before sending it.
     */
    suspend fun verifyCode(code: String): ApiResponse<Void> = execute { api.verifyCode(VerifyEmailCodeDto(code)) }
}
