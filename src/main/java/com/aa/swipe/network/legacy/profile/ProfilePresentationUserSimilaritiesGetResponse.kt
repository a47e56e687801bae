/*
 * Holds one decoded response body as an immutable value. Moshi reads each JSON key named in @Json
 * into the matching property: seven Boolean flags and three lists of Int answer ids.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

/**
 * Equality and hashCode cover all ten properties. Lists compare element by element and in order,
 * so the same ids in a different order make two responses unequal.
 */
data class ProfilePresentationUserSimilaritiesGetResponse(
    @Json(name = "selfAge") val selfAge: Boolean,
    @Json(name = "selfHeight") val selfHeight: Boolean,
    @Json(name = "selfGender") val selfGender: Boolean,
    @Json(name = "selfHometownCityCode") val selfHometownCityCode: Boolean,
    @Json(name = "seekAge") val seekAge: Boolean,
    @Json(name = "seekHeight") val seekHeight: Boolean,
    @Json(name = "seekGender") val seekGender: Boolean,
    @Json(name = "selfToSeekAnswerIds") val selfToSeekAnswerIds: List<Int>,
    @Json(name = "seekToSelfAnswerIds") val seekToSelfAnswerIds: List<Int>,
    @Json(name = "selfToSelfAnswerIds") val selfToSelfAnswerIds: List<Int>,
)
