/*
 * Holds one entry's name, test membership, variant name and log flag, bound by Moshi to
 * lowercase-initial JSON keys.
 */
package com.aa.swipe.network.legacy.abtest

import com.squareup.moshi.Json

data class DalroMexGetResponseItem(
        @Json(name = "name")
        val name: String?,
        @Json(name = "isInTest")
        val isInTest: Boolean,
        @Json(name = "variantName")
        val variantName: String?,
        @Json(name = "log")
        val log: Boolean,
)
