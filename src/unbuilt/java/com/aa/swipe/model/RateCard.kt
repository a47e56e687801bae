/*
 * Describes a rate card as read from JSON by Moshi, with @Json mapping keys such as impressionId,
 * header and features onto differently named properties.
 */
package com.aa.swipe.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent ctaText falls back to null and an absent type to RateCardPackageType.Unknown; the
 * other properties declare no default.
 */
@JsonClass(generateAdapter = true)
class RateCard(
    @Json(name = "impressionId")
    val rateCardImpressionId: String,
    @Json(name = "header")
    val rateCardHeader: RateCardHeader,
    @Json(name = "features")
    val premiumFeatures: Array<PremiumFeature>?,
    @Json(name = "packages")
    val packages: List<Package>,
    @Json(name = "offerEndDateTimeUtc")
    val offerEndDateTimeUtc: Date?,
    @Json(name = "bannerUrl")
    val bannerUrl: String?,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "legal")
    val rateCardLegal: RateCardLegal?,
    @Json(name = "payment")
    val payment: Payment?,
    @Json(name = "ctaText")
    val ctaText: String? = null,
    @Json(name = "type")
    val type: RateCardPackageType = RateCardPackageType.Unknown
) : BaseModel()
