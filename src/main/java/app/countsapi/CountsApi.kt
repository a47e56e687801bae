package app.countsapi

import com.aa.swipe.network.domains.counts.model.Counts
import retrofit2.Response
import retrofit2.http.GET

/** The signed-in user's badge counts. */
interface CountsApi {
    @GET("/api/counts")
    suspend fun fetchCounts(): Response<Counts>
}
