package com.aa.swipe.network.legacy.irl

import model.DistanceUnit

import com.squareup.moshi.Json

/**
 * Request to post the IRL seek preference.
 *
 * @property distance The search distance.
 * @property distanceUnit The unit of [distance].
 * @property lAge The lower age bound.
 * @property uAge The upper age bound.
 */
data class MeetIRLSeekPreferenceSeekPreferencePostRequest(
    @Json(name = "distance")
    val distance: Byte,

    @Json(name = "distanceUnit")
    val distanceUnit: DistanceUnit,

    @Json(name = "lAge")
    val lAge: Byte,

    @Json(name = "uAge")
    val uAge: Byte,
)
