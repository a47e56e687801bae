/*
 * Retrofit declarations for posting a transfer decision request to three versioned paths under
 * pier_to_pier/transfer_decision. Each method takes the same authorization, semantic version,
 * platform and brand headers plus the request body. Each returns an unexecuted Call, which the
 * caller must execute or enqueue before any request is sent.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionResponse
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionResponseV2

interface PostTransferDecisionEndpoint {
    /**
     * The X-Mock-Transfer-Decision value may be null. Retrofit skips a header whose value is null,
     * so the request then carries no such header.
     */
    @POST("v1/pier_to_pier/transfer_decision")
    fun makeTransferDecision(
        @Header("Authorization") authorizationHeader: String,
        @Header("P2P-Semantic-Version") p2pSemVer: String,
        @Header("P2P-Platform") p2pPlatform: String,
        @Header("P2P-Brand") p2pBrand: String,
        @Header("X-Mock-Transfer-Decision") requireBrand: String?,
        @Body body: WebTransferDecisionRequest
    ): Call<WebTransferDecisionResponse>

    /**
     * Version 2 takes the same inputs as version 1 but decodes the reply as
     * WebTransferDecisionResponseV2.
     */
    @POST("v2/pier_to_pier/transfer_decision")
    fun makeTransferDecisionV2(
        @Header("Authorization") authorizationHeader: String,
        @Header("P2P-Semantic-Version") p2pSemVer: String,
        @Header("P2P-Platform") p2pPlatform: String,
        @Header("P2P-Brand") p2pBrand: String,
        @Header("X-Mock-Transfer-Decision") requireBrand: String?,
        @Body body: WebTransferDecisionRequest
    ): Call<WebTransferDecisionResponseV2>

    /**
     * Version 3 sends the same headers and body as version 2 and decodes into the same
     * WebTransferDecisionResponseV2 type. Only the path differs.
     */
    @POST("v3/pier_to_pier/transfer_decision")
    fun makeTransferDecisionV3(
        @Header("Authorization") authorizationHeader: String,
        @Header("P2P-Semantic-Version") p2pSemVer: String,
        @Header("P2P-Platform") p2pPlatform: String,
        @Header("P2P-Brand") p2pBrand: String,
        @Header("X-Mock-Transfer-Decision") requireBrand: String?,
        @Body body: WebTransferDecisionRequest
    ): Call<WebTransferDecisionResponseV2>
}
