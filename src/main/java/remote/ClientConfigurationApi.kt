package remote

import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClientConfigurationApi {
    /** The entries named in [names] (comma separated); no maxResults parameter when null. */
    @GET("/api/clientconfiguration")
    suspend fun fetchClientConfiguration(
        @Query("names") names: List<String>,
        @Query("maxResults") maxResults: Int?,
    ): Response<ClientConfigurationResult>
}
