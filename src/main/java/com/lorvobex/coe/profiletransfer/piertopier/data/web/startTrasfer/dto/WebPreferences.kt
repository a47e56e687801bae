/*
 * Preference lists for the start-transfer profile, with snake_case wire names wherever @Json gives
 * one. Only hasKids, wantKids, age, height and distanceInKilometers may be null, and all the other
 * lists are non-null. Height uses WebFloatRange, while age uses WebIntRange.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

import com.squareup.moshi.Json

data class WebPreferences(
    @Json(name = "has_kids") val hasKids: List<String>?,
    @Json(name = "want_kids") val wantKids: List<String>?,
    @Json(name = "gender_seeking") val genderSeeking: List<String>,
    val religion: List<String>,
    val ethnicity: List<String>,
    val smoking: List<String>,
    val marijuana: List<String>,
    val pets: List<String>,
    @Json(name = "body_type") val bodyType: List<String>,
    @Json(name = "sexual_role") val sexualRole: List<String>,
    val politics: List<String>,
    @Json(name = "highest_education") val highestEducation: List<String>,
    val exercise: List<String>,
    val drinking: List<String>,
    @Json(name = "relationship_status") val relationshipStatus: List<String>,
    val age: WebIntRange?,
    val height: WebFloatRange?,
    @Json(name = "distance_in_km") val distanceInKilometers: Int?,
    val education: List<String>,
)
