/*
 * Holds one profile's general factors as an immutable value: birth and registration instants,
 * client platform and device details, preferences, photos, imprecise location, subscription and
 * consent flags, and optional self-description fields. As a data class, it derives equality,
 * hashing and copy from every constructor property.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import java.time.Instant

/**
 * The suppression silences a static-analysis rule on constructor length. Nine properties have no
 * default and must be passed. Photos defaults to an empty list, popularityScore defaults to 50 but
 * still accepts an explicit null, and every other optional field defaults to null.
 */
@Suppress("LongParameterList")
data class DomainGeneralFactors(
    val birthDate: Instant,
    val platform: String,
    val device: String,
    val deviceOSVersion: String,
    val sensitiveFactorsEnabled: Boolean,
    val preferences: DomainGeneralPreferences,
    val photos: List<DomainPhoto> = listOf(),
    val impreciseLocation: DomainLocation,
    val impreciseSelectedLocation: List<DomainLocation>? = null,
    val regDate: Instant? = null,
    val heightInCm: Float? = null,
    val hasActiveSubscription: Boolean,
    val popularityScore: Int? = 50,
    val thirdPartyConsent: Boolean,
    val firstName: String? = null,
    val lastName: String? = null,
    val bio: String? = null,
    val aboutMe: String? = null,
    val lookingFor: String? = null,
    val education: String? = null,
    val work: String? = null,
    val hasKids: String? = null,
    val wantsKids: String? = null,
    val jobTitle: String? = null,
    val jobCompany: String? = null,
    val relationshipStatus: String? = null,
    val relationshipType: List<String>? = null,
    val astrologicalSign: String? = null,
    val highestEducation: String? = null,
    val intent: List<String>? = null,
    val bodyType: String? = null,
    val exercise: String? = null,
    val genderReductive: List<String>? = null,
    val genderPresentation: List<String>? = null,
    val pets: List<String>? = null,
    val languagesSpoken: List<String>? = null,
    val interests: List<String>? = null,
)
