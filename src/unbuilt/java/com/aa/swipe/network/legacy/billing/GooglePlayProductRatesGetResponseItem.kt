/*
 * Moshi model of one Google Play product rate: an external id, a primary feature and a feature
 * list, duration and product unit amounts with their types, purchase options and a bundle type.
 * Feature, DurationType, ProductUnitType and BundleType come from the products package. The
 * features and canPurchaseAs lists are non-nullable, so they must be present, and the rest may be
 * null.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json
import products.BundleType
import products.DurationType
import products.Feature
import products.ProductUnitType

data class GooglePlayProductRatesGetResponseItem(
    @Json(name = "externalProductId")
    val externalProductId: String?,
    @Json(name = "primaryFeature")
    val primaryFeature: Feature?,
    @Json(name = "features")
    val features: List<Feature>,
    @Json(name = "durationType")
    val durationType: DurationType?,
    @Json(name = "durationUnits")
    val durationUnits: Float?,
    @Json(name = "productUnits")
    val productUnits: Float?,
    @Json(name = "productUnitType")
    val productUnitType: ProductUnitType?,
    @Json(name = "canPurchaseAs")
    val canPurchaseAs: List<Any?>,
    @Json(name = "bundleType")
    val bundleType: BundleType?
)
