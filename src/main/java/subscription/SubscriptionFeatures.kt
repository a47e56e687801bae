package subscription

import app.premium.ratecard.RateCardType

/**
 * The premium carousel's features, and the call-to-action text per plan.
 */
data class SubscriptionFeatures(
    val features: List<PremiumFeature>,
    val ctas: Map<RateCardType, String>,
)
