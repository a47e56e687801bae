package com.aa.swipe.network.retrofit

import okhttp3.Headers

/**
 * Outcome of one backend call: the body on success; the HTTP code, message and the server's
 * parsed error body on failure.
 */
class ApiResponse<T>(
    val status: Status,
    val data: T?,
    val code: Int? = null,
    val message: String? = null,
    val error: ApiError? = null,
    val headers: Headers? = null,
) {
    enum class Status { LOADING, SUCCESS, FAILED, CANCELLED }

    val isSuccessful: Boolean get() = status == Status.SUCCESS

    /** Error body the backend sends with a failed call. */
    data class ApiError(
        val errorCode: String? = null,
        val message: String? = null,
        val description: String? = null,
    )

    companion object {
        fun <T> success(data: T?, code: Int? = 200, headers: Headers? = null): ApiResponse<T> =
            ApiResponse(Status.SUCCESS, data, code, null, null, headers)

        fun <T> error(
            message: String?,
            data: T? = null,
            code: Int? = null,
            error: ApiError? = null,
            headers: Headers? = null,
        ): ApiResponse<T> = ApiResponse(Status.FAILED, data, code, message, error, headers)

        fun <T> loading(data: T? = null): ApiResponse<T> = ApiResponse(Status.LOADING, data)
    }
}
