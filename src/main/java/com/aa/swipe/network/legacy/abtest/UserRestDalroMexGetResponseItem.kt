package com.aa.swipe.network.legacy.abtest

import com.squareup.moshi.Json

/**
 * Same fields as DalroMexGetResponseItem, mapped from capitalized JSON names.
 */
data class UserRestDalroMexGetResponseItem (
        @Json(name = "Name")
        val name: String?,
        @Json(name = "IsInTest")
        val isInTest: Boolean,
        @Json(name = "VariantName")
        val variantName: String?,
        @Json(name = "Log")
        val log: Boolean,
)
