/*
 * Maps one essay config item with its EssayType, title, image URLs and accessibility text, and
 * nests an interstitial and a list of essays from the sibling classes.
 */
package com.aa.swipe.network.legacy.profile

import essay.EssayType
import com.squareup.moshi.Json

/**
 * Decoding essayType needs a Moshi adapter for EssayType; availableForEdit, maxEssaysAllowed,
 * interstitial and essays are non-nullable.
 */
data class SelfEssayConfigsGetResponseItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "essayType")
    val essayType: EssayType,
    @Json(name = "title")
    val title: String?,
    @Json(name = "imageUrlSmall")
    val imageUrlSmall: String?,
    @Json(name = "imageUrlMedium")
    val imageUrlMedium: String?,
    @Json(name = "imageUrlSmallBlackAndWhite")
    val imageUrlSmallBlackAndWhite: String?,
    @Json(name = "availableForEdit")
    val availableForEdit: Boolean,
    @Json(name = "maxEssaysAllowed")
    val maxEssaysAllowed: Int,
    @Json(name = "interstitial")
    val interstitial: SelfEssayConfigsInterstitial,
    @Json(name = "essays")
    val essays: List<SelfEssayConfigsEssay>,
    @Json(name = "accessibility")
    val accessibility: SelfEssayConfigsGetResponseItemAccessibility
)
