package com.aa.swipe.network.legacy.presentation

import com.squareup.moshi.Json

/**
 * The @Json annotation pins each key, so renaming a property leaves the JSON key unchanged.
 */
data class UserPresentationDalroMexGetResponseItem (
    @Json(name = "name")
    val name: String?,
    @Json(name = "isInTest")
    val isInTest: Boolean,
    @Json(name = "variantName")
    val variantName: String?,
    @Json(name = "log")
    val log: Boolean
)
