package com.aa.swipe.core.configuration

import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserFlowType
import com.aa.swipe.network.domains.profile.model.Gender
import registration.AccountRegistrationType
import attributes.AttributeType
import badges.UnreadBadgeType
import datasource.AppBrand
import consent.ConsentDocumentType
import app.intent.IntentOption
import app.premium.ratecard.RateCardTier
import search.SearchMode

/**
 * Each brand-specific flag is a separate overridable function, which trips the TooManyFunctions
 * check.
 */
@Suppress("TooManyFunctions")
abstract class AppBehavior {
    // add brand specific behaviors here

    open fun getDefaultAdSwipes(): Int {
        // Returns a string resource id, not a count. Callers must resolve it through resources to
        // get the number.
        return R.string.maximum_ad_swipe_per_swipe_session
    }

    open fun getDistanceInterstitialFragmentName() = "V2DistanceInterstitialFragment"

    /**
     * Nullable, so a brand can return null and capture no default gender.
     */
    open fun getDefaultGenderCapture(): Gender? = Gender.MALE

    open fun getCreateUserFlow(): CreateUserFlowType = CreateUserFlowType.BLK

    open fun isSelfieVerificationEnabled(): Boolean = true

    /** Whether profile cards show the dating intent (the swiper's profile view model reads it). */
    open fun isDatingIntentEnabled(): Boolean = true

    open fun isAutoPlayEnabledByDefault(): Boolean = true

    open fun isAutoSelectAllowed() = true

    open fun isTypingIndicatorEnabledByDefault(): Boolean = false

    open fun isPhotoUploadEnabledByDefault(): Boolean = false

    open fun isSwipeHintEnabledByDefault(): Boolean = true

    /**
     * Mutable and not open. It is set at runtime on the instance rather than overridden per brand,
     * and it starts false.
     */
    var isCreditCardAllowed: Boolean = false

    open fun isEmailVerificationEnabled() = false

    open fun isGoogleSignInEnabled() = false

    open fun showLocalAssetRootIcons() = true

    open fun isDefaultSeekingGenderEveryone() = false

    open fun isFullScreenPhotoDistanceVisible() = false

    /** Who liked you: whether a liker's visibility to the member is ruled by a boost (memberlist.MemberItem). */
    open fun isMemberVisibilityEnabled() = false

    open fun isDefaultBlockListEnabled() = true

    // Profile attributes shown on a user's profile: login username (256), phone verified (412), the brand's extra one.
    open val isLoginUsernameVisible: Boolean get() = true

    open val isPhoneVerifiedVisible: Boolean get() = true

    open val isExtraAttributeVisible: Boolean get() = true

    // The main screen's interstitials the brand offers (InterstitialHelper); each also has a remote switch.
    open val isUsdIntroEnabled: Boolean get() = true

    open val isStickersEnabled: Boolean get() = true

    open val isEliteIntroEnabled: Boolean get() = true

    open val extraAttributeId: Int get() = 0

    /** Edit profile: whether the essays' character counters show, and whether occupation/education take their configured limits. */
    open val isEditVisible: Boolean get() = true

    open val isEssayEditingEnabled: Boolean get() = true

    /** Account tab: the profile attribute whose answers show under the name (none by default). */
    open val attributeType: attributes.AttributeType? get() = null

    // Whether the swiper's bio card lists the distance.
    open fun isDistanceShown() = true

    open fun isDistanceEnabled() = true

    open fun isMatchScreenDefaultOn() = true

    // People you missed: a match opens the gem match screen instead of the match screen.
    open fun usesGemMatchScreen(): Boolean = false

    open fun shouldShowContextualOptions() = false

    open fun shouldShowNewMatchScreenOutsideSocialTest() = false

    /**
     * 0 is never a valid Android resource id, so the default means no lock drawable.
     */
    open fun getDatingModeAroundLockDrawableRes(): Int = 0

    open fun isDatingModeLockBolded(): Boolean = false

    open fun isLegacyOnboardingEnabled(): Boolean = false

    open fun isLegacyProfileLayoutEnabled(): Boolean = false

    open fun isLegacyPaywallEnabled(): Boolean = false

    open fun shouldShowFullGamePad(): Boolean = true

    open fun showSwlyBoostIconWithText(): Boolean = false

    open fun getAppConsentDocumentType(): ConsentDocumentType = ConsentDocumentType.YuzuAppConsent

    open fun getAppLegalVersion(): Int = 2

    open fun isMessageModerationConsentEnabled(): Boolean = false

    open fun isPowerBoostEnabled(): Boolean = true

    open fun showAgeOnAccountFragment(): Boolean = true

    open fun showCaptureRootTitleDuringOnBoarding(): Boolean = true

    open fun showCaptureSeeking(): Boolean = true

    open fun showCaptureRelationshipStatusForDating() = true

    open fun isRelationshipStatusRequired(): Boolean = false

    /**
     * There is no default here. Every brand must supply its brand and all three rate card tiers.
     */
    abstract fun getDockerAppBrand(): AppBrand

    open fun isNewSocialProfileEnabled(): Boolean = false

    open fun isSocialFeatureEnabledByDefault(): Boolean = false

    open fun isSocialOnboardingTest(): Boolean = false

    open fun isPronounsEnabled(): Boolean = false

    open fun isCaptureIntentRenovationEnabled(): Boolean = true

    open fun isDockerCrossSellEnabled(): Boolean = true

    /**
     * Ids come from AttributeType, so they follow any change there. The set is built anew on each
     * call.
     */
    open fun getImportantAttributeIdLevel1(): Set<Int> {
        return setOf(
            AttributeType.Denominations.id,
            AttributeType.Roots.id,
            AttributeType.Intent.id,
            AttributeType.Education.id,
            AttributeType.Language.id
        )
    }

    /**
     * Empty by default, so brands without an override have no second-level important attributes.
     */
    open fun getImportantAttributeIdLevel2(): Set<Int> {
        return emptySet()
    }

    open fun isHeaderSubHeaderAlignmentOnCenter(): Boolean = false

    open fun isOverrideDatingStateValidator(): Boolean = false

    /**
     * null means no search mode override.
     */
    open fun getDefaultSearchModeOverride() : SearchMode? = null

    /**
     * null means no attribute is chosen for the account screen subheading.
     */
    open fun getAccountScreenSubheadingUserAttribute() : AttributeType? = null

    open fun showAdBanner() : Boolean = true

    /**
     * Builds a new list on each call. Brands override it to drop or add badge types.
     */
    open fun getUnreadBadgeTypes() : List<UnreadBadgeType> {
        return listOf(
            UnreadBadgeType.Message,
            UnreadBadgeType.Typing,
            UnreadBadgeType.LikeReceived,
            UnreadBadgeType.LikePlusReceived,
            UnreadBadgeType.CommunitiesUnreadCount
        )
    }

    open fun shouldShowRewindOnAd() : Boolean = true

    open fun isStreaksEnabled() : Boolean = false

    abstract fun getTierOneType(): RateCardTier

    abstract fun getTierTwoType(): RateCardTier

    abstract fun getTierThreeType(): RateCardTier

    open fun isNotesEnabled() : Boolean = true

    open fun shouldShowNotesOnRegularMutualMatch() : Boolean = false

    open fun isNoteOnlyMatchEnabled() : Boolean = false

    /** The conversation screen skips loading the other user's selfie verification badge. */
    open fun isSelfieVerificationCheckDisabled(): Boolean = false

    open fun isNotesSwiperTutorialEnabled() : Boolean = false

    open fun isAutoSelectForGender(): Boolean = false

    open fun isConnectionsMonetizationEnabled() : Boolean = true

    open fun showSkipOnCaptureRoots() : Boolean = false

    open fun showSkipOnCaptureRelationshipState() : Boolean = false

    open fun showLogoOnSocial() : Boolean = true

    open fun isSocialPreselected() : Boolean = true

    open fun isDefaultSwiperAppLaunchEnabled() =  true

    open fun isFiftyPlusRegEventEnabled() = false

    open fun usePremiumTitleLogo(): Boolean = false

    open fun isDefaultToSocialFromReg(): Boolean = true

    open fun showEliteInterstitial() : Boolean = true

    open fun isStickerInterstitialEnabled(): Boolean = false

    open fun areStickersEnabled(): Boolean = true

    open fun isDisableScreenshotForNotMatchedEnabled(): Boolean = false

    open fun isMissedMatchedEnabled() = true

    open fun isHideAdvancedPreferencesEnabled() = false

    open fun isSwlyMilestoneE2Enabled() = true

    open fun isMyBirthdayVisible() = true

    /** Whether continue is enabled once the birthday has been checked (CaptureBirthdayState.Success). */
    open fun isBirthdayContinueEnabled() = true

    open fun isCmpEnabled() = true

    open fun isProfileAttribute156Enabled() = true

    open fun isRootsDisabled() = false

    open fun isRootsRequired() = true

    open fun isDenominationsEnabled() = true

    open fun allowsBothGenders() = true

    /** The settings screen: whether the search preferences offer the seeking gender, and the ads toggle. */
    open val isGenderSeekEnabled: Boolean get() = true

    open fun isAdsEnabled(): Boolean = true

    /** The gender step offers the specific gender identities (profile setting 256). */
    open val isGenderIdentityEnabled: Boolean get() = false

    open fun isRelationshipStepDisabled() = false

    open fun isLifestylePagerHidden() = false

    open fun useAlternateLinkColor() = false

    open fun underlineLinks() = true

    open fun isUpwardSlowdownEnabled() = false

    open fun isUseOnboardingIntentForInitialTab() = false

    /** The swiper may lay profile cards out in the second layout. */
    open fun isLayoutVersionTwoSupported() = true

    /** Members of this brand are all subscribers: no notes prompt on the swiper. */
    open fun isVipSubscriber() = false

    open fun isSalamsTokenExchangeEnabled() = false

    open fun isSwlyAlcEnabled() = true

    open fun isUpdateSwlyAlcTimerBackground() = true

    /**
     * Each option pairs a title and subtitle with an AccountRegistrationType option id. Social
     * maps to Social, and the dating choice maps to SocialAndDating.
     */
    open fun getIntentOptions() = listOf(
        IntentOption(
            titleResId = R.string.social_intent,
            subTitleResId = R.string.social_intent_sub_title,
            userAttributeOptionId = AccountRegistrationType.Social.id,
        ),
        IntentOption(
            titleResId = R.string.dating_intent,
            subTitleResId = R.string.dating_intent_sub_title,
            userAttributeOptionId = AccountRegistrationType.SocialAndDating.id,
        ),
    )

    /** The intention step (onboarding): header and subheader centred, the logo shown, Social preselected. */
    open fun INTENT_HEADER(): Boolean = false

    open fun LOGO(): Boolean = false

    open fun SOCIAL_FIRST(): Boolean = false

    open fun getDenominationAttributeId() : Int = 825

    open fun isAnalyticsBatchingEnabled() = true

    open fun useV2AppsFlyerInit() = true

    /** Whether the swiper's stored toggle choice is cleared each time the app goes to the background (AppStartupObserver). */
    open fun isSwiperToggleResetEnabled() = false
}
