/*
 * Declares the Retrofit POST calls that complete a pier-to-pier transfer. Each call sends the same
 * headers (bearer token, version, platform, brand and webhook override) along with a JSON body.
 * The two calls differ only in the path version. The web service implementation in this package
 * calls confirmV3.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferResponse

interface ConfirmTransferEndPoint {

    /**
     * Version 1 path, whose response parses into the same type as the version 3 call.
     */
    @POST("v1/pier_to_pier/complete_transfer")
    fun confirm(
        @Header("Authorization") authorizationHeader: String,
        @Header("P2P-Semantic-Version") p2pSemVer: String,
        @Header("P2P-Platform") p2pPlatform: String,
        @Header("P2P-Brand") p2pBrand: String,
        @Header("X-Override-Webhook-Target") p2pTestingTarget: Boolean,
        @Body transfer: WebConfirmTransferRequest,
    ): Call<WebConfirmTransferResponse>

    /**
     * Retrofit sends the Boolean header in its string form, so false goes out as "false".
     */
    @POST("v3/pier_to_pier/complete_transfer")
    fun confirmV3(
        @Header("Authorization") authorizationHeader: String,
        @Header("P2P-Semantic-Version") p2pSemVer: String,
        @Header("P2P-Platform") p2pPlatform: String,
        @Header("P2P-Brand") p2pBrand: String,
        @Header("X-Override-Webhook-Target") p2pTestingTarget: Boolean,
        @Body transfer: WebConfirmTransferRequest,
    ): Call<WebConfirmTransferResponse>
}
