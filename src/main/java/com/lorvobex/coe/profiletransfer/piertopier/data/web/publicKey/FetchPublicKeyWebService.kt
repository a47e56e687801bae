/*
 * Fetches the service's RSA public key with a GET that sends no Authorization or P2P headers and
 * uses no body encryption. It returns null on any failure other than cancellation.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey

import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.squareup.moshi.Json
import java.security.interfaces.RSAPublicKey
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.GET

/** The transfer service's public key, the one request bodies are encrypted for. */
class FetchPublicKeyWebService {
    internal interface EndPoint {
        @GET("v1/pier_to_pier/public_key")
        fun fetchPublicKey(): Call<WebPublicKeyResponse>
    }

    internal data class WebPublicKeyResponse(@Json(name = "public_key") val publicKey: RSAPublicKey)

    /** Null when the service gives none. */
    fun fetchPublicKey(baseUrl: HttpUrl): RSAPublicKey? = try {
        /**
         * The request passes BodyEncryptionMode.None rather than asking the encryption mode
         * factory. The DI module builds that factory on top of PublicKeyRepository, so fetching
         * the key never goes through the factory that depends on it.
         */
        val result = RetrofitClientFactory.instanceFor(baseUrl, BodyEncryptionMode.None).create(EndPoint::class.java).fetchPublicKey().execute()
        /**
         * A body that comes with a status other than HttpStatus.Ok is dropped. Only an Ok response
         * whose body parsed to a key returns non-null.
         */
        result.body()?.takeIf { result.code() == HttpStatus.Ok }?.publicKey
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
