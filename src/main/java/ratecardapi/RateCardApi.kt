/*
 * Retrofit suspend calls that return Response, so an HTTP error code does not throw and callers
 * check the status and body themselves.
 */
package ratecardapi

import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRatesRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit calls of the rate card endpoints. */
interface RateCardApi {
    /**
     * Sends the rate card request as the JSON body.
     */
    @POST("/api/ratecards/deepsearch")
    suspend fun postRateCardDeepSearch(@Body request: RateCardRequestDto): Response<RateCardResponseDto>

    /**
     * Each rateCardTypes item becomes its own query parameter, so [1, 2] sends
     * rateCardTypes=1&rateCardTypes=2.
     */
    @GET("/api/ratecards/subscriptiontagline")
    suspend fun getSubscriptionTagline(
        @Query("catalog") catalog: Int,
        @Query("rateCardTypes") rateCardTypes: List<Int>,
        @Query("sourceEvent") sourceEvent: String,
        @Query("catalogType") catalogType: Int,
        @Query("areaId") areaId: Int,
    ): Response<SubscriptionTaglineResponseDto>

    /**
     * Takes the same five query parameters as the tagline call.
     */
    @GET("/api/ratecards/subscriptionfeatures")
    suspend fun getSubscriptionFeatures(
        @Query("catalog") catalog: Int,
        @Query("rateCardTypes") rateCardTypes: List<Int>,
        @Query("sourceEvent") sourceEvent: String,
        @Query("catalogType") catalogType: Int,
        @Query("areaId") areaId: Int,
    ): Response<SubscriptionFeaturesResponseDto>

    /**
     * Posts the tracked rates; Void? means no response body is read.
     */
    @POST("/api/ratecards/trackrates")
    suspend fun postTrackRates(@Body request: TrackRatesRequestDto): Response<Void?>
}
