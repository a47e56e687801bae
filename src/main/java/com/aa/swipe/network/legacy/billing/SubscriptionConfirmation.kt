/*
 * Moshi-mapped order confirmation whose JSON keys start with a capital letter, unlike the
 * camelCase keys in the rest of this package. It implements Serializable, so an instance can be
 * written with Java serialization.
 */
package com.aa.swipe.network.legacy.billing

import java.io.Serializable

import com.squareup.moshi.Json

internal class SubscriptionConfirmation : Serializable {

    @Json(name = "ConfirmationNumber")
    var confirmationNumber: Int = 0

    @Json(name = "PromoOfferType")
    var promoOfferType: Int = 0

    @Json(name = "SalesAmountInclTax")
    var salesAmountInclTax: Double = 0.toDouble()

    @Json(name = "SalesTaxAmount")
    var salesTaxAmount: Double = 0.toDouble()

    @Json(name = "ISOCurrencyCode")
    var isoCurrencyCode: String? = null

    /**
     * The dates here stay unparsed String values, so callers must parse them themselves.
     */
    @Json(name = "ServiceBeginDate")
    var serviceBeginDate: String? = null

    @Json(name = "PaidThroughDate")
    var paidThroughDate: String? = null

    @Json(name = "OrderPromoID")
    var orderPromoID: String? = null

    @Json(name = "FreeTrialDays")
    var freeTrialDays: Int = 0

    @Json(name = "RenewalAmountInclTax")
    var renewalAmountInclTax: Double = 0.toDouble()

    @Json(name = "RenewalTaxAmount")
    var renewalTaxAmount: Double = 0.toDouble()

    @Json(name = "RenewalText")
    var renewalText: String? = null

    @Json(name = "OrderCreateDt")
    var orderCreateDt: String? = null

    @Json(name = "BaseFeatureDays")
    var baseFeatureDays: Int = 0

}
