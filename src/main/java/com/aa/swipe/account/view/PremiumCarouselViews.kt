/*
 * Chooses which of the two premium carousel layouts in the account settings binding supplies the
 * feature pager and its page indicator, based on the V2 carousel flag.
 */
package com.aa.swipe.account.view

import androidx.viewpager.widget.ViewPager
import com.elvodex.databinding.AccountSettingsBinding
import com.aa.swipe.main.AppConfiguration
import com.google.android.material.tabs.TabLayout

class PremiumCarouselViews(
    private val binding: AccountSettingsBinding,
    private val appConfiguration: AppConfiguration,
) {

    /**
     * The flag is read again on every call, and !! throws if the chosen layout has no such view.
     */
    fun getPremiumFeaturesPager(): ViewPager = if (!appConfiguration.premiumCarouselV2Enabled().value) {
        binding.premiumCarousel.premiumFeaturesPager!!
    } else {
        binding.premiumCarouselV2.premiumFeaturesPager!!
    }

    fun getPageIndicator(): TabLayout = if (!appConfiguration.premiumCarouselV2Enabled().value) {
        binding.premiumCarousel.viewPageIndicator!!
    } else {
        binding.premiumCarouselV2.viewPageIndicator!!
    }
}
