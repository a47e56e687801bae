/*
 * Builds one ViewPager page per PremiumFeature, inflating a layout chosen by the premiumLayoutFlow
 * setting and filling its title and description. Each page is added to the container when it is
 * created and removed when it is destroyed. The page view itself is the key object that ViewPager
 * tracks. isDataSetChanged lets callers compare a new feature list against the list the adapter
 * holds.
 */
package com.aa.swipe.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration
import app.premium.ratecard.RateCardType
import subscription.PremiumFeature

/**
 * Adapter for given [context] to display given [PremiumFeature] in ViewPager
 */
class FeaturesPagerAdapter(
    private val context: Context,
    private val features: List<PremiumFeature>,
    private val appConfiguration: AppConfiguration,
) : PagerAdapter() {
    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        // The object is the root view returned by instantiateItem, so removing it undoes the
        // addView made there; the cast expects that root to be a LinearLayout.
        container.removeView(obj as LinearLayout)
    }

    /**
     * A page matches only its own view, because instantiateItem returns the view as its key
     * object.
     */
    override fun isViewFromObject(
        view: View,
        obj: Any,
    ) = view == obj

    override fun getCount(): Int = features.size

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): View {
        // The flag is read each time a page is created, so pages built after it changes use the
        // other layout; passing false leaves attaching to the addView below.
        val root =
            LayoutInflater.from(context).inflate(
                if (appConfiguration.premiumLayoutFlow.value) {
                    R.layout.item_subscription_feature_new
                } else {
                    R.layout.item_subscription_feature
                },
                container,
                false,
            )
        val feature = features[position]
        root.findViewById<TextView>(R.id.title)!!.apply {
            text = feature.title
            // Tier colours apply only with the new layout: any type other than the three tiers
            // falls back to contentInverseLight, and the old layout keeps the colour set in its
            // XML.
            if (appConfiguration.premiumLayoutFlow.value) {
                setTextColor(
                    context.getColor(
                        when (feature.type) {
                            RateCardType.TierTwoType -> R.color.verification_badge_text_color
                            RateCardType.TierThreeType -> R.color.tierThree
                            RateCardType.TierOneType -> R.color.red_4
                            else -> R.color.contentInverseLight
                        },
                    ),
                )
            }
        }
        root.findViewById<TextView>(R.id.description)!!.text = feature.description
        // ViewPager expects instantiateItem to attach the page itself, because inflate was told
        // not to attach it.
        container.addView(root)
        return root
    }

    /**
     * Uses list equality, so it returns true for any change in size or in any element by equals;
     * the same features in a new order also count as changed.
     */
    fun isDataSetChanged(dataSet: List<PremiumFeature>) = dataSet != features
}
