package com.aa.swipe.network.legacy.profile

import essay.EssayType
import json.JsonName

/**
 * One essay category. Nothing here ties essays.size to maxEssaysAllowed or to availableForEdit, so
 * any limit must be checked where this is used. The interstitial and accessibility objects are
 * required.
 */
data class SelfEssayConfigsGetResponseItem(
    @JsonName(name = "id")
    val id: Int,
    @JsonName(name = "essayType")
    val essayType: EssayType,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "imageUrlSmall")
    val imageUrlSmall: String?,
    @JsonName(name = "imageUrlMedium")
    val imageUrlMedium: String?,
    @JsonName(name = "imageUrlSmallBlackAndWhite")
    val imageUrlSmallBlackAndWhite: String?,
    @JsonName(name = "availableForEdit")
    val availableForEdit: Boolean,
    @JsonName(name = "maxEssaysAllowed")
    val maxEssaysAllowed: Int,
    @JsonName(name = "interstitial")
    val interstitial: SelfEssayConfigsInterstitial,
    @JsonName(name = "essays")
    val essays: List<SelfEssayConfigsEssay>,
    @JsonName(name = "accessibility")
    val accessibility: SelfEssayConfigsGetResponseItemAccessibility
)
