/*
 * Holds one college record, mapped by Moshi from JSON keys of the same names, and Serializable for
 * Java serialization.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json

data class College(
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "cityCode")
        val cityCode: Int,
        @Json(name = "stateCode")
        val stateCode: Int,
        @Json(name = "countryCode")
        val countryCode: Int
) : Serializable
