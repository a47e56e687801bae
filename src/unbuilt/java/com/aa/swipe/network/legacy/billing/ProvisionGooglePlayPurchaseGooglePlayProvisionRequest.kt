package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * purchaseTime, purchaseState, acknowledged, appRateCardKey and provisionProductType are required
 * primitives; autoRenewing is a nullable Boolean, so unlike acknowledged it may be absent.
 */
data class ProvisionGooglePlayPurchaseGooglePlayProvisionRequest(
    @g_2(name = "obfuscatedAccountId") val obfuscatedAccountId: String?,
    @g_2(name = "orderId") val orderId: String?,
    @g_2(name = "packageName") val packageName: String?,
    @g_2(name = "productId") val productId: String?,
    @g_2(name = "sku") val sku: String?,
    @g_2(name = "purchaseToken") val purchaseToken: String?,
    @g_2(name = "signature") val signature: String?,
    @g_2(name = "purchaseTime") val purchaseTime: Long,
    @g_2(name = "purchaseState") val purchaseState: Int,
    @g_2(name = "autoRenewing") val autoRenewing: Boolean?,
    @g_2(name = "acknowledged") val acknowledged: Boolean,
    @g_2(name = "appRateCardKey") val appRateCardKey: Int,
    @g_2(name = "rateCardRefId") val rateCardRefId: String?,
    @g_2(name = "provisionProductType") val provisionProductType: Int
)
