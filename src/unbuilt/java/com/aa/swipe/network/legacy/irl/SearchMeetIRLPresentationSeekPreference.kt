/*
 * Holds a lower and upper age and a distance as Byte values, each limited to -128 through 127,
 * plus a distance unit.
 */
package com.aa.swipe.network.legacy.irl

import units.DistanceUnit

import com.squareup.moshi.Json

data class SearchMeetIRLPresentationSeekPreference(
    @Json(name = "lAge")
    val lAge: Byte,
    @Json(name = "uAge")
    val uAge: Byte,
    @Json(name = "distance")
    val distance: Byte,
    @Json(name = "distanceUnit")
    val distanceUnit: DistanceUnit,
)
