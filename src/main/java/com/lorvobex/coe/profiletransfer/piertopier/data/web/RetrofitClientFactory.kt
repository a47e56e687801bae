/*
 * Builds a new Retrofit instance for one base URL and body encryption mode, with a Moshi converter
 * and a new OkHttp client. The only time limit on that client is the overall call timeout.
 * Encrypted modes add their interceptor to the client, while other known modes send bodies exactly
 * as the converter writes them.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

object RetrofitClientFactory {
    /**
     * Limits the whole call in seconds, because the per-phase timeouts below are turned off.
     */
    private const val callTimeout: Long = 110

    fun instanceFor(baseUrl: HttpUrl, bodyEncryptionMode: BodyEncryptionMode.KnownMode): Retrofit {
        val moshi = MoshiFactory.createMoshi()

        // In OkHttp a zero disables the connect, read and write timeouts, so only callTimeout can
        // end a slow call.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .callTimeout(callTimeout, TimeUnit.SECONDS)
            .apply {
                // Only encrypted modes intercept request and response bodies
                if (bodyEncryptionMode is BodyEncryptionMode.Encrypted) {
                    addInterceptor(bodyEncryptionMode.interceptor)
                }
            }

        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

}
