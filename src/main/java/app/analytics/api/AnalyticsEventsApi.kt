/*
 * Retrofit interface that sends analytics payloads to the backend as suspend POST calls. Each call
 * returns the raw Retrofit Response, so callers check the status themselves. Every request sets an
 * Accept-Version header. Only the application-event endpoint asks for version 2, and only it
 * returns a parsed body.
 */
package app.analytics.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventDto
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.model.TrackApplicationEventV2PostResponse

interface AnalyticsEventsApi {

    @Headers("Accept-Version: 1")
    @POST("/api/interstitialevents")
    suspend fun postInterstitialEvent(
        @Body body: InterstitialEventDto,
    ): Response<Unit>

    /**
     * One request carries the whole list of user-activity items, so several events go out in a
     * single call.
     */
    @Headers("Accept-Version: 1")
    @POST("/api/useractivityevents")
    suspend fun postUserActivityEvents(
        @Body userActivityEventsPostRequestItems: List<UserActivityEventsPostRequestItem>,
    ): Response<Void>

    @Headers("Accept-Version: 2")
    @POST("/api/applicationeventtracking")
    suspend fun postApplicationEvent(
        @Body data: NotificationEventsPostRequestItem,
    ): Response<TrackApplicationEventV2PostResponse>
}
