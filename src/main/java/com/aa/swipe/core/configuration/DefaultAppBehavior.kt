/*
 * Sets the YUZU brand's behavior by overriding chosen flags and values of AppBehavior, and
 * anything not overridden keeps the base default. It leans toward social use: the social profile
 * and social features are on, the default search mode is Social, and onboarding uses the legacy
 * flow with the Yuzu create-user flow.
 */
package com.aa.swipe.core.configuration

import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserFlowType
import datasource.AppBrand
import consent.ConsentDocumentType
import app.premium.ratecard.RateCardTier
import search.SearchMode

class DefaultAppBehavior : AppBehavior() {
    override fun getDockerAppBrand() = AppBrand.YUZU
    override fun isNewSocialProfileEnabled() = true
    override fun isSocialFeatureEnabledByDefault() = true
    /**
     * Narrows the base's nullable return to a non-null SearchMode, so this brand always supplies a
     * default search mode.
     */
    override fun getDefaultSearchModeOverride(): SearchMode = SearchMode.Social
    override fun shouldShowNewMatchScreenOutsideSocialTest() = true
    override fun isSwlyAlcEnabled() = false
    override fun isLegacyOnboardingEnabled() = true
    override fun getDatingModeAroundLockDrawableRes(): Int = R.drawable.lock
    override fun shouldShowContextualOptions() = true
    override fun isAutoSelectAllowed() = false
    override fun getAppConsentDocumentType(): ConsentDocumentType = ConsentDocumentType.YuzuAppConsent
    /**
     * Legal version 1 is lower than the base's 2, and it is paired with the same YuzuAppConsent
     * document type the base returns.
     */
    override fun getAppLegalVersion(): Int = 1
    override fun isPhotoUploadEnabledByDefault() = true
    override fun isPronounsEnabled() = true
    override fun isRelationshipStatusRequired() = true
    override fun isHideAdvancedPreferencesEnabled() = true
    override fun shouldShowFullGamePad() = false
    override fun isHeaderSubHeaderAlignmentOnCenter() = true
    /**
     * The three tier getters narrow RateCardTier to specific subtypes, which Kotlin allows as
     * covariant return types. Callers going through AppBehavior still see plain RateCardTier.
     */
    override fun getTierOneType(): RateCardTier.PremiumTier = RateCardTier.PremiumTier

    override fun getTierTwoType(): RateCardTier.EliteTier = RateCardTier.EliteTier
    override fun getTierThreeType(): RateCardTier.PlatinumTier =
        RateCardTier.PlatinumTier
    override fun showAgeOnAccountFragment() = false
    override fun isNotesEnabled() = true
    override fun isNotesSwiperTutorialEnabled() = true
    override fun shouldShowNotesOnRegularMutualMatch() = true
    override fun isAutoSelectForGender() = true
    override fun getCreateUserFlow() = CreateUserFlowType.Yuzu
    override fun isConnectionsMonetizationEnabled() = true
    override fun isSwlyMilestoneE2Enabled() = true
    override fun showCaptureRootTitleDuringOnBoarding() = false
    override fun showLocalAssetRootIcons() = false
    override fun showAdBanner() = false
    override fun shouldShowRewindOnAd() = false
    override fun isMyBirthdayVisible() = false
    override fun isPowerBoostEnabled() = false
    override fun isMatchScreenDefaultOn() = true
    override fun showEliteInterstitial() = false
    override fun isStickerInterstitialEnabled() = true
    /**
     * These three, like isNotesEnabled and isMatchScreenDefaultOn, return the base's own value, so
     * this brand keeps its setting even if the base default changes.
     */
    override fun isAutoPlayEnabledByDefault() = true
    override fun isSwipeHintEnabledByDefault() = true
    override fun isTypingIndicatorEnabledByDefault() = false
    override fun isLegacyProfileLayoutEnabled() = false
    override fun isDefaultSwiperAppLaunchEnabled() = false
    override fun usePremiumTitleLogo() = true
}
