/*
 * Holds a required Int siteCode plus three optional strings defaulting to null; the name property
 * uses the JSON key "handle".
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCredentialsDto(

        @Json(name = "siteCode")
        val siteCode: Int,

        @Json(name = "handle")
        val name: String? = null,

        @Json(name = "email")
        val email: String? = null,

        @Json(name = "password")
        val password: String? = null
)
