/*
 * Carries an interstitial's name, title, summary and image URL as non-null strings mapped from
 * matching JSON keys.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json

data class Interstitial(
        @Json(name = "name")
        val name: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "summary")
        val summary: String,
        @Json(name = "imageUrl")
        val imageUrl: String
) : Serializable
