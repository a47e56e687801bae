/*
 * Groups a rate card's identity, header, packages, currency, banner, optional offer end time and
 * subscribe call to action.
 */
package app.premium.ratecard

import java.util.Date

data class RateCard(
    val id: RateCardIdentifier,
    val type: RateCardType?,
    val category: RateCardCategory,
    val header: RateCardHeader,
    val packages: List<RateCardPackage>,
    val currencyCode: String,
    val bannerUrl: String,
    val offerEndsAt: Date? = null,
    val subscribeArea: SubscribeAreaCta
)
