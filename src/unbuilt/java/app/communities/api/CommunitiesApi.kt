package app.communities.api

import Oj.w_2
import Qj.a_2
import Qj.b_2
import Qj.f_2
import Qj.o_2
import Qj.p_2
import Qj.t_2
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
         * Shares its path with getSpaceActiveCount, which adds a spaceId; this variant sends no
         * spaceId.
         */
        @f_2("/services/communities/spaces/active-count")
        suspend fun getActiveSpaceCounts(): w_2<List<ActiveIndicatorsDto>>

        @f_2("/services/communities/activity-feed/counts")
        suspend fun getActivityFeedCounts(): w_2<CommunitiesCountsDto>

        /**
         * count is always sent; lastActivityId may be null.
         */
        @f_2("/services/communities/activity-feed")
        suspend fun getActivityFeed(
                @t_2("count") count: Int,
                @t_2("lastActivityId") lastActivityId: Int?
        ): w_2<InAppNotificationPageDto>

        /**
         * Same path as getActivityFeed, but under p_2 and carrying the read payload via a_2.
         */
        @p_2("/services/communities/activity-feed")
        suspend fun updateActivityFeedRead(
                @a_2 notificationReadPayload: InAppNotificationReadPayloadDto
        ): w_2<Unit>

        @f_2("/services/communities/safety/report-message-types")
        suspend fun getReportMessageTypes(): w_2<List<String>>

        @o_2("/services/communities/safety/report-message")
        suspend fun reportMessage(@a_2 payload: ReportMessagePayloadDto): w_2<Unit>

        /**
         * reportUser and blockUser live under /api/affinity, not /services/communities like the
         * other calls here.
         */
        @o_2("/api/affinity/communitiescomplaint")
        suspend fun reportUser(@a_2 reportUser: CommunitiesReportUserRequestDto): w_2<Unit>

        @o_2("/api/affinity/communitiesblock")
        suspend fun blockUser(@a_2 blockUser: CommunitiesBlockUserRequestDto): w_2<Unit>

        @f_2("/services/communities/safety/report-concern-types")
        suspend fun getReportConcernTypes(): w_2<List<CommunitiesReportConcernTypeDto>>

        @o_2("/services/communities/profile")
        suspend fun createProfile(@a_2 createUserRequest: CommunitiesCreateUserDto): w_2<CreatedCommunitiesUserDto>

        /**
         * Takes no arguments, so only the path is sent from here.
         */
        @p_2("/services/communities/profile")
        suspend fun updateProfile(): w_2<Unit>

        @o_2("/services/communities/session/connect")
        suspend fun connectSession(): w_2<CommunitiesUserDto>

        @f_2("/services/communities/profile/spaces/list")
        suspend fun listProfileSpaces(): w_2<List<GroupSpaceDto>>

        /**
         * Same endpoint as [listProfileSpaces], queried with a [spaceId].
         */
        @f_2("/services/communities/profile/spaces/list")
        suspend fun getSpaceGroups(
                @t_2("spaceId") spaceId: String
        ): w_2<List<GroupSpaceDto>>

        /**
         * followSpace carries the space id in a CommunitiesSpaceIdRequestDto, while unfollowSpace
         * on the same path passes it as the spaceId parameter.
         */
        @o_2("/services/communities/profile/spaces/follow")
        suspend fun followSpace(
                @a_2 request: CommunitiesSpaceIdRequestDto
        ): w_2<Unit>

        @b_2("/services/communities/profile/spaces/follow")
        suspend fun unfollowSpace(
                @t_2("spaceId") spaceId: String
        ): w_2<Unit>

        @f_2("/services/communities/spaces/active-count")
        suspend fun getSpaceActiveCount(@t_2("spaceId") spaceId: String): w_2<List<ActiveIndicatorsDto>>

        /**
         * Three calls share this path: activateSpace and updateActiveSpace send a
         * CommunitiesSpaceIdRequestDto, deactivateSpace passes only spaceId.
         */
        @o_2("/services/communities/spaces/active")
        suspend fun activateSpace(@a_2 request: CommunitiesSpaceIdRequestDto): w_2<Unit>

        @p_2("/services/communities/spaces/active")
        suspend fun updateActiveSpace(@a_2 request: CommunitiesSpaceIdRequestDto): w_2<Unit>

        @b_2("/services/communities/spaces/active")
        suspend fun deactivateSpace(@t_2("spaceId") spaceId: String): w_2<Unit>
}
