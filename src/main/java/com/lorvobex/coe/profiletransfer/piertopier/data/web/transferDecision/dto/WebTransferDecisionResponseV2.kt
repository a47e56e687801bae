package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json
import java.util.UUID
import okhttp3.HttpUrl

/** The v2/v3 answer; is_eligible states the decision as a flag. An eligible v3 decision also names its campaign and the modal's web app. */
data class WebTransferDecisionResponseV2(
    @Json(name = "decision_id") val decisionId: UUID,
    val decision: String,
    @Json(name = "is_eligible") val isEligible: Boolean,
    @Json(name = "transfer_type") val transferType: String? = null,
    @Json(name = "campaign_id") val campaignId: UUID? = null,
    @Json(name = "campaign_description") val campaignDescription: String? = null,
    @Json(name = "variant_id") val variantId: UUID? = null,
    @Json(name = "target_brand") val targetBrand: UUID? = null,
    @Json(name = "target_brand_description") val targetBrandDescription: String? = null,
    @Json(name = "assets_url") val assetsUrl: HttpUrl? = null,
    @Json(name = "target_route") val targetRoute: String? = null,
    @Json(name = "asset_cache_id") val assetCacheId: UUID? = null,
)
