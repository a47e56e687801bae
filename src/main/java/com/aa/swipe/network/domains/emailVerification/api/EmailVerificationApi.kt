/*
 * Declares the email verification endpoints: read the status, request a code, and submit a code.
 */
package com.aa.swipe.network.domains.emailVerification.api

import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatus
import com.aa.swipe.network.domains.emailVerification.model.VerifyEmailCodeDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EmailVerificationApi {
    @GET("/api/emailverification")
    suspend fun getStatus(): Response<EmailVerificationStatus>

    /**
     * Sends no body, and the answer carries none either.
     */
    @POST("/api/emailverification/code")
    suspend fun requestCode(): Response<Void>

    /**
     * The code goes in a JSON body, as VerifyEmailCodeDto's code field.
     */
    @POST("/api/emailverification/verify")
    suspend fun verifyCode(@Body dto: VerifyEmailCodeDto): Response<Void>
}
