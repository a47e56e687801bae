package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import bi.g_2

/**
 * Required fields come first; popularityScore is nullable but has no default, so callers must pass
 * it, even as null. Every field from selectedLocation on defaults to null or an empty list and can
 * be left out. List fields default to empty rather than null, so an omitted list and an empty one
 * look the same here. Where g_2 gives a name, it differs from the property name.
 */
data class WebGeneralFactors(
    val birthday: String,
    @g_2(name = "culture_info") val locale: String,
    val platform: String,
    val device: String,
    @g_2(name = "has_active_subscription") val hasActiveSubscription: Boolean,
    @g_2(name = "popularity_score") val popularityScore: Int?,
    @g_2(name = "os_version") val deviceOSVersion: String,
    @g_2(name = "third_party_consent") val thirdPartyConsent: Boolean,
    @g_2(name = "sensitive_factors_enabled") val sensitiveFactorsEnabled: Boolean,
    val preferences: WebGeneralPreferences,
    val photos: List<WebPhoto>,
    val location: WebLocation,
    @g_2(name = "selected_location") val selectedLocation: List<WebLocation> = emptyList(),
    @g_2(name = "registration_date") val regDate: String? = null,
    @g_2(name = "height_in_cm") val heightInCm: Float? = null,

    @g_2(name = "first_name") val firstName: String? = null,
    @g_2(name = "last_name") val lastName: String? = null,
    val bio: String? = null,
    @g_2(name = "about_me") val aboutMe: String? = null,
    @g_2(name = "looking_for") val lookingFor: String? = null,
    val education: String? = null,
    val work: String? = null,
    @g_2(name = "has_kids") val hasKids: String? = null,
    @g_2(name = "wants_kids") val wantsKids: String? = null,
    @g_2(name = "job_title") val jobTitle: String? = null,
    @g_2(name = "job_company") val jobCompany: String? = null,
    @g_2(name = "relationship_status") val relationshipStatus: String? = null,
    @g_2(name = "relationship_type") val relationshipType: List<String> = emptyList(),
    @g_2(name = "astrological_sign") val astrologicalSign: String? = null,
    @g_2(name = "education_level") val educationLevel: String? = null,
    @g_2(name = "body_type") val bodyType: String? = null,
    val exercise: String? = null,
    @g_2(name = "gender_reductive") val genderReductive: List<String> = emptyList(),
    @g_2(name = "gender_presentation") val genderPresentation: List<String> = emptyList(),
    @g_2(name = "relationship_intent") val intent: List<String> = emptyList(),
    val pets: List<String> = emptyList(),
    @g_2(name = "languages_spoken") val languagesSpoken: List<String> = emptyList(),
    val interests: List<String> = emptyList()
)
