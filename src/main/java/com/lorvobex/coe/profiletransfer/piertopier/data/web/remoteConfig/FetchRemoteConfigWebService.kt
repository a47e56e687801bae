/*
 * Fetches a brand's remote settings with a GET that carries only the three P2P headers and no
 * Authorization, under the caller's encryption mode. The call runs synchronously. A non-Ok status,
 * an empty body and any exception other than cancellation all end as null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig

import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.dto.RemoteConfigurationResponse
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/** The transfer service's settings for a brand. */
class FetchRemoteConfigWebService {
    internal interface EndPoint {
        @GET("v1/pier_to_pier/remote_config")
        fun fetchRemoteConfig(
            @Header("P2P-Semantic-Version") p2pSemVer: String,
            @Header("P2P-Platform") p2pPlatform: String,
            @Header("P2P-Brand") p2pBrand: String,
        ): Call<RemoteConfigurationResponse>
    }

    /** Null when the service gives none. */
    internal fun fetchRemoteConfig(baseUrl: HttpUrl, brandId: UUID, encryptionMode: BodyEncryptionMode.KnownMode): RemoteConfigurationResponse? = try {
        // A new Retrofit interface is created from RetrofitClientFactory's instance on every call.
        // The brand UUID is sent in P2P-Brand as its string form.
        val result = RetrofitClientFactory.instanceFor(baseUrl, encryptionMode).create(EndPoint::class.java)
            .fetchRemoteConfig("3.1.1", "android", brandId.toString()).execute()
        result.body()?.takeIf { result.code() == HttpStatus.Ok }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of reading as a missing
        // config.
        throw e
    } catch (e: Exception) {
        null
    }
}
