package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import json.JsonName

/**
 * Serializable so instances can be written with Java serialization; the location fields are
 * numeric codes, not names.
 */
data class College(
        @JsonName(name = "id")
        val id: Int,
        @JsonName(name = "name")
        val name: String,
        @JsonName(name = "cityCode")
        val cityCode: Int,
        @JsonName(name = "stateCode")
        val stateCode: Int,
        @JsonName(name = "countryCode")
        val countryCode: Int
) : Serializable
