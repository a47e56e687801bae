package app.billing

import com.android.billingclient.api.ProductDetails
import logging.Logger

/**
 * Values related to purchase, extracted from [ProductDetails].
 *
 * @property offerToken null for In-App products
 * @property isConsumable defines consumability of purchase
 */
class PurchaseOption private constructor(
    val offerToken: String? = null,
    private val currency: String?,
    val appRateCardKey: Int?,
    val rateCardRefId: String?,
    val isConsumable: Boolean
) {

    companion object {
        /**
         * Factory method for creating [PurchaseOption].
         *
         * @param productDetails values from Billing creating [PurchaseOption]
         * @param appRateCardKey Key for identifying product internally
         * @param rateCardRefId Additional value for calling external services on purchases
         * @param offerTag optional value to find offer
         */
        private fun buildOption(
            productDetails: ProductDetails,
            appRateCardKey: Int?,
            rateCardRefId: String?,
            isConsumable: Boolean,
            offerTag: String? = null
        ): PurchaseOption? {
            // Picks the first offer whose first tag equals offerTag; a null offerTag matches an
            // offer that has no tags.
            val offer = productDetails.subscriptionOfferDetails?.firstOrNull {
                it.offerTags.firstOrNull() == offerTag
            }?.offerToken

            // Currency comes from the most expensive phase of the first offer, which may not be
            // the matched one. E.g. phases of 0 and 9990000 micros give the second phase's
            // currency.
            val country = productDetails.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.maxByOrNull {
                    it.priceAmountMicros
                }

            val inApp = productDetails.oneTimePurchaseOfferDetails

            // Subscription data wins only when both a matching offer and a pricing phase exist;
            // otherwise the one-time purchase details are tried.
            return if (offer != null && country != null) {
                PurchaseOption(
                    offer,
                    country.priceCurrencyCode,
                    appRateCardKey,
                    rateCardRefId,
                    isConsumable
                )
            } else if (inApp != null) {
                // In-app products carry no offer token.
                PurchaseOption(
                    null,
                    inApp.priceCurrencyCode,
                    appRateCardKey,
                    rateCardRefId,
                    isConsumable
                )
            } else {
                // Neither subscription nor one-time details are usable, so this logs and returns
                // null instead of throwing.
                val ex = Exception("ProductDetails invalid")
                Logger.error("SwipeApplication", ex, ex.message ?: "")
                null
            }
        }

        /**
         * Factory method for creating [PurchaseOption] for Consumables from In-App offers
         */
        fun createConsumable(
            productDetails: ProductDetails,
            appRateCardKey: Int?,
            rateCardRefId: String?
        ): PurchaseOption? = buildOption(productDetails, appRateCardKey, rateCardRefId, true)

        /**
         * Factory method for creating [PurchaseOption].
         *
         * @param productDetails values from Billing for creating [PurchaseOption]
         * @param offerTag values from Billing for denoting offer tag for
         *  selecting [PurchaseOption.offerToken]
         * @param appRateCardKey Key for identifying product internally
         * @param rateCardRefId Additional value for calling external services on purchases
         */
        fun fromOffer(
            productDetails: ProductDetails,
            offerTag: String?,
            appRateCardKey: Int?,
            rateCardRefId: String?
        ): PurchaseOption? =
            buildOption(productDetails, appRateCardKey, rateCardRefId, false, offerTag)
    }
}
