package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json

/**
 * Required fields come first; popularityScore is nullable but has no default, so callers must pass
 * it, even as null. Every field from selectedLocation on defaults to null or an empty list and can
 * be left out. List fields default to empty rather than null, so an omitted list and an empty one
 * look the same here. Where @Json gives a name, it differs from the property name.
 */
data class WebGeneralFactors(
    val birthday: String,
    @Json(name = "culture_info") val locale: String,
    val platform: String,
    val device: String,
    @Json(name = "has_active_subscription") val hasActiveSubscription: Boolean,
    @Json(name = "popularity_score") val popularityScore: Int?,
    @Json(name = "os_version") val deviceOSVersion: String,
    @Json(name = "third_party_consent") val thirdPartyConsent: Boolean,
    @Json(name = "sensitive_factors_enabled") val sensitiveFactorsEnabled: Boolean,
    val preferences: WebGeneralPreferences,
    val photos: List<WebPhoto>,
    val location: WebLocation,
    @Json(name = "selected_location") val selectedLocation: List<WebLocation> = emptyList(),
    @Json(name = "registration_date") val regDate: String? = null,
    @Json(name = "height_in_cm") val heightInCm: Float? = null,

    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    val bio: String? = null,
    @Json(name = "about_me") val aboutMe: String? = null,
    @Json(name = "looking_for") val lookingFor: String? = null,
    val education: String? = null,
    val work: String? = null,
    @Json(name = "has_kids") val hasKids: String? = null,
    @Json(name = "wants_kids") val wantsKids: String? = null,
    @Json(name = "job_title") val jobTitle: String? = null,
    @Json(name = "job_company") val jobCompany: String? = null,
    @Json(name = "relationship_status") val relationshipStatus: String? = null,
    @Json(name = "relationship_type") val relationshipType: List<String> = emptyList(),
    @Json(name = "astrological_sign") val astrologicalSign: String? = null,
    @Json(name = "education_level") val educationLevel: String? = null,
    @Json(name = "body_type") val bodyType: String? = null,
    val exercise: String? = null,
    @Json(name = "gender_reductive") val genderReductive: List<String> = emptyList(),
    @Json(name = "gender_presentation") val genderPresentation: List<String> = emptyList(),
    @Json(name = "relationship_intent") val intent: List<String> = emptyList(),
    val pets: List<String> = emptyList(),
    @Json(name = "languages_spoken") val languagesSpoken: List<String> = emptyList(),
    val interests: List<String> = emptyList()
)
