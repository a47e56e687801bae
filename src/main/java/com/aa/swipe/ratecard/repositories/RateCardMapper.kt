/*
 * Turns a network rate-card response into the app's RateCard model, filling every missing optional
 * field with a fixed default. toRateCard checks the card type first and then builds the header,
 * call-to-action area and packages. Package building calls buildPackages, which calls
 * buildPremiumFeatures for each package and passes the card-level type down, so one feature can
 * map differently depending on the tier. The mapper holds no state, so calls can happen in any
 * order.
 */
package com.aa.swipe.ratecard.repositories

import app.premium.ratecard.FeatureKind
import app.premium.ratecard.PremiumFeature
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardHeader
import app.premium.ratecard.RateCardIdentifier
import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SubscribeAreaCta
import com.aa.swipe.network.domains.ratecard.dto.PackageDto
import com.aa.swipe.network.domains.ratecard.dto.PremiumFeatureDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto
import ratecard.FeatureType
import ratecard.RateCardCategoryDto
import ratecard.RateCardTypeDto

class RateCardMapper {

    /**
     * Returns null, and drops the whole card, only when the card type cannot be resolved. Every
     * other absent field falls back to a default instead.
     */
    fun toRateCard(response: RateCardResponseDto): RateCard? {
        // runCatching turns a throw from fromDto into null. The elvis operator then treats a
        // thrown error and a null result the same way.
        val mappedType = runCatching {
            RateCardType.fromDto(response.type)
        }.getOrNull() ?: return null

        return RateCard(
            id = RateCardIdentifier(
                refId = response.refId,
                appRateCardKey = response.key ?: DEFAULT_INT,
            ),
            type = mappedType,
            category = when (response.category) {
                // Any category outside these three, including a null category, becomes
                // RateCardCategory.Unknown.
                RateCardCategoryDto.Consumable -> RateCardCategory.Consumable
                RateCardCategoryDto.Subscription -> RateCardCategory.Subscription
                RateCardCategoryDto.Upgrade -> RateCardCategory.Upgrade
                else -> RateCardCategory.Unknown
            },
            header = RateCardHeader(
                title = response.header?.title ?: DEFAULT_STRING,
                subTitle = response.header?.subTitle ?: DEFAULT_STRING,
            ),
            packages = buildPackages(
                type = response.type ?: RateCardTypeDto.Unknown,
                dto = response.packages,
                currencySymbol = response.currencySymbol,
            ),
            currencyCode = response.currency ?: DEFAULT_STRING,
            bannerUrl = response.bannerUrl?.uri ?: DEFAULT_STRING,
            offerEndsAt = response.offerDetails?.endsAt,
            subscribeArea = SubscribeAreaCta(
                ctaDividerText = response.redirectCta?.ctaText?.divider ?: DEFAULT_STRING,
                ctaText = response.redirectCta?.ctaText?.primary ?: DEFAULT_STRING,
                ctaSubText = response.redirectCta?.ctaText?.secondary ?: DEFAULT_STRING,
                cancelText = response.redirectCta?.ctaText?.reject ?: DEFAULT_STRING,
                ctaNavigationRateCard = runCatching {
                    // Unlike the card's own type, a redirect type that fails to resolve only
                    // leaves this field null. The card itself is still returned.
                    RateCardType.fromDto(response.redirectCta?.rateCardType)
                }.getOrNull(),
            ),
        )
    }

    /**
     * A null feature list gives an empty list. Features keep their incoming order, and any feature
     * type without a branch below becomes FeatureKind.Undefined.
     */
    fun buildPremiumFeatures(
        type: RateCardTypeDto,
        dto: List<PremiumFeatureDto>?,
    ): List<PremiumFeature> {
        // Computed once, before mapping, because only the AdFree branch reads it. For example, an
        // AdFree item on a TierThree card maps to PremiumFeatures, while the same item on any
        // other type maps to AdFree.
        val isTierThree = type == RateCardTypeDto.TierThree
        return dto?.map { item ->
            PremiumFeature(
                title = item.title ?: DEFAULT_STRING,
                subTitle = item.subTitle ?: DEFAULT_STRING,
                featureType = when (item.featureType) {
                    FeatureType.Boost -> FeatureKind.Boost
                    FeatureType.Super -> FeatureKind.Super
                    FeatureType.Rewind -> FeatureKind.Rewind
                    // On the third tier the ad-free entry stands for the premium features
                    FeatureType.AdFree -> if (isTierThree) {
                        FeatureKind.PremiumFeatures
                    } else {
                        FeatureKind.AdFree
                    }

                    FeatureType.UnlimitedLikes -> FeatureKind.UnlimitedLikes
                    FeatureType.LikesReceived -> FeatureKind.LikesReceived
                    FeatureType.Notes -> FeatureKind.Notes
                    FeatureType.ReadReceipt -> FeatureKind.ReadReceipt
                    FeatureType.AdvancedFiltering -> FeatureKind.AdvancedFiltering
                    FeatureType.PriorityLikes -> FeatureKind.PriorityLikes
                    FeatureType.PrivateMode -> FeatureKind.PrivateMode
                    else -> FeatureKind.Undefined
                },
            )
        } ?: emptyList()
    }

    /**
     * Every package gets the same card-level type and currency symbol. Packages stay in response
     * order; displayOrder is copied but never used for sorting here.
     */
    fun buildPackages(
        type: RateCardTypeDto,
        dto: List<PackageDto>?,
        currencySymbol: String?,
    ): List<RateCardPackage> {
        // A null package list gives an empty list, not null. A null currency symbol falls back to
        // a dollar sign.
        return dto?.map { item ->
            RateCardPackage(
                features = buildPremiumFeatures(
                    type = type,
                    dto = item.premiumFeatures,
                ),
                displayOrder = item.displayOrder ?: DEFAULT_INT,
                vendorProductId = item.vendorProductId ?: DEFAULT_STRING,
                description = item.description ?: DEFAULT_STRING,
                isDefault = item.isDefault ?: false,
                ctaText = item.cta?.text ?: DEFAULT_STRING,
                disclaimer = item.rateCardLegal?.text ?: DEFAULT_STRING,
                price = item.price ?: DEFAULT_FLOAT,
                pricePerUnit = item.pricePerUnit ?: DEFAULT_FLOAT,
                perUnitDescription = item.perUnitDescription ?: DEFAULT_STRING,
                unitPriceGroup = item.unitPriceGroup ?: DEFAULT_STRING,
                count = item.count ?: DEFAULT_INT,
                highlightDescription = item.highlightDescription ?: DEFAULT_STRING,
                renewalPrice = item.offerDetails?.renewalPrice ?: DEFAULT_FLOAT,
                upgradeRenewalPrice = item.upgradeDetails?.upgradeRenewalPrice ?: DEFAULT_FLOAT,
                offerId = item.offerDetails?.offerId ?: DEFAULT_STRING,
                currencySymbol = currencySymbol ?: "$",
            )
        } ?: emptyList()
    }

    /**
     * Absent numbers become zero and absent text becomes empty. Because of this, consumers cannot
     * tell a missing price or count from a real zero.
     */
    companion object {
        private const val DEFAULT_FLOAT = 0.0F
        private const val DEFAULT_INT = 0
        private const val DEFAULT_STRING = ""
    }
}
