/*
 * Callers branch on ApiResponse.status instead of catching. HTTP errors become FAILED with the
 * server's parsed error body, while connection and runtime failures become FAILED with the
 * exception message.
 */
package com.aa.swipe.network.retrofit

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.CancellationException
import javax.inject.Provider
import retrofit2.Response

/**
 * Base of every service wrapper: runs one Retrofit call of [Api] and turns its outcome into an
 * [ApiResponse]. A call marked isNeedRetry (one that changes server state) is sent once more when
 * the connection fails.
 */
abstract class BaseApiRepository<Api>(
    private val apiProvider: Provider<Api>,
    protected val moshi: Moshi,
) {
    /**
     * Read from the Provider on every access, never cached here.
     */
    protected val api: Api get() = apiProvider.get()

    suspend fun <T> execute(
        isNeedRetry: Boolean = false,
        call: suspend () -> Response<out T>,
    ): ApiResponse<T> =
        try {
            toApiResponse(call())
        } catch (e: IOException) {
            // The retry passes false, so a call is sent at most twice.
            if (isNeedRetry) execute(false, call) else ApiResponse.error(e.message)
        } catch (e: CancellationException) {
            // Kotlin's CancellationException is a RuntimeException. If the catch below took it,
            // cancellation would turn into an error result and the coroutine's cancellation would
            // be hidden.
            throw e
        } catch (e: RuntimeException) {
            ApiResponse.error(e.message)
        }

    private fun <T> toApiResponse(response: Response<out T>): ApiResponse<T> {
        if (response.isSuccessful) {
            return ApiResponse.success(response.body(), response.code(), response.headers())
        }
        val error = parseError(response.errorBody()?.string())
        // The message prefers the body's message field, then the HTTP reason phrase.
        return ApiResponse.error(
            error?.message ?: response.message(),
            null,
            response.code(),
            error,
            response.headers(),
        )
    }

    private fun parseError(body: String?): ApiResponse.ApiError? {
        if (body.isNullOrBlank()) return null
        val map = try {
            // Moshi reads numbers as Double, so an errorCode of 42 becomes "42.0". A body that is
            // not a JSON object throws and is read as null.
            moshi.adapter<Map<String, Any?>>(
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            ).fromJson(body)
        } catch (e: Exception) {
            null
        } ?: return null
        return ApiResponse.ApiError(
            map["errorCode"]?.toString(),
            map["message"]?.toString(),
            map["description"]?.toString(),
        )
    }
}
