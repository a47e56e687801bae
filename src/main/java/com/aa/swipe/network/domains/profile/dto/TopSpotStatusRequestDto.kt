package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** Asks for the boost (top spot) status, optionally for [count] boosts. */
data class TopSpotStatusRequestDto(@Json(name = "count") val count: Int?)
