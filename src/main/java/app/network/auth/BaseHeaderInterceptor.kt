/*
 * Supplies shared request headers to interceptor subclasses, which call addCommonHeaders on their
 * request builder before building it.
 */
package app.network.auth

import app.network.config.NetworkConfig
import com.aa.swipe.network.id.AppId
import okhttp3.Interceptor
import okhttp3.Request
import java.util.Locale

abstract class BaseHeaderInterceptor : Interceptor {

    fun addCommonHeaders(
        requestBuilder: Request.Builder,
        networkConfig: NetworkConfig,
        appIdProvider: AppId,
    ) {
        val umidHeader =
            appIdProvider
                .appId
                .value
                .umid
        // A blank UMID is skipped, so the header is left out rather than sent empty.
        if (umidHeader.isNotBlank()) {
            requestBuilder.addHeader("UMID", umidHeader)
        }
        // Formats the default locale as language-country, for example en-US; an empty country
        // leaves a trailing dash, as in en-. Locale.US keeps the formatting itself independent of
        // the device locale.
        val language =
            String.format(
                Locale.US,
                "%s-%s",
                Locale.getDefault().language,
                Locale.getDefault().country,
            )
        requestBuilder.addHeader("Accept-Language", language)
        requestBuilder.addHeader("User-Agent", networkConfig.userAgent)
    }

    companion object {
        const val SITECODE = "sitecode"
    }
}
