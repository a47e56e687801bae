package com.aa.swipe.network.legacy.billing

import json.JsonName
import products.BundleType
import products.DurationType
import products.Feature
import products.ProductUnitType

/**
 * features and canPurchaseAs are non-null lists, and every other field is nullable.
 */
data class GooglePlayProductRatesGetResponseItem(
    @JsonName(name = "externalProductId")
    val externalProductId: String?,
    @JsonName(name = "primaryFeature")
    val primaryFeature: Feature?,
    @JsonName(name = "features")
    val features: List<Feature>,
    @JsonName(name = "durationType")
    val durationType: DurationType?,
    @JsonName(name = "durationUnits")
    val durationUnits: Float?,
    @JsonName(name = "productUnits")
    val productUnits: Float?,
    @JsonName(name = "productUnitType")
    val productUnitType: ProductUnitType?,
    @JsonName(name = "canPurchaseAs")
    val canPurchaseAs: List<Any?>,
    @JsonName(name = "bundleType")
    val bundleType: BundleType?
)
