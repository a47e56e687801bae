package app.network.noauth

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

/**
 * Requests a URL with the X-Ignore-Auth header set.
 */
interface IgnoreAuthApi {
    /**
     * Every call sends X-Ignore-Auth: true, and callers cannot turn that header off.
     */
    @GET
    @Headers("X-Ignore-Auth: true")
    suspend fun fetch(
        @Url url: String,
    ): Response<Void>
}
