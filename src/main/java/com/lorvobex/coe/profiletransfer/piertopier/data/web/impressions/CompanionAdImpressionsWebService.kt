/*
 * Records a companion ad impression with the transfer service. It posts the decision id through a
 * Retrofit endpoint with the same headers as the other transfer requests, and reduces the outcome
 * to a boolean.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions

import com.lorvobex.coe.profiletransfer.piertopier.data.web.AuthorizationHeaderFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.squareup.moshi.Json
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Tells the transfer service a companion ad was shown. */
class CompanionAdImpressionsWebService {
    /**
     * Retrofit builds the implementation of this interface; the path is relative to the client's
     * base URL.
     */
    internal interface EndPoint {
        /**
         * Appended to the configured base URL.
         */
        @POST("v1/pier_to_pier/companion_ad_impression")
        fun recordImpression(
            @Header("Authorization") authorizationHeader: String,
            @Header("P2P-Semantic-Version") p2pSemVer: String,
            @Header("P2P-Platform") p2pPlatform: String,
            @Header("P2P-Brand") p2pBrand: String,
            @Body body: WebCompanionAdImpressionRequest,
        ): Call<Unit>
    }

    /**
     * Serialised as a single decision_id field.
     */
    data class WebCompanionAdImpressionRequest(@Json(name = "decision_id") val decisionId: UUID)

    /** True when the service recorded it. */
    fun recordImpression(baseUrl: HttpUrl, brandId: UUID, accessToken: DomainAccessToken, encryptionMode: BodyEncryptionMode.KnownMode, body: WebCompanionAdImpressionRequest): Boolean = try {
        /**
         * A client is obtained per call for this URL and mode, and execute blocks the calling
         * thread. Only a status equal to HttpStatus.Ok is true; every other code is false.
         */
        RetrofitClientFactory.instanceFor(baseUrl, encryptionMode).create(EndPoint::class.java)
            .recordImpression(AuthorizationHeaderFactory.authorizationHeaderFor(accessToken), "3.1.1", "android", brandId.toString(), body)
            .execute().code() == HttpStatus.Ok
    } catch (e: CancellationException) {
        // Rethrown so that cancellation propagates instead of reading as an unrecorded impression.
        throw e
    } catch (e: Exception) {
        // Network errors, serialisation errors and exceptions from the encryption interceptor all
        // become false.
        false
    }
}
