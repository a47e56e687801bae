/*
 * Data types the host returns through its factor callbacks. GeneralFactors and SensitiveFactors
 * hold the user's profile values, and each nested type covers one part of them: preferences,
 * photos, ranges or locations. Nullable fields may be left out, while birthDate, preferences,
 * photos, location, hasActiveSubscription and thirdPartyConsent must be given. Values are kept as
 * passed, except that ImpreciseLocation.create rounds its coordinates.
 */
package com.lorvobex.coe.profiletransfer.piertopier

/** The host's profile of the signed-in user that a transfer decision is made on (and the transfer starts from). */
data class GeneralFactors(
    val birthDate: String,
    val interests: List<String>?,
    val preferences: GeneralPreferences,
    val photos: List<Photo>,
    val popularityScore: Int?,
    val languagesSpoken: List<String>?,
    val firstName: String?,
    val displayName: String?,
    val lastName: String?,
    val bio: String?,
    val aboutMe: String?,
    val gender: String?,
    val lastActive: String?,
    val heightInCm: Float?,
    val hasActiveSubscription: Boolean,
    val location: ImpreciseLocation,
    val selectedLocation: ImpreciseLocation?,
    val relationshipGoal: String?,
    val drinking: String?,
    val exercise: String?,
    val pets: List<String>?,
    val pronouns: List<String>?,
    val ethnicities: List<String>?,
    val handle: String?,
    val genderPresentation: List<String>?,
    val hasKids: String?,
    val smoking: String?,
    val wantsKids: String?,
    val bodyType: String?,
    val education: String?,
    val work: String?,
    val religion: List<String>?,
    val astrologicalSign: String?,
    val thirdPartyConsent: Boolean,
)

/**
 * What the user looks for; each filter is nullable and may be left out.
 */
data class GeneralPreferences(
    val drinking: List<String>?,
    val smoking: List<String>?,
    val religions: List<String>?,
    val bodyTypes: List<String>?,
    val ethnicities: List<String>?,
    val genders: List<String>?,
    val relationshipGoals: List<String>?,
    val ageRange: IntRange?,
    val heightRange: FloatRange?,
    val distance: Int?,
    val languages: List<String>?,
)

/**
 * A profile photo; only the url is required.
 */
data class Photo(val url: String, val id: String?, val caption: String?)

/**
 * Inside this package these classes win over kotlin.ranges.IntRange through same-package lookup;
 * min and max are not checked against each other.
 */
data class IntRange(val min: Int, val max: Int)

data class FloatRange(val min: Float, val max: Float)

/** A location rounded to about a kilometre (two decimals), as the decision may use it. */
data class ImpreciseLocation private constructor(val lat: Double, val long: Double) {
    companion object {
        /**
         * Multiplies by 100, rounds with Math.round and divides back, e.g. 40.7128 becomes
         * 4071.28, then 4071, then 40.71, and -73.9969 becomes -7399.69, then -7400, then -74.0.
         */
        fun create(lat: Double, long: Double) =
            ImpreciseLocation(Math.round(lat * 100) / 100.0, Math.round(long * 100) / 100.0)
    }
}

/**
 * Unlike ImpreciseLocation, keeps the coordinates exactly as given; it is used in
 * SensitiveFactors.
 */
data class PreciseLocation(val lat: Double, val long: Double)

/** Factors the user shares only when the host enabled them ([Engine.enableSensitiveFactors]). */
data class SensitiveFactors(
    val genderIdentities: List<String>?,
    val orientations: List<String>?,
    val sexualRole: List<String>?,
    val ethnicity: List<String>?,
    val location: PreciseLocation,
    val selectedLocation: PreciseLocation?,
    val relationshipType: List<String>?,
    val politics: String?,
    val religion: List<String>?,
    val preferences: SensitivePreferences,
)

/**
 * The sensitive counterpart of GeneralPreferences; each list may be null.
 */
data class SensitivePreferences(
    val ethnicities: List<String>?,
    val genders: List<String>?,
    val sexualRoles: List<String>?,
    val politics: List<String>?,
    val orientations: List<String>?,
    val relationshipTypes: List<String>?,
    val religions: List<String>?,
)
