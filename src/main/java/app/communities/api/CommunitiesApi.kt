/*
 * Declares the communities HTTP endpoints as Retrofit suspend functions, each returning a Response
 * wrapper so callers check the status and body themselves rather than having error status codes
 * thrown. Several paths are shared: the same URL appears under different verbs, or with and
 * without a spaceId query, and Retrofit tells these calls apart only by method and parameters.
 */
package app.communities.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.aa.swipe.communities.network.dto.ActiveIndicatorsDto
import com.aa.swipe.communities.network.dto.CommunitiesBlockUserRequestDto
import com.aa.swipe.communities.network.dto.CommunitiesCountsDto
import com.aa.swipe.communities.network.dto.CommunitiesCreateUserDto
import com.aa.swipe.communities.network.dto.CommunitiesReportConcernTypeDto
import com.aa.swipe.communities.network.dto.CommunitiesReportUserRequestDto
import com.aa.swipe.communities.network.dto.CommunitiesSpaceIdRequestDto
import com.aa.swipe.communities.network.dto.CommunitiesUserDto
import com.aa.swipe.communities.network.dto.CreatedCommunitiesUserDto
import com.aa.swipe.communities.network.dto.GroupSpaceDto
import com.aa.swipe.communities.network.dto.InAppNotificationPageDto
import com.aa.swipe.communities.network.dto.InAppNotificationReadPayloadDto
import com.aa.swipe.communities.network.dto.ReportMessagePayloadDto

interface CommunitiesApi {
        /**
         * Sends no spaceId; getActiveIndicators hits this same path filtered to a single space.
         */
        @GET("/services/communities/spaces/active-count")
        suspend fun getAllActiveIndicators(): Response<List<ActiveIndicatorsDto>>

        @GET("/services/communities/activity-feed/counts")
        suspend fun getCommunitiesCounts(): Response<CommunitiesCountsDto>

        /**
         * Retrofit leaves a null lastActivityId out of the URL, so only count is sent in that
         * case.
         */
        @GET("/services/communities/activity-feed")
        suspend fun getInAppNotifications(
                @Query("count") count: Int,
                @Query("lastActivityId") lastActivityId: Int?
        ): Response<InAppNotificationPageDto>

        /**
         * Same path as getActivityFeed, but under @PUT and carrying the read payload via @Body.
         */
        @PUT("/services/communities/activity-feed")
        suspend fun markNotificationsRead(
                @Body notificationReadPayload: InAppNotificationReadPayloadDto
        ): Response<Unit>

        /**
         * Returns the concern keys as bare strings, while getReportConcernTypes returns typed DTOs
         * from a sibling path.
         */
        @GET("/services/communities/safety/report-message-types")
        suspend fun getReportConcernKeys(): Response<List<String>>

        @POST("/services/communities/safety/report-message")
        suspend fun reportMessage(@Body payload: ReportMessagePayloadDto): Response<Unit>

        /**
         * The leading slash resolves against the host root, so this affinity path ignores any path
         * segment in the base URL, as do all paths in this interface.
         */
        @POST("/api/affinity/communitiescomplaint")
        suspend fun reportUser(@Body reportUser: CommunitiesReportUserRequestDto): Response<Unit>

        @POST("/api/affinity/communitiesblock")
        suspend fun blockUser(@Body blockUser: CommunitiesBlockUserRequestDto): Response<Unit>

        @GET("/services/communities/safety/report-concern-types")
        suspend fun getReportConcernTypes(): Response<List<CommunitiesReportConcernTypeDto>>

        @POST("/services/communities/profile")
        suspend fun createUser(@Body createUserRequest: CommunitiesCreateUserDto): Response<CreatedCommunitiesUserDto>

        /**
         * PUT on the profile path with no body; createUser uses POST on the same path.
         */
        @PUT("/services/communities/profile")
        suspend fun clearCommunities(): Response<Unit>

        @POST("/services/communities/session/connect")
        suspend fun getCommunitiesUser(): Response<CommunitiesUserDto>

        @GET("/services/communities/profile/spaces/list")
        suspend fun getAllGroupSpaces(): Response<List<GroupSpaceDto>>

        /**
         * Same endpoint as [listProfileSpaces], queried with a [spaceId].
         */
        @GET("/services/communities/profile/spaces/list")
        suspend fun getGroupSpaces(
                @Query("spaceId") spaceId: String
        ): Response<List<GroupSpaceDto>>

        @POST("/services/communities/profile/spaces/follow")
        suspend fun submitSpaceRequest(
                @Body request: CommunitiesSpaceIdRequestDto
        ): Response<Unit>

        @DELETE("/services/communities/profile/spaces/follow")
        suspend fun submitSpaceId(
                @Query("spaceId") spaceId: String
        ): Response<Unit>

        @GET("/services/communities/spaces/active-count")
        suspend fun getActiveIndicators(@Query("spaceId") spaceId: String): Response<List<ActiveIndicatorsDto>>

        /**
         * POST, PUT and DELETE share the spaces/active path; the first two send the id in a body
         * and the DELETE sends it as a query.
         */
        @POST("/services/communities/spaces/active")
        suspend fun archiveSpace(@Body request: CommunitiesSpaceIdRequestDto): Response<Unit>

        @PUT("/services/communities/spaces/active")
        suspend fun removeSpace(@Body request: CommunitiesSpaceIdRequestDto): Response<Unit>

        @DELETE("/services/communities/spaces/active")
        suspend fun deleteSpace(@Query("spaceId") spaceId: String): Response<Unit>
}
