/*
 * Holds the texts for a subscribe call-to-action area and an optional rate card to navigate to.
 */
package app.premium.ratecard

data class SubscribeAreaCta(
    val ctaDividerText: String,
    val ctaText: String,
    val ctaSubText: String,
    val cancelText: String,
    val ctaNavigationRateCard: RateCardType?
)
