package com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp

import okhttp3.HttpUrl
import okhttp3.ResponseBody

/**
 * Fetches an asset URL. Success carries the response body, while Error is a singleton with no
 * detail.
 */
interface RemoteWebAppWebService {
    suspend fun getRemoteWebApp(assetUrl: HttpUrl): Response

    sealed class Response {

        object Error: Response()

        data class Success(val body: ResponseBody): Response()
    }
}
