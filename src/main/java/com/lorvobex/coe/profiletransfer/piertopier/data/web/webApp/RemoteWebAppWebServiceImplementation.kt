/*
 * Downloads the assets with a Retrofit client built on each call from the URL's scheme and host,
 * with no body encryption, and runs the request synchronously. Only an HTTP 200 with a non-null
 * body counts as success. Other status codes, IO failures and any other exception all map to the
 * single Error value, while cancellation is rethrown.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp

import android.util.Log
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import okhttp3.HttpUrl
import java.io.IOException
import java.util.concurrent.CancellationException

class RemoteWebAppWebServiceImplementation(): RemoteWebAppWebService {

    // Base URL made of the asset URL's scheme and host only
    private fun buildBaseUrl(assetUrl: HttpUrl) =
        HttpUrl
            .Builder()
            .scheme(assetUrl.scheme)
            .host(assetUrl.host)
            .build()

    override suspend fun getRemoteWebApp(
        assetUrl: HttpUrl
    ): RemoteWebAppWebService.Response {
        val response = try {
            val baseUrl = buildBaseUrl(assetUrl)

            val endPoint = RetrofitClientFactory
                .instanceFor(baseUrl, BodyEncryptionMode.None)
                .create(GetRemoteWebAppEndPoint::class.java)

            try {
                // execute() blocks the calling thread, and the body is not read here, so streaming
                // it is left to the caller.
                val serviceResponse = endPoint.getRemoteWebApp(assetUrl).execute()
                val responseBody = serviceResponse.body()

                if (serviceResponse.code() == 200 && responseBody != null) {
                    RemoteWebAppWebService.Response.Success(responseBody)
                } else {
                    RemoteWebAppWebService.Response.Error
                }
            } catch (e: IOException) {
                val tag = this::class.java.simpleName
                Log.e(tag, "serviceResponse", e)
                RemoteWebAppWebService.Response.Error
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RemoteWebAppWebService.Response.Error
        }

        return response
    }
}
