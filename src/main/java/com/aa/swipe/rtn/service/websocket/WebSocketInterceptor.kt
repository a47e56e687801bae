package com.aa.swipe.rtn.service.websocket

import app.network.auth.BaseHeaderInterceptor
import app.network.config.NetworkConfig
import auth.token.TokenManager
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.UserIdProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The real-time connection's handshake: the request's path goes to the RTN service ([NetworkConfig.getRtnUrl]),
 * as the signed-in member (their token and user id) with the app's common headers.
 */
class WebSocketInterceptor(
    private val credentialsManager: TokenManager,
    private val userIdProvider: UserIdProvider,
    private val appIdProvider: AppId,
    private val networkConfig: NetworkConfig,
) : BaseHeaderInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val rtn = networkConfig.getRtnUrl().toHttpUrl()
        val url = request.url.newBuilder().scheme(rtn.scheme).host(rtn.host).port(rtn.port)
            .encodedPath(rtn.encodedPath.trimEnd('/') + request.url.encodedPath)
            .build()
        val builder = request.newBuilder().url(url)
            .header("Authorization", credentialsManager.getApiKey())
            .header("UserId", userIdProvider.getUserId())
        addCommonHeaders(builder, networkConfig, appIdProvider)
        return chain.proceed(builder.build())
    }
}
