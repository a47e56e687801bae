/*
 * Turns analytics event type strings into event names for the AnalyticsEventAdapter interface, and
 * answers whether a type appears in a configured list. mapEventName parses the string into an
 * AnalyticsEventType constant. One when expression then returns a fixed literal for most
 * constants. Three livestream intro-page constants and SCREEN_VIEWED build their names from
 * extraData instead, and any constant without a branch yields null. isEventTracked returns true
 * when any entry of the constructor's eventTypes list has a name equal to the string, ignoring
 * case, so an empty list makes it false; mapEventName never reads that list, so the two answers
 * are independent.
 */
package com.aa.swipe.analytics.trackers.pmApi

import com.aa.swipe.analytics.domain.AnalyticsEventAdapter
import tracking.AnalyticsEventType

/**
 * eventTypes is the only state and never changes after construction. Because mapEventName does not
 * consult it, a type missing from eventTypes can still map to a name, and a listed type can still
 * map to null.
 */
class AnalyticsEventNameResolver(
    private val eventTypes: List<AnalyticsEventType>,
) : AnalyticsEventAdapter {
    /**
     * Returns the name for a type, or null when the parsed constant has no branch below. extraData
     * matters only to the three LIVESTREAM_INTRO_PAGE_* branches and to SCREEN_VIEWED; every other
     * branch ignores it, so a null map and an empty map give the same result there.
     */
    override fun mapEventName(
        type: String,
        extraData: Map<String, String>?,
    ): String? =
        when (AnalyticsEventType.valueOf(type)) {
            // Most branches return a fixed literal, and the result is the literal, not the
            // constant's name. Renaming a constant leaves the output unchanged, while editing a
            // literal changes the name that is returned.
            AnalyticsEventType.APP_LAUNCH -> "Launched"
            AnalyticsEventType.APP_LAUNCH_LOAD_FAIL -> "AppLaunchLoadFail"
            AnalyticsEventType.NEW_REGISTRATION_STARTED -> "NewRegistrationStarted"
            AnalyticsEventType.NEW_REGISTRATION_COMPLETED -> "NewRegistrationCompleted"
            AnalyticsEventType.UPDATE_REGISTRATION_STARTED -> "UpdateRegistrationStarted"
            AnalyticsEventType.UPDATE_REGISTRATION_COMPLETED -> "UpdateRegistrationcompleted"
            // Two constants share this branch and one name, so the result is the same for the
            // registration prompt and the general one; the LOCATION_GRANTED pair below works the
            // same way.
            AnalyticsEventType.LOCATION_PROMPT, AnalyticsEventType.REGISTRATION_LOCATION_PROMPT ->
                "LocationPermissionRequested"

            AnalyticsEventType.LOCATION_GRANTED, AnalyticsEventType.REGISTRATION_LOCATION_GRANTED ->
                "LocationPermissionGranted"

            // Location services get names separate from the permission names above, so the results
            // keep those two cases apart.
            AnalyticsEventType.LOCATION_SERVICE_PROMPT -> "LocationServicesRequested"
            AnalyticsEventType.LOCATION_SERVICE_GRANTED -> "LocationServicesGranted"
            AnalyticsEventType.NOTIFICATION_TOGGLE -> "NotificationsToggled"
            AnalyticsEventType.SOUND_TOGGLE -> "SoundToggled"
            AnalyticsEventType.AD_SHOWN -> "AdShown"
            AnalyticsEventType.AD_INTERACTION -> "AdInteraction"
            AnalyticsEventType.AD_LOAD_FAILURE -> "AdLoadFailure"
            AnalyticsEventType.DISPLAYED_FOR_SWIPE -> "UserDisplayedForSwipe"
            // Literals come back exactly as written, casing included: these two start with a
            // lowercase letter, unlike the PascalCase majority.
            AnalyticsEventType.NOTIFICATION_RECEIVED -> "pushReceived"
            AnalyticsEventType.NOTIFICATION_CLICKED -> "pushTapped"
            AnalyticsEventType.NOTIFICATION_DISMISSED -> "push"
            // Purchase and restore each have one literal per outcome, so completed, canceled and
            // failed are told apart by name alone.
            AnalyticsEventType.PAYMENT_SCREEN_VIEW -> "PaymentScreenViewed"
            AnalyticsEventType.PURCHASE_INITIATED -> "PurchaseInitiated"
            AnalyticsEventType.PURCHASE_COMPLETED -> "PurchaseCompleted"
            AnalyticsEventType.PURCHASE_CANCELED -> "PurchaseCanceled"
            AnalyticsEventType.PURCHASE_FAILED -> "PurchaseFailed"
            AnalyticsEventType.RESTORE_PURCHASE_INITIATED -> "RestorePurchaseInitiated"
            AnalyticsEventType.RESTORE_PURCHASE_COMPLETED -> "RestorePurchaseCompleted"
            AnalyticsEventType.RESTORE_PURCHASE_FAILED -> "RestorePurchaseFailed"
            AnalyticsEventType.RATE_CARD_DISMISSED -> "RateCardDismissed"
            AnalyticsEventType.PAYMENT_DISMISSED -> "PaymentDismissed"
            AnalyticsEventType.TUTORIAL_DISPLAYED -> "TutorialDisplayed"
            AnalyticsEventType.TUTORIAL_COMPLETED -> "TutorialCompleted"
            AnalyticsEventType.DIALOG_DISPLAYED -> "DialogDisplayed"
            AnalyticsEventType.DIALOG_RESPONSE -> "DialogResponse"
            AnalyticsEventType.BOOST_INITIATED -> "BoostInitiated"
            // Boost drawer names carry an "AE:" prefix and may contain '+'; both are returned
            // verbatim with no escaping. The reward video branches further down use the same
            // prefix.
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_MANY_DISPLAYED -> "AE:BoostDrawer2+Displayed"
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_MANY_POWER_BOOST_SELECTED -> "AE:BoostDrawerUse2Boosts"
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_SINGLE_DISPLAYED -> "AE:BoostDrawer1Displayed"
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_SINGLE_POWER_BOOST_SELECTED -> "AE:BoostDrawerBuyBoost"
            AnalyticsEventType.BOOST_SELECTION_MODAL_SINGLE_BOOST_SELECTED -> "AE:BoostDrawerUse1Boost"
            AnalyticsEventType.MUTUAL_MATCH_MESSAGE_SENT -> "MutualMatchMessageSent"
            AnalyticsEventType.ELITE_DIALOG_SHOWN -> "eliteDialogShown"
            AnalyticsEventType.VALENTINES_DAY_DIALOG_SHOWN -> "valentinesDayDialogShown"
            // Only some SEE_WHO_LIKED_YOU_* names carry the "Swly" prefix: the tooltip tap maps to
            // plain "TooltipTapped", and the notes tap uses the dotted "SWLY.v4." form.
            AnalyticsEventType.SEE_WHO_LIKED_YOU_TOOLTIP_PRESENTED -> "SwlyTooltipPresented"
            AnalyticsEventType.SEE_WHO_LIKED_YOU_NAV_SELECTED -> "SwlyNavSelected"
            AnalyticsEventType.SEE_WHO_LIKED_YOU_TOOLTIP_TAPPED -> "TooltipTapped"
            AnalyticsEventType.SEE_WHO_LIKED_YOU_CTA_TAP -> "SwlyCTATap"
            AnalyticsEventType.SEE_WHO_LIKED_YOU_SCROLL_END -> "SwlyScrollEnd"
            AnalyticsEventType.SEE_WHO_LIKED_YOU_PROFILE_TAP -> "SwlyProfileTap"
            // Dotted names with the "SWLY.v4." prefix also come from the SWLY_M4_* branches below,
            // so this name groups with them even though its constant does not.
            AnalyticsEventType.SEE_WHO_LIKED_YOU_NOTES_PROFILE_TAP -> "SWLY.v4.tappedNotes"
            AnalyticsEventType.SEARCH_DISTANCE_UPDATE_TAPPED -> "SearchDistanceDialogUpdateTapped"
            AnalyticsEventType.SEARCH_DISTANCE_DISMISSED_TAPPED -> "SearchDistanceDialogDismissed"
            AnalyticsEventType.BRAND_SURVEY_SKIPPED -> "BrandSurveySkipped"
            AnalyticsEventType.BRAND_SURVEY_NO_DATA -> "BrandSurveyNoData"
            AnalyticsEventType.BRAND_SURVEY_LOAD_FAILED -> "BrandSurveyLoadFailed"
            AnalyticsEventType.COVID_AWARENESS_ADD_BADGE_CTA_TAPPED -> "CovidAwarenessAddBadgeCTATapped"
            AnalyticsEventType.COVID_AWARENESS_SKIP_CTA_TAPPED -> "CovidAwarenessSkipCTATapped"
            AnalyticsEventType.DISTANCE_V2_INTERRUPTER_CTA_TAPPED -> "SearchDistanceInterruptorCTATapped"
            AnalyticsEventType.PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED -> "ProfileAttributesDialogUpdateTapped"
            AnalyticsEventType.PROFILE_ATTRIBUTES_DIALOG_DISMISSED -> "ProfileAttributesDialogDismissed"
            AnalyticsEventType.FILTER_DIALOG_UPDATE_CTA_TAPPED -> "FilterDialogUpdateTapped"
            AnalyticsEventType.FILTER_DIALOG_DISMISSED -> "FilterDialogDismissed"
            AnalyticsEventType.STICKER_INTERSTITIAL_SELECT_CTA_TAPPED -> "StickerInterstitialSelectTapped"
            AnalyticsEventType.STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED -> "StickerInterstitialMaybeLaterTapped"
            AnalyticsEventType.PROFILE_FILTER_SELECTED -> "ProfileFilterSelected"
            AnalyticsEventType.PROFILE_FILTER_OPTION_SELECTED -> "ProfileFilterOptionSelected"
            AnalyticsEventType.PROFILE_EXPANDED -> "ProfileExpanded"
            AnalyticsEventType.UNMATCH -> "Unmatch"
            AnalyticsEventType.CMP_ACCEPT_CTA -> "CMPAcceptCTA"
            AnalyticsEventType.CMP_PERSONALIZE_CTA -> "CMPPersonalizeCTA"
            AnalyticsEventType.EMAIL_CAPTURE_CONTINUE -> "EmailCaptureContinue"
            AnalyticsEventType.EMAIL_CAPTURE_SKIP -> "EmailCaptureSkip"
            AnalyticsEventType.MARKETING_SELECTION_AGREE -> "MarketingSelectionAgree"
            AnalyticsEventType.MARKETING_SELECTION_DISAGREE -> "MarketingSelectionDisagree"
            AnalyticsEventType.TMG_INTRO_GET_STARTED_CTA_TAPPED -> "TMGIntroGetStartedCTATapped"
            AnalyticsEventType.TMG_INTRO_DISMISSED -> "TMGIntroDismissed"
            AnalyticsEventType.LIVESTREAM_TOS_DISMISSED -> "LiveStreamTOSDismissed"
            // Each of the three intro-page branches puts the "PageIdentifier" entry, as is,
            // between "LiveStreamIntroPage" and a suffix. Example: extraData {"PageIdentifier":
            // "3"} gives "LiveStreamIntroPage3Displayed", and a null map or a map without that key
            // falls back to "LiveStreamIntroPage1Displayed".
            AnalyticsEventType.LIVESTREAM_INTRO_PAGE_DISPLAYED -> {
                if (extraData != null) {
                    // The ?: default covers a non-null map that lacks the key, and the else branch
                    // covers a null map. Both produce the page-1 string, so if the format changes,
                    // the two paths must change together.
                    val pageNumber = extraData["PageIdentifier"] ?: "1"
                    "LiveStreamIntroPage${pageNumber}Displayed"
                } else {
                    "LiveStreamIntroPage1Displayed"
                }
            }
            // Same page lookup with the suffix "NextCTAClicked": {"PageIdentifier": "2"} gives
            // "LiveStreamIntroPage2NextCTAClicked".
            AnalyticsEventType.LIVESTREAM_INTRO_PAGE_NEXT_CTA_CLICKED -> {
                if (extraData != null) {
                    val pageNumber = extraData["PageIdentifier"] ?: "1"
                    "LiveStreamIntroPage${pageNumber}NextCTAClicked"
                } else {
                    "LiveStreamIntroPage1NextCTAClicked"
                }
            }
            // The suffix here is "SkipCTAClicked", not the constant's SKIPPED wording: page "4"
            // gives "LiveStreamIntroPage4SkipCTAClicked".
            AnalyticsEventType.LIVESTREAM_INTRO_PAGE_SKIPPED_CTA_CLICKED -> {
                if (extraData != null) {
                    val pageNumber = extraData["PageIdentifier"] ?: "1"
                    "LiveStreamIntroPage${pageNumber}SkipCTAClicked"
                } else {
                    "LiveStreamIntroPage1SkipCTAClicked"
                }
            }
            AnalyticsEventType.LIVESTREAM_TOS_PROCEED -> "LiveStreamTOSProceed"
            AnalyticsEventType.LIVESTREAM_MARQUEE_TAPPED -> "LiveStreamMarqueeTapped"
            AnalyticsEventType.LIVESTREAM_MARQUEE_FAILED_TO_LOAD -> "LiveStreamMarqueeFailedToLoad"
            AnalyticsEventType.LIVESTREAM_MARQUEE_EMPTY_RESULTS -> "LiveStreamMarqueeEmptyResults"
            AnalyticsEventType.LIVESTREAM_TAB_TAPPED -> "LiveStreamTabTapped"
            AnalyticsEventType.LIVESTREAM_PERM_OPT_OUT_TAPPED -> "LiveStreamPermOptOutTapped"
            AnalyticsEventType.LIVESTREAM_TEMP_OPT_OUT_TAPPED -> "LiveStreamTempOptOutTapped"
            AnalyticsEventType.LIVESTREAM_FOLLOW_LIVE_INDICATOR_SHOWN -> "LiveStreamFollowLiveIndicatorShown"
            AnalyticsEventType.LIVESTREAM_FOLLOW_LIVE_INDICATOR_TAPPED -> "LiveStreamFollowLiveIndicatorTapped"
            // These two use the short "LS" prefix, while the supplemental terms entry right after
            // spells out "LiveStream".
            AnalyticsEventType.LIVESTREAM_PRIVACY_VIEWED -> "LSPrivacyViewed"
            AnalyticsEventType.LIVESTREAM_TOS_VIEWED -> "LSTOSViewed"
            AnalyticsEventType.LIVESTREAM_SUPPLEMENTAL_TOS_VIEWED -> "LiveStreamSupplementalTOSViewed"
            AnalyticsEventType.POPULAR_LIKES_TAPPED -> "FennoLiaTapped"
            AnalyticsEventType.POPULAR_LIKES_DISMISSED -> "FennoLiaDismissed"
            // From here through the home page branch, names are upper snake case with a COMM_
            // prefix instead of the constant's COMMUNITIES_ wording, and terms-and-conditions
            // constants map to "RULES" names.
            AnalyticsEventType.COMMUNITIES_NEW_ACTIVITY_INDICATOR_TAPPED -> "COMM_NEW_ACTIVITY_INDICATOR_TAPPED"
            AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_CLOSE_TAPPED -> "COMM_RULES_MODAL_DISMISSED"
            AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_CTA_TAPPED -> "COMM_RULES_MODAL_CLICKED"
            AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_DISPLAYED -> "COMM_RULES_MODAL_DISPLAYED"
            AnalyticsEventType.COMMUNITIES_INTRO_PAGE_CLOSE_TAPPED -> "COMM_MODAL_DISMISSED"
            AnalyticsEventType.COMMUNITIES_INTRO_PAGE_CTA_TAPPED -> "COMM_MODAL_CLICKED"
            AnalyticsEventType.COMMUNITIES_INTRO_PAGE_DISPLAYED -> "COMM_MODAL_DISPLAYED"
            AnalyticsEventType.COMMUNITIES_HOME_PAGE_DISPLAYED -> "COMM_HOMEPAGE_LANDED"
            AnalyticsEventType.SWLY_POPUP_TAPPED -> "TopLikePopUpTapped"
            AnalyticsEventType.SWLY_POPUP_DISMISSED -> "TopLikePopUpDismissed"
            AnalyticsEventType.APPSFLYER_TRACKING_ENABLED -> "AppsFlyerTrackingEnabled"
            AnalyticsEventType.APPSFLYER_TRACKING_DISABLED -> "AppsFlyerTrackingDisabled"
            AnalyticsEventType.SWLY_M4_CATEGORY_TAPPED -> "SWLY.v4.CategoryTapped"
            AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_ON -> "SWLY.v4.GlobalFilterOn"
            AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_MODIFIED -> "SWLY.v4.GlobalFilterModified"
            AnalyticsEventType.SWLY_M4_EMPTY_STATE -> "SWLY.v4.EmptyStateVisited"
            AnalyticsEventType.SWLY_M4_EMPTY_STATE_BOOST -> "SWLY.v4.EmptyStateBoostCTA"
            // These three return text identical to the constant name, so for them the result
            // equals the input string.
            AnalyticsEventType.SUPERLIKES_MODAL_DISPLAYED -> "SUPERLIKES_MODAL_DISPLAYED"
            AnalyticsEventType.SUPERLIKES_MODAL_LIKE_CLICKED -> "SUPERLIKES_MODAL_LIKE_CLICKED"
            AnalyticsEventType.SUPERLIKES_MODAL_SUPERLIKE_CLICKED -> "SUPERLIKES_MODAL_SUPERLIKE_CLICKED"
            // An underscore separates prefix from action in these names, e.g.
            // "IntroPriceInterstitial_Displayed".
            AnalyticsEventType.INTROPRICE_INTERSTITIAL_CLICKED -> "IntroPriceInterstitial_Clicked"
            AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISPLAYED -> "IntroPriceInterstitial_Displayed"
            AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISMISSED -> "IntroPriceInterstitial_Dismissed"
            AnalyticsEventType.PROMPTS_INTERSTITIAL_SELECT_A_PROMPT_TAPPED -> "PromptsInterstitialSelectAPromptTapped"
            AnalyticsEventType.PROMPTS_INTERSTITIAL_MAYBE_LATER -> "PromptsInterstitialMaybeLaterTapped"
            AnalyticsEventType.PROMPTS_SELECT_WRITTEN_PROMPT_VIEWED -> "PromptsSelectJalsaVexViewed"
            AnalyticsEventType.PROMPTS_SELECT_VOICE_PROMPT_VIEWED -> "PromptsSelectDrariRexViewed"
            AnalyticsEventType.PROMPTS_VOICE_RECORDING_SUBMITTED -> "PromptsVoiceRecordingSubmitted"
            AnalyticsEventType.PROMPTS_VOICE_RECORDING_DELETED -> "PromptsVoiceRecordingDeleted"
            AnalyticsEventType.PROMPTS_WRITTEN_PROMPT_SUBMITTED -> "PromptsWrittenSubmitted"
            AnalyticsEventType.PROMPTS_WRITTEN_PROMPT_DELETED -> "PromptsWrittenDeleted"
            AnalyticsEventType.PROMPTS_BANNER_ADD_PROMPT_TAPPED -> "VoicePromptFromProfileAdd_Tap"
            AnalyticsEventType.BANNER_AD_SHOWN -> "BannerAdShown"
            AnalyticsEventType.BANNER_AD_CLICKED -> "BannerAdClicked"
            AnalyticsEventType.BANNER_AD_LOAD_FAILED -> "BannerAdLoadFailed"
            AnalyticsEventType.TIKTOK_TOOL_TIP_SHOWN -> "TikTokTooltipShown"
            // This name contains a period, which is kept verbatim like the ':' and '+' in other
            // literals.
            AnalyticsEventType.SENDBIRD_INIT -> "SendbirdKit.Initiated"
            // USD_* constants map to names that do not echo the constant: USD_CARD_DISPLAYED gives
            // "SwipeExhausted". To match a returned name to its constant, look up the literal
            // here, not the constant name.
            AnalyticsEventType.USD_CARD_DISPLAYED -> "SwipeExhausted"
            AnalyticsEventType.USD_SECOND_LOOK_CTA_TAPPED -> "SecondLookCTA"
            AnalyticsEventType.USD_PROFILE_TAPPED -> "ProfileTappedfromGrid"
            AnalyticsEventType.TIKTOK_CONNECT_CTA_TAPPED -> "TiktokConnectCTAClicked"
            AnalyticsEventType.TIKTOK_DISCONNECT_CTA_TAPPED -> "TiktokDisconnectCTAClicked"
            AnalyticsEventType.TIKTOK_AUTH_RECEIVED -> "TiktokAuthReceived"
            AnalyticsEventType.TIKTOK_AUTH_FAILED -> "TiktokAuthFailed"
            AnalyticsEventType.SPOTLIGHT_NAV_SELECTED -> "SpotlightClickGlobalNavigation"
            AnalyticsEventType.SPOTLIGHT_INTERSTITIAL_DISPLAYED -> "SpotlightInterstitialDisplayed"
            AnalyticsEventType.SPOTLIGHT_INTERSTITIAL_CTA_CICKED -> "SpotlightInterstitialGotit"
            AnalyticsEventType.SPOTLIGHT_SEND_GEM_VIEWED -> "SpotlightMessageSendingScreenLanded"
            AnalyticsEventType.SPOTLIGHT_USER_EMPTY_STATE -> "SpotlightResultsExhausted"
            AnalyticsEventType.SPOTLIGHT_USER_ERROR_STATE -> "SpotlightEmptyStateVisited"
            AnalyticsEventType.SPOTLIGHT_SWIPER_GEM_TAPPED -> "SpotlightGemTappedonSwiper"
            // Reward video names share the "AE:" prefix with the boost drawer names above.
            AnalyticsEventType.REWARD_VIDEO_INITIATED -> "AE:TapRewardedVideo"
            AnalyticsEventType.REWARD_VIDEO_FINISHED -> "AE:FinishedWatchingRewardedVideo"
            AnalyticsEventType.REWARD_VIDEO_LOAD_FAILED -> "AE:RewardedVideoLoadFailed"
            AnalyticsEventType.REWARD_VIDEO_CTA_SHOWN -> "AE:PresentedRewardedVideos"
            AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISPLAYED -> "SWLYALCInterstitialDisplayed"
            AnalyticsEventType.SWLY_ALC_INTERSTITIAL_REVEAL_CLICKED -> "SWLYALCInterstitialClicked"
            AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISMISSED -> "SWLYALCInterstitialDismissed"
            AnalyticsEventType.SWLY_ALC_SEE_MORE_PROFILES_CLICKED -> "SWLYALCSeeMoreProfilesClicked"
            AnalyticsEventType.SWLY_ALC_MATCHES_TAPPED -> "SWLYALCMatchesTapped"
            AnalyticsEventType.SWLY_ALC_CLOSE_TAPPED -> "SWLYALCCloseTapped"
            AnalyticsEventType.SWLY_ALC_TIMER_DISPLAYED -> "SWLYALCTimerDisplayed"
            AnalyticsEventType.SWLY_ALC_TIMER_PILL_CLICKED -> "SWLYALCTimerPillClicked"
            AnalyticsEventType.SWLY_ALC_TIMER_BOX_CLICKED -> "SWLYALCTimerBoxClicked"
            AnalyticsEventType.SWLY_ALC_TIMER_TIMER_DISAPPEARED -> "SWLYALCTimerDisappeared"
            // VIEWED maps to "Displayed" and TAPPED to "Clicked" in the portals interstitial
            // names.
            AnalyticsEventType.PORTALS_INTERSTITIAL_VIEWED -> "PortalsInterstitialDisplayed"
            AnalyticsEventType.PORTALS_INTERSTITIAL_TAPPED -> "PortalsInterstitialClicked"
            AnalyticsEventType.PORTALS_INTERSTITIAL_DISMISSED -> "PortalsInterstitialDismissed"
            AnalyticsEventType.PORTALS_TAP_PLAY -> "PortalsTapPlay"
            AnalyticsEventType.PORTALS_TAP_PAUSE -> "PortalsTapPause"
            AnalyticsEventType.PORTALS_RENDERED_TILL_END -> "PortalsRenderedTillEnd"
            AnalyticsEventType.PORTALS_CARDS_DISPLAYED -> "PortalsCardsDisplayed"
            AnalyticsEventType.PORTALS_CARDS_VIEWED_DETAIL -> "PortalsCardsViewedDetail"
            AnalyticsEventType.PORTALS_PROFILE_VIEW -> "PortalsProfileView"
            AnalyticsEventType.PORTALS_FETCH_ERROR -> "PortalsFetchError"
            AnalyticsEventType.PORTALS_END_OF_FEED_EXIT -> "PortalsEndOfFeedExit"
            AnalyticsEventType.PORTALS_INSUFFICIENT_RESULTS -> "PortalsInsufficientResults"
            AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_SHOWN -> "SelfieVerificationInterstitialShown"
            AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_ACCEPTED -> "SelfieVerificationInterstitialAccepted"
            AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_LATER -> "SelfieVerificationInterstitialLater"
            AnalyticsEventType.SELFIE_VERIFICATION_UNDER_REVIEW_SHOWN -> "SelfieVerificationUnderReviewShown"
            AnalyticsEventType.SELFIE_VERIFICATION_VERIFIED_SHOWN -> "SelfieVerificationVerifiedShown"
            AnalyticsEventType.SELFIE_VERIFICATION_FAILED_SHOWN -> "SelfieVerificationFailedShown"
            // Both streak toast constants map to "Modal" names rather than toast names; the
            // rewards one below starts with a digit, kept as is.
            AnalyticsEventType.STREAKS_TOAST_DISPLAYED -> "GenericStreakModalDisplayed"
            AnalyticsEventType.STREAKS_REWARDS_TOAST_DISPLAYED -> "7DayStreakAchievedModalDisplayed"
            AnalyticsEventType.STREAKS_REWARDS_TOAST_FINISHED -> "Finished7DayStreak"
            AnalyticsEventType.STREAKS_INTERSTITIAL_DISPLAYED -> "StreaksInterstitialDisplayed"
            AnalyticsEventType.STREAKS_INTERSTITIAL_TAPPED -> "StreaksInterstitialTapped"
            AnalyticsEventType.DISPLAYED_MISSED_MATCH_TOAST -> "DisplayedMissedMatchToaster"
            AnalyticsEventType.TAPPED_MISSED_MATCH_TOAST -> "TappedMissedMatchToaster"
            AnalyticsEventType.DISPLAYED_MISSED_MATCH_TOOLTIP -> "DisplayedMissedMatchTooltip"
            AnalyticsEventType.INTENT_SOCIAL_SELECTED -> "IntentSocialSelected"
            AnalyticsEventType.INTENT_DATING_SELECTED -> "IntentDatingSelected"
            // Swipe results split into three names by their hyphenated suffix, fixed per constant
            // rather than read from extraData.
            AnalyticsEventType.SWIPE_REGISTERED_YES -> "SwipeRegistered-Yes"
            AnalyticsEventType.SWIPE_REGISTERED_NO -> "SwipeRegistered-No"
            AnalyticsEventType.SWIPE_REGISTERED_LIKES_PLUS -> "SwipeRegistered-SuperLike"
            AnalyticsEventType.ENABLE_LOCKED_DATING_MODE_TAPPED -> "SwipeDatingLockedGoToSettingsTapped"
            AnalyticsEventType.SWIPE_REGISTER_FAILED -> "SwipeRegisterFailed"
            AnalyticsEventType.UPSELL_BANNER_CLICKED -> "UpsellBannerClicked"
            AnalyticsEventType.UPSELL_BANNSER_DISMISSED -> "UpsellBannerDismissed"
            AnalyticsEventType.CAPTURE_DATING_INTENT_SHOWN -> "DisplayedDatingIntentScreen"
            AnalyticsEventType.SELECTED_DATING_INTENT -> "SelectedDatingIntent"
            AnalyticsEventType.CAPTURE_FRIENDSHIP_INTENT_SHOWN -> "DisplayedFriendshipIntentScreen"
            AnalyticsEventType.SELECTED_FRIENDSHIP_INTENT -> "SelectedFriendshipIntent"
            AnalyticsEventType.SKIPPED_FRIENDSHIP_INTENT -> "SkippedFriendshipIntent"
            AnalyticsEventType.SKIPPED_DATING_INTENT -> "SkippedDatingIntent"
            AnalyticsEventType.DATING_INTENT_SHOWN -> "IntentInterstitialDisplayed"
            AnalyticsEventType.DATING_INTENT_DISMISSED -> "IntentInterstitialDismissed"
            AnalyticsEventType.DATING_INTENT_TAPPED -> "IntentInterstitialTapped"
            AnalyticsEventType.DATING_INTENT_DONE_TAPPED -> "IntentInterstitialDoneTapped"
            AnalyticsEventType.DATING_INTENT_REVEALED -> "TappedRevealIntentionOption"
            // Education names cross the constant wording: SELECTED_EDUCATION_INTENT gives
            // "TappedEducationScreen" and EDUCATION_INTENT_FINISHED gives
            // "SelectedEducationOption".
            AnalyticsEventType.CAPTURE_EDUCATION_INTENT_SHOWN -> "DisplayedEducationScreen"
            AnalyticsEventType.SELECTED_EDUCATION_INTENT -> "TappedEducationScreen"
            AnalyticsEventType.EDUCATION_INTENT_FINISHED -> "SelectedEducationOption"
            AnalyticsEventType.SKIPPED_EDUCATION_INTENT -> "SkippedEducationScreen"
            AnalyticsEventType.ARE_YOU_SURE_SHOWN -> "AYSScreenViewed"
            AnalyticsEventType.ARE_YOU_SURE_EDIT_TAPPED -> "AYSScreenEditTapped"
            AnalyticsEventType.ARE_YOU_SURE_DELETE_TAPPED -> "AYSScreenDeleteTapped"
            AnalyticsEventType.ARE_YOU_SURE_SEND_TAPPED -> "AYSScreenSendTapped"
            AnalyticsEventType.NOTES_BUTTON_CLICKED -> "NotesbuttonClicked"
            AnalyticsEventType.NOTES_INTERSTITIAL_TAPPED -> "NotesInterstitialTapped"
            AnalyticsEventType.NOTES_TAPPED_ON_SWIPER -> "SwiperNotesDecorationTapped"
            AnalyticsEventType.NOTES_TAPPED_SWLY_CLOSE -> "TappedSWLYclose"
            AnalyticsEventType.NOTES_SWIPER_DECORATION_VIEWED -> "SwiperNotesDecorationDisplayed"
            AnalyticsEventType.INTENT_TUTORIAL_DISPLAYED -> "IntentTutorialDisplayed"
            AnalyticsEventType.INTENT_TUTORIAL_DISPLAYED_PAGE_TWO -> "IntentTutorialDisplayedPageTwo"
            AnalyticsEventType.INTENT_TUTORIAL_DISPLAYED_PAGE_THREE -> "IntentTutorialDisplayedPageThree"
            AnalyticsEventType.INTENT_TUTORIAL_COMPLETED -> "IntentTutorialCompleted"
            AnalyticsEventType.RELATIONSHIP_STATUS_CAPTURE_SKIP -> "RelationshipStatusCaptureSkip"
            AnalyticsEventType.CONTINUE_BUTTON_PRESSED_OCCUPATION -> "OccupationContinueTapped"
            AnalyticsEventType.SKIP_BUTTON_PRESSED_OCCUPATION -> "OccupationSkipTapped"
            AnalyticsEventType.BACKGROUND_APP_BUTTON_PRESSED_OCCUPATION -> "OccupationAppBackgrounded"
            AnalyticsEventType.CONTINUE_BUTTON_PRESSED_WELCOME -> "WelcomeContinueTapped"
            AnalyticsEventType.EXPAND_PROFILE_PHOTO_TAPPED -> "ExpandProfilePhotoTapped"
            // Email verification names put new and existing users under separate prefixes,
            // "NewUsers" and "ExistingUsers", fixed per constant.
            AnalyticsEventType.EMAIL_VERIFY_NEW_USER_NEW_EMAIL -> "NewUsersSendToDiffEmail"
            AnalyticsEventType.EMAIL_VERIFY_NEW_USER_RESEND_CODE -> "NewUsersResendCode"
            AnalyticsEventType.EMAIL_VERIFY_NEW_USER_CONTINUE_TAPPED -> "NewUsersClickContinue"
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_RESEND_CODE -> "ExistingUsersResendCode"
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_CARE_TAPPED -> "ExistingUsersClickonCare"
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_CONTINUE_TAPPED -> "ExistingUsersClickOnContinue"
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_CARE_PAGE_DISPLAYED -> "ExistingUsersLandingOnCarePage"
            // Several constants from here on map to names containing "PlatinumTier", although the
            // constant names do not.
            AnalyticsEventType.PERSONALIZE_TOOLTIP_DISPLAYED -> "DisplayedPlatinumTierTooltip"
            AnalyticsEventType.PERSONALIZE_TOOLTIP_TAPPED -> "TappedPlatinumTierTooltip"
            AnalyticsEventType.ADVANCED_FILTER_TAPPED -> "SearchFilterTapped"
            AnalyticsEventType.ADVANCED_FILTER_PREFERENCES_TAPPED -> "TappedPlatinumTierAllFilters"
            AnalyticsEventType.PREFERENCES_TAPPED -> "TappedPreferenceIcon"
            AnalyticsEventType.PRIORITY_LIKES_DRAWER_DISPLAYED -> "DisplayedPlatinumTierPriorityLikesDrawer"
            AnalyticsEventType.PRIORITY_LIKES_DRAWER_DISMISSED -> "DismissedPlatinumTierPriorityLikesDrawer"
            AnalyticsEventType.PRIORITY_LIKES_DRAWER_TAPPED -> "TappedPlatinumTierPriorityLikesDrawer"
            AnalyticsEventType.READ_RECEIPT_BANNER_DISPLAYED -> "DisplayedPlatinumTierReadReceiptBanner"
            AnalyticsEventType.READ_RECEIPT_ICON_DISPLAYED -> "DisplayedPlatinumTierReadReceiptIconButton"
            AnalyticsEventType.READ_RECEIPT_BANNER_TAPPED -> "TappedPlatinumTierReadReceiptBanner"
            AnalyticsEventType.READ_RECEIPT_ICON_TAPPED -> "TappedPlatinumTierReadReceiptIconButton"
            // Wrapped branches behave like one-line ones. In these names SINGLE becomes "Boost1"
            // and MANY becomes "Boost2+", e.g. POWER_BOOST_SWIPER_CARD_MANY_BOOST_TAPPED gives
            // "SwiperBoost2+CardTapped".
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_DISPLAYED ->
                "SwiperBoost1CardDisplayed"

            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_TAPPED -> "SwiperBoost1CardTapped"
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_USER_DISMISSED ->
                "SwiperBoost1CardUserDismissed"

            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_APP_DISMISSED ->
                "SwiperBoost1CardAppDismissed"

            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_DISPLAYED -> "SwiperBoost2+CardDisplayed"
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_TAPPED -> "SwiperBoost2+CardTapped"
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_USER_DISMISSED ->
                "SwiperBoost2+CardUserDismissed"

            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_APP_DISMISSED ->
                "SwiperBoost2+CardAppDismissed"

            // Appends the "screenId" entry after a dot when present. Example: {"screenId":
            // "Settings"} gives "ScreenViewed.Settings", while a null map or a missing key gives
            // plain "ScreenViewed" with no trailing dot.
            AnalyticsEventType.SCREEN_VIEWED -> {
                // extraData?.get handles a null map and a missing key in one step, unlike the
                // intro-page branches, which test the map separately.
                val screenName = extraData?.get("screenId")
                "ScreenViewed${if (screenName != null) ".$screenName" else ""}"
            }

            else -> null
        }

    // Case-insensitive match of the type against the supported event type names.
    override fun isEventTracked(type: String) = eventTypes.any { it.name.equals(type, ignoreCase = true) }
}
