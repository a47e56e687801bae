/*
 * Plain data holders whose optional fields all default to null, so a builder fills only what it
 * knows. In GeneralDto only birthdate and location are required. PierToPierRepositoryImpl sets a
 * handful of GeneralDto fields and only genderIdentities in SensitiveDto.
 */
package com.aa.swipe.piertopier.network.dtos

/**
 * The host's decision factors as the factor mappers (profile.mapping) read them: [GeneralDto] becomes the engine's
 * GeneralFactors, [SensitiveDto] with a [LocationDto] its SensitiveFactors.
 */
data class GeneralDto(
    val birthdate: String,
    val interests: List<String>? = null,
    val preferences: GeneralPreferencesDto? = null,
    val photos: List<PhotoDto>? = null,
    val languages: List<String>? = null,
    val firstName: String? = null,
    val displayName: String? = null,
    val aboutMe: String? = null,
    val genders: List<String>? = null,
    val lastActive: String? = null,
    val height: Float? = null,
    val location: LocationDto,
    val relationshipGoal: String? = null,
    val drinking: String? = null,
    val pronouns: List<String>? = null,
    val ethnicities: List<String>? = null,
    val smoking: String? = null,
    val education: String? = null,
    val occupation: String? = null,
    val religion: List<String>? = null,
    val zodiacSign: String? = null,
)

/**
 * The member's general matching preferences; ageRange and heightRange are plain lists, with no
 * length or order enforced here.
 */
data class GeneralPreferencesDto(
    val drinking: List<String>? = null,
    val smoking: List<String>? = null,
    val religions: List<String>? = null,
    val bodyTypes: List<String>? = null,
    val ethnicities: List<String>? = null,
    val genders: List<String>? = null,
    val relationshipGoals: List<String>? = null,
    val ageRange: List<Int>? = null,
    val heightRange: List<Float>? = null,
    val languages: List<String>? = null,
)

/**
 * Both fields nullable; the repository copies each profile photo's id and url.
 */
data class PhotoDto(val id: String?, val url: String?)

/**
 * Latitude and longitude; the repository puts 0.0, 0.0 here when no device location is known.
 */
data class LocationDto(val lat: Double, val long: Double)

/**
 * Every field is optional; a SensitiveDto with all fields null is valid.
 */
data class SensitiveDto(
    val genderIdentities: List<String>? = null,
    val orientations: List<String>? = null,
    val ethnicity: List<String>? = null,
    val relationshipType: List<String>? = null,
    val politics: String? = null,
    val religion: List<String>? = null,
    val preferences: SensitivePreferencesDto? = null,
)

data class SensitivePreferencesDto(
    val ethnicities: List<String>? = null,
    val genders: List<String>? = null,
    val politics: List<String>? = null,
    val orientations: List<String>? = null,
    val religions: List<String>? = null,
)
