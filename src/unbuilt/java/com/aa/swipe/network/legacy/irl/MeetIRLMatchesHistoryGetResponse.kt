/*
 * Models a paged history response decoded by Moshi, where each JSON key maps one-to-one to a
 * constructor property through @Json. Profile fields for one user sit beside paging fields
 * (pageIndex, pageOffset, pageSize, totalItems, maxResults) and a list of
 * MeetIRLMatchesHistoryGetResponseItem entries.
 */
package com.aa.swipe.network.legacy.irl

import com.aa.swipe.network.domains.profile.model.Gender
import ud.PhotoUriType
import com.squareup.moshi.Json

/**
 * The Strings, gender, primaryPhotoUriType and maxResults are nullable, while the Booleans, the
 * other Ints and the items list are declared non-null, so callers read those without null checks.
 */
public data class MeetIRLMatchesHistoryGetResponse(
    @Json(name = "userId") val userId: String?,
    @Json(name = "age") val age: Int,
    @Json(name = "handle") val handle: String?,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "isContactBlocked") val isContactBlocked: Boolean,
    @Json(name = "isProfileHidden") val isProfileHidden: Boolean,
    @Json(name = "canSendMessage") val canSendMessage: Boolean,
    @Json(name = "isMutual") val isMutual: Boolean,
    @Json(name = "isSoftInteractionsOnly") val isSoftInteractionsOnly: Boolean,
    @Json(name = "isSuperLikeReceived") val isSuperLikeReceived: Boolean,
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType") val primaryPhotoUriType: PhotoUriType?,
    @Json(name = "exchangeCount") val exchangeCount: Int,
    @Json(name = "trackingId") val trackingId: String?,
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "pageIndex") val pageIndex: Int,
    @Json(name = "pageOffset") val pageOffset: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "shouldShowSafetyCenterNudge") val shouldShowSafetyCenterNudge: Boolean,
    @Json(name = "shouldShowBackgroundCheckNotification") val shouldShowBackgroundCheckNotification: Boolean,
    @Json(name = "items") val items: List<MeetIRLMatchesHistoryGetResponseItem>,
)
