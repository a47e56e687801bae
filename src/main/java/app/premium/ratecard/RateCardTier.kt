/*
 * Defines a closed set of rate card tiers, each a singleton object that bundles a name, a
 * RateCardStyle, an optional RateCardTypeDto for requests and a SourceEvent. Callers pick a tier
 * and read these fields, and they can also ask it for badge colors. PremiumTier, EliteTier and
 * PlatinumTier each load their badge colors from their own integer array resource. NoneTier falls
 * back to the base method's empty array. Each tier overrides toString, and for PremiumTier and
 * EliteTier that label differs from its name.
 */
package app.premium.ratecard

import android.content.Context
import ratecard.RateCardTypeDto
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.resources.GoldRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.PlatinumRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.PlusRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardStyle

sealed class RateCardTier(
    name: String,
    val rateCardResources: RateCardStyle,
    val rateCardRequestType: RateCardTypeDto?,
    val sourceEvent: SourceEvent,
) {
    val name = name

    /**
     * The fallback tier has an empty name and a null request type, so code that builds a rate card
     * request must check rateCardRequestType for null.
     */
    data object NoneTier : RateCardTier(
        name = "",
        rateCardResources = RateCardStyle.DefaultRateCardStyle,
        rateCardRequestType = null,
        sourceEvent = SourceEvent.UNKNOWN
    ) {
        override fun toString(): String {
            return "None"
        }
    }

    data object PremiumTier : RateCardTier(
        name = "Premium",
        rateCardResources = PlusRateCardResources,
        rateCardRequestType = RateCardTypeDto.Premium,
        sourceEvent = SourceEvent.PREMIUM_CTA,
    ) {
        override fun getBadgeColors(context: Context): IntArray {
            return context.resources.getIntArray(R.array.premium_badge_colors)
        }

        /**
         * The label "Plus" differs from name "Premium", so code that needs the tier name must read
         * name and not toString.
         */
        override fun toString(): String {
            return "Plus"
        }
    }

    data object EliteTier : RateCardTier(
        name = "Elite",
        rateCardResources = GoldRateCardResources,
        rateCardRequestType = RateCardTypeDto.Elite,
        sourceEvent = SourceEvent.ELITE_CTA,
    ) {
        override fun getBadgeColors(context: Context): IntArray {
            return context.resources.getIntArray(R.array.elite_badge_colors)
        }

        /**
         * The label "Gold" differs from name "Elite".
         */
        override fun toString(): String {
            return "Gold"
        }
    }

    data object PlatinumTier : RateCardTier(
        name = "Platinum",
        rateCardResources = PlatinumRateCardResources,
        rateCardRequestType = RateCardTypeDto.TierThree,
        sourceEvent = SourceEvent.PLATINUM_CTA,
    ) {
        override fun getBadgeColors(context: Context): IntArray {
            return context.resources.getIntArray(R.array.platinum_badge_colors)
        }

        override fun toString(): String {
            return "Platinum"
        }
    }

    /**
     * NoneTier inherits this, so callers must handle a zero-length array.
     */
    open fun getBadgeColors(context: Context): IntArray {
        return IntArray(0) // Some variants have no badge colors.
    }
}
