/*
 * Holds one package on the rate card as Moshi reads it from JSON, with each property filled from
 * the key named in its Json annotation. The keys "legal" and "features" arrive as rateCardLegal
 * and premiumFeatures, and nested objects such as the call to action, legal section, offer and
 * upgrade details parse through their own DTO types.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so an absent key yields null and readers must handle null even
 * for displayOrder and isDefault.
 */
@JsonClass(generateAdapter = true)
data class PackageDto(
    /** The position of the package when displayed. */
    @Json(name = "displayOrder")
    val displayOrder: Int? = null,
    @Json(name = "vendorProductId")
    val vendorProductId: String? = null,
    @Json(name = "description")
    val description: String? = null,
    /** Whether this is the default package */
    @Json(name = "isDefault")
    val isDefault: Boolean? = null,
    @Json(name = "cta")
    val cta: CtaDto? = null,
    /**
     * The legal section to display on the rate card for this package.
     */
    @Json(name = "legal")
    val rateCardLegal: LegalDto?  = null,
    @Json(name = "price")
    val price: Float? = null,
    @Json(name = "pricePerUnit")
    val pricePerUnit: Float? = null,
    @Json(name = "perUnitDescription")
    val perUnitDescription: String? = null,
    @Json(name = "unitPriceGroup")
    val unitPriceGroup: String? = null,
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "highlightDescription")
    val highlightDescription: String? = null,
    @Json(name = "bestValueMessage")
    val bestValueMessage: String? = null,
    @Json(name = "offerDetails")
    val offerDetails: RateCardPackageOfferDetailsDto? = null,
    @Json(name = "upgradeDetails")
    val upgradeDetails: UpgradeDetailsDto? = null,
    @Json(name = "features")
    val premiumFeatures: List<PremiumFeatureDto>? = null,
)
