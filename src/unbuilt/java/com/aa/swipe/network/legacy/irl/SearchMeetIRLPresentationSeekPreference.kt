package com.aa.swipe.network.legacy.irl

import units.DistanceUnit

import json.JsonName

/**
 * Ages and distance are Bytes, so each holds only -128 to 127.
 */
data class SearchMeetIRLPresentationSeekPreference(
    @JsonName(name = "lAge")
    val lAge: Byte,
    @JsonName(name = "uAge")
    val uAge: Byte,
    @JsonName(name = "distance")
    val distance: Byte,
    @JsonName(name = "distanceUnit")
    val distanceUnit: DistanceUnit,
)
