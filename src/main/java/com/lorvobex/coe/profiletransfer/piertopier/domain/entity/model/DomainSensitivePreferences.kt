/*
 * Holds optional value lists for each sensitive preference category; every field defaults to null,
 * so unset categories stay absent.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

data class DomainSensitivePreferences(
    val politics: List<String>? = null,
    val religion: List<String>? = null,
    val sexualRole: List<String>? = null,
    val smoking: List<String>? = null,
    val marijuana: List<String>? = null,
    val ethnicity: List<String>? = null,
    val drinking: List<String>? = null
)
