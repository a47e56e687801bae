package app.analytics.api

import Oj.w_2
import Qj.a_2
import Qj.k_2
import Qj.o_2
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventDto
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.model.TrackApplicationEventV2PostResponse

/**
 * Each endpoint sends one version string in its header, so the versions differ per call.
 */
interface AnalyticsEventsApi {

    @k_2("Accept-Version: 1")
    @o_2("/api/interstitialevents")
    suspend fun postInterstitialEvent(
        @a_2 body: InterstitialEventDto,
    ): w_2<Unit>

    /**
     * Takes a list, so several user activity events go out in one request.
     */
    @k_2("Accept-Version: 1")
    @o_2("/api/useractivityevents")
    suspend fun postUserActivityEvents(
        @a_2 userActivityEventsPostRequestItems: List<UserActivityEventsPostRequestItem>,
    ): w_2<Void>

    /**
     * Only this endpoint asks for version 2; the other two ask for version 1.
     */
    @k_2("Accept-Version: 2")
    @o_2("/api/applicationeventtracking")
    suspend fun postApplicationEvent(
        @a_2 data: NotificationEventsPostRequestItem,
    ): w_2<TrackApplicationEventV2PostResponse>
}
