/*
 * Holds the Google Play purchase request body that Moshi maps to and from JSON. Each property uses
 * the key given in its @Json annotation, and being a data class it gets value equality and copy.
 */
package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json

/**
 * purchaseTime, purchaseState, acknowledged, appRateCardKey and provisionProductType are non-null
 * primitives that must always be supplied, while every String property and autoRenewing may be
 * null.
 */
data class ProvisionGooglePlayPurchaseGooglePlayProvisionRequest(
    @Json(name = "obfuscatedAccountId") val obfuscatedAccountId: String?,
    @Json(name = "orderId") val orderId: String?,
    @Json(name = "packageName") val packageName: String?,
    @Json(name = "productId") val productId: String?,
    @Json(name = "sku") val sku: String?,
    @Json(name = "purchaseToken") val purchaseToken: String?,
    @Json(name = "signature") val signature: String?,
    @Json(name = "purchaseTime") val purchaseTime: Long,
    @Json(name = "purchaseState") val purchaseState: Int,
    @Json(name = "autoRenewing") val autoRenewing: Boolean?,
    @Json(name = "acknowledged") val acknowledged: Boolean,
    @Json(name = "appRateCardKey") val appRateCardKey: Int,
    @Json(name = "rateCardRefId") val rateCardRefId: String?,
    @Json(name = "provisionProductType") val provisionProductType: Int
)
