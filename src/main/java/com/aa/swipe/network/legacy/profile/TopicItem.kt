/*
 * Describes one topic parsed from JSON, with its ids, title, two image sizes, an essay limit, an
 * edit flag, an Interstitial and its TopicEssay list.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * No field has a default or is nullable, so parsing fails when a key is missing rather than
 * filling it in.
 */
data class TopicItem(
    @Json(name = "id") val id: Int,
    @Json(name = "essayType") val essayType: Int,
    @Json(name = "title") val title: String,
    @Json(name = "imageUrlSmall") val imageUrlSmall: String,
    @Json(name = "imageUrlMedium") val imageUrlMedium: String,
    @Json(name = "maxEssaysAllowed") val maxEssaysAllowed: Int,
    @Json(name = "availableForEdit") val availableForEdit: Boolean,
    @Json(name = "interstitial") val interstitial: Interstitial,
    @Json(name = "essays") val essays: ArrayList<TopicEssay>,
) : Serializable
