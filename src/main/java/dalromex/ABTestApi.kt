/*
 * Retrofit interface with one suspend GET call that returns a list of A/B test items and sends
 * Accept-Version 1.
 */
package dalromex

import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface ABTestApi {
    @Headers("Accept-Version: 1")
    @GET("/api/dalromex")
    suspend fun fetchDalroMex(): Response<List<ABTestResponseItem>>
}
