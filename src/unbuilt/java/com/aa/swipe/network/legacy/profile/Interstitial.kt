package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import json.JsonName

/**
 * All four fields are non-nullable, so each must hold a String.
 */
data class Interstitial(
        @JsonName(name = "name")
        val name: String,
        @JsonName(name = "title")
        val title: String,
        @JsonName(name = "summary")
        val summary: String,
        @JsonName(name = "imageUrl")
        val imageUrl: String
) : Serializable
