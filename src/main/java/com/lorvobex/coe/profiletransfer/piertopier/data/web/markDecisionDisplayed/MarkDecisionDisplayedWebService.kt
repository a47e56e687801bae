/*
 * Sends one authenticated POST per call, with the decision id and presentation source as its body,
 * and reduces the outcome to a boolean. Each call gets a Retrofit client from
 * RetrofitClientFactory for the given base URL and encryption mode. The call runs synchronously
 * through execute().
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed

import com.lorvobex.coe.profiletransfer.piertopier.data.web.AuthorizationHeaderFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.squareup.moshi.Json
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Tells the transfer service where a decision's modal (or companion ad) was shown. */
class MarkDecisionDisplayedWebService {
    /**
     * Retrofit interface for the endpoint. The Authorization header and the three P2P headers are
     * all filled in by markDisplayed below rather than by its callers.
     */
    internal interface EndPoint {
        @POST("v1/pier_to_pier/mark_decision_displayed")
        fun markDisplayed(
            @Header("Authorization") authorizationHeader: String,
            @Header("P2P-Semantic-Version") p2pSemVer: String,
            @Header("P2P-Platform") p2pPlatform: String,
            @Header("P2P-Brand") p2pBrand: String,
            @Body body: WebMarkDecisionDisplayedRequest,
        ): Call<Unit>
    }

    /**
     * Moshi writes the two fields under the wire names decision_id and presentation_source.
     */
    data class WebMarkDecisionDisplayedRequest(
        @Json(name = "decision_id") val decisionId: UUID,
        @Json(name = "presentation_source") val presentationSource: PresentationSource,
    )

    /** True when the service recorded it. */
    fun markDisplayed(baseUrl: HttpUrl, brandId: UUID, accessToken: DomainAccessToken, encryptionMode: BodyEncryptionMode.KnownMode, body: WebMarkDecisionDisplayedRequest): Boolean = try {
        /**
         * Only a status equal to HttpStatus.Ok counts as recorded. Any other code gives false, as
         * does any exception from building the client, creating the interface or running the call.
         * The brand UUID is sent as its string form.
         */
        RetrofitClientFactory.instanceFor(baseUrl, encryptionMode).create(EndPoint::class.java)
            .markDisplayed(AuthorizationHeaderFactory.authorizationHeaderFor(accessToken), "3.1.1", "android", brandId.toString(), body)
            .execute().code() == HttpStatus.Ok
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled caller is not reported as a plain false.
        throw e
    } catch (e: Exception) {
        false
    }
}
