/*
 * Declares the Retrofit POST that sends a start-transfer request with authorization, version,
 * platform and brand headers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferResponse

internal interface StartTransferEndPoint {

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @POST("v1/pier_to_pier/start_transfer")
    fun startTransfer(
        @Header("Authorization") authorizationHeader: String,
        @Header("P2P-Semantic-Version") p2pSemVer: String,
        @Header("P2P-Platform") p2pPlatform: String,
        @Header("P2P-Brand") p2pBrand: String,
        @Body transfer: WebStartTransferRequest,
    ): Call<WebStartTransferResponse>
}
