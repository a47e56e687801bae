/*
 * Retrofit interface for marketing privacy consents. The POST saves a consent list, and two GETs
 * read the same endpoint, the second sending a caller-supplied Authorization header. Every call
 * asks for Accept-Version 1 and returns a nullable Response.
 */
package privacy.api

import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PrivacyConsentApi {
    @Headers("Accept-Version: 1")
    @POST("/api/marketing/privacyconsents")
    suspend fun saveConsents(@Body body: SaveConsentListDto): Response<PrivacyConsentResult>?

    @Headers("Accept-Version: 1")
    @GET("/api/marketing/privacyconsents")
    suspend fun fetchConsents(): Response<PrivacyConsentResult>?

    @Headers("Accept-Version: 1")
    @GET("/api/marketing/privacyconsents")
    suspend fun getConsents(@Header("Authorization") authorization: String): Response<PrivacyConsentResult>?
}
