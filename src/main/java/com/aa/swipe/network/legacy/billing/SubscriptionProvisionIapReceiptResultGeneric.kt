/*
 * Moshi-mapped result of provisioning an in-app receipt. It holds an integer action code plus the
 * features that were added, each with type and duration codes, unit counts and Date bounds.
 */
package com.aa.swipe.network.legacy.billing

import java.util.Date

import com.squareup.moshi.Json

internal class SubscriptionProvisionIapReceiptResultGeneric {

    @Json(name = "performedAction")
    var performedAction: Int = 0

    @Json(name = "addedFeatures")
    var addedFeatures: List<AddedFeature> = emptyList()

    internal class AddedFeature {

        @Json(name = "featureType")
        var featureType: Int = 0

        @Json(name = "durationType")
        var durationType: Int = 0

        // Unlike the nullable counts in ProvisionGooglePlayPurchaseProvisionedFeature, these Float
        // fields are non-null and default to 0.0.
        @Json(name = "durationUnits")
        var durationUnits: Float = 0.toFloat()

        @Json(name = "productUnits")
        var productUnits: Float = 0.toFloat()

        @Json(name = "productUnitType")
        var productUnitType: Int = 0

        @Json(name = "beginDate")
        var beginDate: Date? = null

        @Json(name = "endDate")
        var endDate: Date? = null
    }

}
