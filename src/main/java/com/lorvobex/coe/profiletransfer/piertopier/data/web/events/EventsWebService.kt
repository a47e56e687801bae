/*
 * Posts the engine's events through a Retrofit endpoint with the authorization, version, platform
 * and brand headers, and turns the outcome into a single boolean.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.events

import com.lorvobex.coe.profiletransfer.piertopier.data.web.AuthorizationHeaderFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.squareup.moshi.Json
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Sends the engine's events to the transfer service. */
class EventsWebService {
    /**
     * Retrofit builds the implementation of this interface; the path is resolved against the base
     * URL given to the client.
     */
    internal interface EndPoint {
        /**
         * Relative path, appended to the configured base URL.
         */
        @POST("v1/pier_to_pier/events")
        fun sendEvents(
            @Header("Authorization") authorizationHeader: String,
            @Header("P2P-Semantic-Version") p2pSemVer: String,
            @Header("P2P-Platform") p2pPlatform: String,
            @Header("P2P-Brand") p2pBrand: String,
            @Body events: WebEventsRequest,
        ): Call<Unit>
    }

    /**
     * created_at and context_id are serialised in snake_case; the other fields keep their Kotlin
     * names.
     */
    data class WebEvent(
        val id: UUID,
        val name: String,
        val properties: Map<String, String>,
        @Json(name = "created_at") val createdAt: Instant,
        @Json(name = "context_id") val contextId: UUID,
    )

    /**
     * Sent as an object with one events array.
     */
    data class WebEventsRequest(val events: List<WebEvent>)

    /** True when the service took the events. */
    fun sendEvents(baseUrl: HttpUrl, brandId: UUID, accessToken: DomainAccessToken, encryptionMode: BodyEncryptionMode.KnownMode, body: WebEventsRequest): Boolean = try {
        /**
         * A Retrofit client for this base URL and encryption mode is obtained on each call, and
         * execute blocks the calling thread until the answer arrives. Only a status equal to
         * HttpStatus.Ok counts as success; any other code gives false.
         */
        RetrofitClientFactory.instanceFor(baseUrl, encryptionMode).create(EndPoint::class.java)
            .sendEvents(AuthorizationHeaderFactory.authorizationHeaderFor(accessToken), "3.1.1", "android", brandId.toString(), body)
            .execute().code() == HttpStatus.Ok
    } catch (e: CancellationException) {
        // Rethrown so that cancellation reaches the caller instead of reading as a failed send.
        throw e
    } catch (e: Exception) {
        // Network errors, serialisation errors and exceptions from the encryption interceptor all
        // become false.
        false
    }
}
