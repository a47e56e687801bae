/*
 * General preference lists sent in the decision request. Only the two kids lists, age, heightInCm
 * and distanceInKilometers may be null. Height is named height_in_cm here, whereas the
 * start-transfer WebPreferences sends it as height.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json

data class WebGeneralPreferences(
    @Json(name = "has_kids") val hasKids: List<String>?,
    @Json(name = "want_kids") val wantKids: List<String>?,
    val pets: List<String>,
    @Json(name = "body_type") val bodyType: List<String>,
    val education: List<String>,
    val exercise: List<String>,
    @Json(name = "relationship_status") val relationshipStatus: List<String>,
    val age: WebIntRange?,
    @Json(name = "height_in_cm") val heightInCm: WebFloatRange?,
    @Json(name = "distance_in_km") val distanceInKilometers: Int?,
    @Json(name = "gender_seeking") val genderSeeking: List<String>,
)
