/*
 * Rewrites the headers of each outgoing OkHttp request before passing it down the chain. A request
 * carrying the X-Ignore-Auth marker has only that marker removed and gets no auth or shared
 * headers. Every other request gets an API key Authorization header plus the shared headers.
 */
package app.network.auth

import app.network.config.NetworkConfig
import auth.token.TokenManager
import com.aa.swipe.network.id.AppId
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AuthHeaderInterceptor(
    private val credentialsManager: TokenManager,
    private val networkConfig: NetworkConfig,
    private val appIdProvider: AppId,
) : app.network.auth.BaseHeaderInterceptor() {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()

        if (originalRequest.header("X-Ignore-Auth") != null) {
            builder.removeHeader("X-Ignore-Auth")
        } else {
            // This check comes first because addHeader appends, so an existing Authorization
            // header would otherwise be duplicated.
            if (originalRequest.header("Authorization") == null) {
                builder.addHeader("Authorization", credentialsManager.getApiKey())
            }
            // Base class adds the UMID, Accept-Language and User-Agent headers
            addCommonHeaders(builder, networkConfig, appIdProvider)
        }

        return chain.proceed(builder.build())
    }
}
