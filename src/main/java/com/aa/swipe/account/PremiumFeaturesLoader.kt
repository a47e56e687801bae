package com.aa.swipe.account

import android.text.Html
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.ratecard.repositories.RateCardConfigRepository
import app.dispatchers.DispatcherProvider
import features.FeatureFlags
import kotlinx.coroutines.withContext
import app.premium.ratecard.RateCardType
import ratecard.RateCardTypeDto
import subscription.PremiumFeature
import subscription.SubscriptionFeatures

/**
 * Loads premium features by fetching data from the [RateCardConfigRepository].
 *
 * @constructor Creates an instance of [PremiumFeaturesLoader].
 * @param premiumFeaturesRepository The repository used to fetch premium features data.
 * @param scope Provides the coroutine context the fetch operation runs in.
 */
class PremiumFeaturesLoader(
    private val premiumFeaturesRepository: RateCardConfigRepository,
    private val appConfiguration: AppConfiguration,
    private val scope: DispatcherProvider,
) {
    /**
     * Returns null when the repository result carries no data. The work runs on computeContext
     * rather than the caller's dispatcher.
     */
    suspend fun fetchFeatures(): SubscriptionFeatures? =
        withContext(
            context = scope.computeContext(),
        ) {
            // Each flag counts only when exactly true, so a null flow value counts as off. With no
            // flag on, an empty list is still sent.
            val types: List<RateCardTypeDto> =
                buildList {
                    // If tier 3 changes are enabled, the order of the premium plans has changed and the elite is shown first
                    if (
                        FeatureFlags.TierThree.isEnabled() &&
                        appConfiguration.tierThreeFeatureEnabled.value == true &&
                        appConfiguration.premiumLayoutFlow.value == true
                    ) {
                        // With every flag true, this branch yields [Elite, TierThree, Premium];
                        // the else branch yields at most [Premium, Elite].
                        if (appConfiguration.goldEnabled.value == true) {
                            add(RateCardTypeDto.Elite)
                        }
                        // TierThree is added whenever this branch is taken, whatever the Elite and
                        // Premium flags say.
                        add(RateCardTypeDto.TierThree)
                        if (appConfiguration.basicEnabled.value == true) {
                            add(RateCardTypeDto.Premium)
                        }
                    } else {
                        if (appConfiguration.basicEnabled.value == true) {
                            add(RateCardTypeDto.Premium)
                        }
                        if (appConfiguration.goldEnabled.value == true) {
                            add(RateCardTypeDto.Elite)
                        }
                    }
                }

            premiumFeaturesRepository.getFeatures(
                types = types,
            ).data?.let { response ->
                parseFeatures(subscriptionFeatures = response)
            }
        }

    /**
     * Utility function that processes a [SubscriptionFeaturesResponseDto] to extract and map data
     * into a [SubscriptionFeatures] object. Extracts a list of primary features along with their
     * associated call-to-action titles (CTAs).
     *
     * @param subscriptionFeatures The data object to be mapped.
     * @return The constructed [SubscriptionFeatures] object.
     */
    fun parseFeatures(subscriptionFeatures: SubscriptionFeaturesResponseDto): SubscriptionFeatures {
        // This map is filled as a side effect while the features are mapped, so it is complete
        // only after the features list is built.
        val ctas = mutableMapOf<RateCardType, String>()

        return SubscriptionFeatures(
            features =
                subscriptionFeatures.features?.mapNotNull { feature ->
                    feature.feature?.entries?.firstOrNull()?.let { (key, value) ->
                        val premiumTypeDto = RateCardTypeDto.fromKey(key)
                        // Only the first entry of each feature's map is read. Features with a null
                        // or empty map are dropped by mapNotNull.
                        val premiumType = RateCardType.fromDto(premiumTypeDto)

                        // A CTA is stored only for keys that at least one feature references. A
                        // later feature whose key maps to the same type overwrites the earlier
                        // title.
                        subscriptionFeatures.ctas?.get(key)?.title?.let { title ->
                            ctas[premiumType] = title
                        }
                        // A missing title or subtitle becomes an empty string. The subtitle is
                        // parsed as HTML with flags 0.
                        PremiumFeature(
                            title = value.title ?: "",
                            description = value.subTitle?.let { Html.fromHtml(it, 0) } ?: "",
                            type = premiumType,
                        )
                    }
                } ?: emptyList(),
            ctas = ctas,
        )
    }
}
