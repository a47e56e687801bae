/*
 * Wraps the remote communities API for coroutine callers, turning each endpoint call into an
 * ApiResponse through the inherited execute helper. Most methods pass one call straight through.
 * The write operations pass isNeedRetry = true to execute. These are block, report, clear,
 * mark-read, archive, delete and remove. Three reads get back raw lists, which mapResponse
 * reshapes with the companion converters while keeping the status, message, code and headers. The
 * two space-request methods make two network calls in sequence: a submission, then a full group
 * space fetch.
 */
package com.app.swipe.communities.network.service

import javax.inject.Provider
import app.communities.api.CommunitiesApi
import com.squareup.moshi.Moshi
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
import com.aa.swipe.communities.network.dto.GroupSpacesDto
import com.aa.swipe.communities.network.dto.InAppNotificationPageDto
import com.aa.swipe.communities.network.dto.InAppNotificationReadPayloadDto
import com.aa.swipe.communities.network.dto.ReportMessagePayloadDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import notification.NotificationReadType

/**
 * The api used inside each execute block is the base class member built from the provider passed
 * here, not the constructor parameter itself.
 */
class CommunitiesService(
    api: Provider<CommunitiesApi>,
    moshi: Moshi
) : BaseApiRepository<CommunitiesApi>(api, moshi) {

    suspend fun fetchCommunitiesCounts(): ApiResponse<CommunitiesCountsDto> = execute {
        api.getCommunitiesCounts()
    }

    suspend fun fetchAllActiveIndicators(): ApiResponse<List<ActiveIndicatorsDto>> = execute {
        api.getAllActiveIndicators()
    }

    /**
     * The endpoint answers with a list for one space. Only its first element is kept, so an empty
     * list or null data becomes a successful response holding null.
     */
    suspend fun fetchActiveIndicators(spaceId: String): ApiResponse<ActiveIndicatorsDto?> {
        val response = execute {
            api.getActiveIndicators(spaceId) }
        return mapResponse(response) { firstActiveIndicator(it) }
    }

    suspend fun fetchReportConcernKeys(): ApiResponse<List<String>> = execute {
        api.getReportConcernKeys()
    }

    suspend fun fetchReportConcernTypes(): ApiResponse<List<CommunitiesReportConcernTypeDto>> =
        execute {
            api.getReportConcernTypes()
        }

    suspend fun fetchGroupSpaceList(spaceId: String): ApiResponse<GroupSpacesDto?> {
        val response = execute {
            api.getGroupSpaces(spaceId) }
        // A null list from a successful call stays a successful response with null data rather
        // than an empty GroupSpacesDto.
        return mapResponse(response) { toGroupSpacesDtoList(it) }
    }

    suspend fun fetchAllGroupSpaces(): ApiResponse<GroupSpacesDto?> {
        val response = execute {
            api.getAllGroupSpaces() }
        // The converter here is identical to toGroupSpacesDtoList, so this fetch and
        // fetchGroupSpaceList shape their data the same way.
        return mapResponse(response) { toGroupSpacesDto(it) }
    }

    suspend fun blockUser(blockUser: CommunitiesBlockUserRequestDto): ApiResponse<Unit> =
        execute(isNeedRetry = true) {
            api.blockUser(blockUser)
        }

    suspend fun reportUser(reportUser: CommunitiesReportUserRequestDto): ApiResponse<Unit> =
        execute(isNeedRetry = true) {
            api.reportUser(reportUser)
        }

    suspend fun reportMessage(payload: ReportMessagePayloadDto): ApiResponse<Unit> =
        execute(isNeedRetry = true) {
            api.reportMessage(payload)
        }

    suspend fun createUser(createUserRequest: CommunitiesCreateUserDto): ApiResponse<CreatedCommunitiesUserDto> =
        execute {
            api.createUser(createUserRequest)
        }

    suspend fun fetchCommunitiesUser(): ApiResponse<CommunitiesUserDto> =
        execute {
            api.getCommunitiesUser()
        }

    suspend fun clearCommunities(): ApiResponse<Unit> =
        execute(isNeedRetry = true) {
            api.clearCommunities()
        }

    suspend fun fetchInAppNotificationPage(
        count: Int,
        offset: Int?
    ): ApiResponse<InAppNotificationPageDto> = execute {
        api.getInAppNotifications(count, offset)
    }

    suspend fun markAllNotificationsRead(): ApiResponse<Unit> = execute(isNeedRetry = true) {
        // Sends no notification id and true for the second field. markNotificationRead instead
        // sends the given id and false. Both pass the value of NotificationReadType.Read.
        api.markNotificationsRead(
            InAppNotificationReadPayloadDto(
                null,
                true,
                NotificationReadType.Read.value
            )
        )
    }

    suspend fun markNotificationRead(notificationId: Int): ApiResponse<Unit> =
        execute(isNeedRetry = true) {
            api.markNotificationsRead(
                InAppNotificationReadPayloadDto(
                    notificationId,
                    false,
                    NotificationReadType.Read.value
                )
            )
        }

    suspend fun archiveSpace(spaceId: String): ApiResponse<Unit> = execute(isNeedRetry = true) {
        // archiveSpace and removeSpace wrap the id in a request DTO, while deleteSpace passes the
        // raw id string.
        api.archiveSpace(CommunitiesSpaceIdRequestDto(spaceId))
    }

    suspend fun deleteSpace(spaceId: String): ApiResponse<Unit> = execute(isNeedRetry = true) {
        api.deleteSpace(spaceId)
    }

    suspend fun removeSpace(spaceId: String): ApiResponse<Unit> = execute(isNeedRetry = true) {
        api.removeSpace(CommunitiesSpaceIdRequestDto(spaceId))
    }

    // The request's own response is ignored; the refreshed group space list is returned instead.
    suspend fun fetchGroupSpacesById(spaceId: String): ApiResponse<GroupSpacesDto?> {
        // A failed submission is not reported. The caller sees only the outcome of the following
        // fetchAllGroupSpaces call.
        execute {
            api.submitSpaceRequest(CommunitiesSpaceIdRequestDto(spaceId))
        }
        return fetchAllGroupSpaces()
    }

    // The request's own response is ignored; the refreshed group space list is returned instead.
    suspend fun fetchGroupSpaces(spaceId: String): ApiResponse<GroupSpacesDto?> {
        // As with fetchGroupSpacesById, only the later fetch decides whether the caller gets
        // success or error.
        execute {
            api.submitSpaceId(spaceId)
        }
        return fetchAllGroupSpaces()
    }

    /**
     * On success, callback receives the possibly null data and its result becomes the new data,
     * with headers carried over. On failure, the callback is never run and an error is rebuilt
     * from message, code and headers with null data. For example, a successful empty indicator
     * list becomes success(null).
     */
    fun <T, S> mapResponse(
        response: ApiResponse<out T?>,
        callback: (data: T?) -> S?
    ): ApiResponse<S?> {
        if (response.isSuccessful) {
            return ApiResponse.success(callback(response.data), headers = response.headers)
        }
        return ApiResponse.error(response.message, null, response.code, headers = response.headers)
    }

    companion object {
        /**
         * A null list and an empty list both give null.
         */
        fun firstActiveIndicator(list: List<ActiveIndicatorsDto>?): ActiveIndicatorsDto? =
            list?.firstOrNull()

        /**
         * Any non-null list, even an empty one, is wrapped, so only a null list yields null.
         */
        fun toGroupSpacesDtoList(list: List<GroupSpaceDto>?): GroupSpacesDto? =
            list?.let { GroupSpacesDto(it) }

        fun toGroupSpacesDto(list: List<GroupSpaceDto>?): GroupSpacesDto? =
            list?.let { GroupSpacesDto(it) }
    }
}
