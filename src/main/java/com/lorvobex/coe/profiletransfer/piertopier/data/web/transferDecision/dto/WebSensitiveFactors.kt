/*
 * The user's own sensitive answers. Religion, ethnicity and sexual role are lists, while politics,
 * smoking, marijuana and drinking are single nullable strings. The user's sensitive preferences
 * are nested inside.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json

data class WebSensitiveFactors(
    val religion: List<String>,
    val ethnicity: List<String>,
    @Json(name = "sexual_role") val sexualRole: List<String>,
    val politics: String?,
    val smoking: String?,
    val marijuana: String?,
    val drinking: String?,
    val preferences: WebSensitivePreferences,
)
