package com.aa.swipe.network.legacy.billing

import java.util.Date

import wx.g_2

internal class SubscriptionProvisionIapReceiptResultGeneric {

    @g_2(name = "performedAction")
    var performedAction: Int = 0

    @g_2(name = "addedFeatures")
    var addedFeatures: List<AddedFeature> = emptyList()

    internal class AddedFeature {

        @g_2(name = "featureType")
        var featureType: Int = 0

        @g_2(name = "durationType")
        var durationType: Int = 0

        // Non-null Float defaulting to 0, unlike the nullable units in
        // ProvisionGooglePlayPurchaseProvisionedFeature, so a missing value reads as 0.
        @g_2(name = "durationUnits")
        var durationUnits: Float = 0.toFloat()

        @g_2(name = "productUnits")
        var productUnits: Float = 0.toFloat()

        @g_2(name = "productUnitType")
        var productUnitType: Int = 0

        @g_2(name = "beginDate")
        var beginDate: Date? = null

        @g_2(name = "endDate")
        var endDate: Date? = null
    }

}
