/*
 * The accepted values for each sensitive attribute, all required lists; only sexual_role is
 * renamed.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json

data class WebSensitivePreferences(
    val religion: List<String>,
    @Json(name = "sexual_role") val sexualRole: List<String>,
    val politics: List<String>,
    val smoking: List<String>,
    val marijuana: List<String>,
    val ethnicity: List<String>,
    val drinking: List<String>,
)
