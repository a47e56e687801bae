package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

/** The factors the user shares only when sensitive factors are enabled, with the precise location. */
data class DomainSensitiveFactors(
    val religion: List<String>? = null,
    val ethnicity: List<String>? = null,
    val sexualRole: List<String>? = null,
    val politics: String? = null,
    val smoking: String? = null,
    val marijuana: String? = null,
    val drinking: String? = null,
    val preciseLocation: DomainLocation,
    val preciseSelectedLocation: List<DomainLocation>? = null,
    val preferences: DomainSensitivePreferences? = null,
)
