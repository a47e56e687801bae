package subscription

import app.premium.ratecard.RateCardType

/**
 * One page of the account tab's premium carousel: a plan's feature title and description, and the plan
 * (rate card type) it belongs to.
 */
data class PremiumFeature(
    val title: String,
    val description: CharSequence,
    val type: RateCardType,
)
