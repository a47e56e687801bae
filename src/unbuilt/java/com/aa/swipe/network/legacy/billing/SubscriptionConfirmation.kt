package com.aa.swipe.network.legacy.billing

import java.io.Serializable

import wx.g_2

/**
 * Serializable with no serialVersionUID, so Java derives one from the class shape; changing fields
 * breaks reading earlier serialized copies.
 */
internal class SubscriptionConfirmation : Serializable {

    @g_2(name = "ConfirmationNumber")
    var confirmationNumber: Int = 0

    @g_2(name = "PromoOfferType")
    var promoOfferType: Int = 0

    /**
     * Amounts are Double defaulting to 0.0. Dates here stay unparsed Strings.
     */
    @g_2(name = "SalesAmountInclTax")
    var salesAmountInclTax: Double = 0.toDouble()

    @g_2(name = "SalesTaxAmount")
    var salesTaxAmount: Double = 0.toDouble()

    @g_2(name = "ISOCurrencyCode")
    var isoCurrencyCode: String? = null

    @g_2(name = "ServiceBeginDate")
    var serviceBeginDate: String? = null

    @g_2(name = "PaidThroughDate")
    var paidThroughDate: String? = null

    @g_2(name = "OrderPromoID")
    var orderPromoID: String? = null

    @g_2(name = "FreeTrialDays")
    var freeTrialDays: Int = 0

    @g_2(name = "RenewalAmountInclTax")
    var renewalAmountInclTax: Double = 0.toDouble()

    @g_2(name = "RenewalTaxAmount")
    var renewalTaxAmount: Double = 0.toDouble()

    @g_2(name = "RenewalText")
    var renewalText: String? = null

    @g_2(name = "OrderCreateDt")
    var orderCreateDt: String? = null

    @g_2(name = "BaseFeatureDays")
    var baseFeatureDays: Int = 0

}
