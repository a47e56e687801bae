/*
 * Keeps the app's small persisted flags, counters and timestamps in Android SharedPreferences,
 * spread over several named files that are opened once in the constructor. Most values belong to
 * the signed-in member: the key is a base string with userIdProvider.getUserId() appended, and the
 * id is read again on every access, so after a member switch the same property reads and writes a
 * different slot. Some files use the bare user id as the whole key, and a few keys carry no id at
 * all and hold for the whole install. A key never written reads as a fixed default (false, 0, ""
 * or null). Every write is edit()...apply(), which updates the in-memory copy at once and saves to
 * disk in the background.
 */
package com.aa.swipe.analytics.util

import android.content.Context
import android.content.SharedPreferences
import com.aa.swipe.network.id.UserIdProvider
import java.util.Date

/**
 * userIdProvider is not cached: each getter and setter asks it for the id again, so nothing here
 * needs refreshing when the signed-in member changes.
 */
class UserPreferenceStore(context: Context, private val userIdProvider: UserIdProvider) {

    /**
     * Main file for the per-member keys built from the base strings below; it also holds the
     * install-wide keys such as prefsAppForegrounded and the first-use times.
     */
    private val appCommonPreferences: SharedPreferences =
        context.getSharedPreferences(APP_COMMON_PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Key of one shared rewind slot. It has no user id, so every member on the install reads and
     * overwrites the same value, and clearRewindPrefs removes this same literal key.
     */
    private val prefsRewindUser = "rewindUser"
    /**
     * Rewind file. Besides the shared rewindUser slot it holds the per-member stickerUserIds
     * entries, whose keys end in the user id.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(REWIND_PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * One Int per member, stored under the bare user id as the whole key; noSwipeCount reads and
     * writes it.
     */
    private val prefsNoSwipeCount: SharedPreferences =
        context.getSharedPreferences(SWIPE_NO_COUNT_REACHED_FIVE_FILE, Context.MODE_PRIVATE)

    /**
     * Same layout as the file above, one Int per member under the bare user id, behind
     * tenSwipeCount.
     */
    private val prefsTenSwipeCount: SharedPreferences =
        context.getSharedPreferences(SWIPE_COUNT_REACHED_TEN_FILE, Context.MODE_PRIVATE)

    /**
     * Shared by two kinds of entry: Boolean flags whose keys are a prefix plus the user id, and
     * eliteDialogUserTimestamp, a Long under the bare user id. The prefixes keep the two kinds
     * from landing on the same key.
     */
    private val prefsEliteDialogInActive: SharedPreferences =
        context.getSharedPreferences(ELITE_DIALOG_IN_ACTIVE, Context.MODE_PRIVATE)

    /**
     * Base keys in the elite file. Each accessor appends the user id, so for member 42 this flag
     * is stored as "eliteTimeStampActive42".
     */
    private val prefsEliteDialogTimeStampActive = "eliteTimeStampActive"
    private val prefsEliteDialogDayTwoActive = "eliteDayTwoActive"
    private val prefsEliteDialogDayFourActive = "eliteDayFourActive"
    private val prefsEliteDialogDayTenActive = "eliteDayTenActive"

    private val prefsValentinesDayInActive: SharedPreferences =
        context.getSharedPreferences(VALENTINES_DIALOG_IN_ACTIVE, Context.MODE_PRIVATE)

    /**
     * isBoostDialogInactive stores one Boolean per member here, under the bare user id.
     */
    private val prefsBoostDialogInActive: SharedPreferences =
        context.getSharedPreferences(BOOST_DIALOG_IN_ACTIVE, Context.MODE_PRIVATE)

    private val prefsBoostIconOnceActive: SharedPreferences =
        context.getSharedPreferences(BOOST_ICON_ONCE_ACTIVE, Context.MODE_PRIVATE)

    /**
     * One session id String per member under the bare user id. boostSessionId reads it and
     * setBoostSessionId writes it, because the property itself is read-only.
     */
    private val prefsBoostSessionId: SharedPreferences =
        context.getSharedPreferences(BOOST_SESSION_ID, Context.MODE_PRIVATE)

    private val prefsRewindIconOnceActive: SharedPreferences =
        context.getSharedPreferences(REWIND_ICON_ONCE_ACTIVE, Context.MODE_PRIVATE)

    /**
     * Holds whoLikedYouTooltipShownTime, one Long per member under the bare user id, 0 until first
     * written.
     */
    private val prefsSeeWhoLikedYouToolTipTimeStamp: SharedPreferences =
        context.getSharedPreferences(SEE_WHO_LIKED_YOU_TOOL_TIP_TIME_STAMP, Context.MODE_PRIVATE)

    //we expect this to contain isTwoFactorAuthenticationRequired
    private val prefsAppLevel: SharedPreferences =
        context.getSharedPreferences(APP_LEVEL, Context.MODE_PRIVATE)

    /**
     * File named by MINDER_PREFS_FILE. In this class it is read only for the login token, which
     * carries no user id.
     */
    private val prefsMinder: SharedPreferences =
        context.getSharedPreferences(MINDER_PREFS_FILE, Context.MODE_PRIVATE)

    private val prefsCovidChoiceAnswered = "covidChoiceAnswered"
    private val prefsCovidTwoDayTimeStamp = "covidTwoDayTimeStamp"
    private val prefsCovidSevenDayTimeStamp = "covidSevenDayTimeStamp"
    private val prefsCovidPermanantlyOptedOut = "covidPermanentlyOptedOut"

    private val prefsBlkFeedbackPermanantlyOptedOut = "blkFeedbackPermanentlyOptedOut"
    // Number of times Block feedback dialog has been presented
    private val prefsBlkFeedbackPresentationCount = "blkFeedbackPresentationCount"
    // Date time when Block feedback dialog is shown
    private val prefsBlkFeedbackTimeStampSet = "blkFeedbackTimeStampSet"
    /**
     * Base key of isSearchDistanceTimeStampActive. Turning that flag on also stamps
     * prefsNewUserLoginTimestamp for the same member.
     */
    private val prefsSearchDistanceTimeStampActive = "searchDistanceTimeStampActive"
    // Submitted search distance settings
    private val prefsSearchDistanceAdjusted = "searchDistanceAdjusted"
    // Search distance interrupter seen
    private val prefsSearchDistanceInterrupterSeen = "searchDistanceInterrupterSeen"
    // Search distance not seen yet
    private val prefsSearchDistanceNotSeen = "searchDistanceNotSeen"

    // Block Bias Meter Opt out date time
    private val prefsBlkBMOptOutDateTime = "prefsBlkBMOptOutDateTime"
    // Block bias meter first time displayed
    private val prefsBlkBMFirstTimeShown = "prefsBlkBMFirstTimeShown"
    // Block bias meter presentation count
    private val prefsBlkBMPresentationCount = "blkBMPresentationCount"

    // Saves the date time of the intro profile view
    private val prefsProfileIntroTimeStamp = "profileIntroTimeStamp"

    // Intro profile first time shown
    private val prefsProfileFirstShown = "prefsProfileFirstShown"

    // Intro profile second time shown
    private val prefsProfileSecondShown = "prefsProfileSecondShown"

    // Intro filter first time shown
    private val prefsFilterInterstitialFirstShown = "prefsFilterInterstitialFirstShown"

    // Intro filter second time shown
    private val prefsFilterInterstitialSecondShown = "prefsFilterInterstitialSecondShown"

    // Intro filter accepted
    private val prefsFilterInterstitialAccepted = "prefsFilterInterstitialAccepted"

    // Intro filter date time
    private val prefsFilterInterstitialTimestamp = "prefsFilterInterstitialTimestamp"

    // Profile Intro updated
    private val prefsProfileIntroUpdated = "profileIntroUpdated"

    /**
     * Written only as a side effect of setting isSearchDistanceTimeStampActive to true, and read
     * through newUserLoginTimestamp.
     */
    private val prefsNewUserLoginTimestamp = "newUserLoginTimestamp"

    // Has the user viewed the CMP screen?
    private val prefsHasViewedCMP = "hasViewedCMP"

    // When the user last saw the email recovery screen
    private val prefsEmailRecoveryLastSeen = "prefsEmailRecoveryLastSeen"

    // Popular likes date timestamp
    private val prefsFennoLiaTimestamp = "prefsFennoLiaTimestamp"

    // Sticker interstitial first time shown
    private val prefsStickerInterstitialFirstShown = "prefsStickerInterstitialFirstShown"

    // USD intro already shown, this value is saved per user
    private val prefsAlreadyShownUSDIntro = "prefsAlreadyShownUSDIntro"

    // Sticker interstitial second time shown
    private val prefsStickerInterstitialSecondShown = "prefsStickerInterstitialSecondShown"

    // Sticker interstitial accepted
    private val prefsStickerInterstitialAccepted = "prefsStickerInterstitialAccepted"

    // Sticker interstitial date time
    private val prefsStickerInterstitialTimestamp = "prefsStickerInterstitialTimestamp"
    // Flag for the sent D7 retained event
    private val prefsSentD7RetainedEvent = "prefsSentD7RetainedEvent"

    // Next happy hour display time
    private val prefsNextHappyHourDisplay = "prefsNextHappyHourDisplay"

    // Super Likes number of times presented
    private val prefsSuperLikesPresentationCount = "prefsSuperLikesPresentationCount"
    // Super Likes number of times the tooltip has been shown
    private val prefsSuperLikesTooltipCount = "prefsSuperLikesTooltipCount"
    // Swiper Yuzu tutorial already shown
    private val prefsAlreadyShownSwiperYuzuTutorial = "alreadyShownSwiperYuzuTutorial"

    // SWLY popup time stamp
    private val prefsSwlyPopupTimeStamp = "prefsSwlyPopupTimeStamp"

    // SWLY popup number of times presented
    private val prefsSwlyPopupPresentationCount = "prefsSwlyPopupPresentationCount"

    /**
     * Base key of the Int per member that setSwlyFiltersSelectedCategory writes.
     */
    private val prefsSwlyFiltersSelectedCategory = "prefsSwlyFiltersSelectedCategory"

    private val prefsSwipeConfigLayoutId = "prefsSwipeConfigLayoutId"

    /**
     * Base key of isRecordPermissionRequested. It is per member, so each member starts at false.
     */
    private val prefsAlreadyRequestedRecordPermission = "prefsAlreadyRequestedRecordPermission"

    /**
     * Base key of isStoragePermissionRequested, per member like the record permission flag.
     */
    private val prefsAlreadyRequestedStoragePermission = "prefsAlreadyRequestedStoragePermission"

    //stores the date timestamp when the user previously viewed the Spotlight tab
    private val prefsSpotlightTabLastVisited = "prefsSpotlightTabLastVisited"

    //is user's first time visiting the Spotlight tab?
    private val prefsSpotlightFirstVisit = "prefsSpotlightFirstVisit"

    //Has the user submitted a selfie verification request and awaiting a review?
    private val prefsWaitingOnSelfieVerificationResponse =
        "prefsWaitingOnSelfieVerificationResponse"

    /**
     * Base key of isSelfieUnderReviewSeen, stored per member in the common file.
     */
    private val prefsHasSeenSelfieUnderReview = "prefsHasSeenSelfieUnderReview"

    //If the user submitted their selfie, when did it happen
    private val prefsWaitingOnSelfieVerificationResponseTimestamp =
        "prefsWaitingOnSelfieVerificationResponseTimestamp"



    // *************************
    // ** Common Prefs        **
    // *************************

    // Is the app in the foreground?
    private val prefsAppForegrounded = "prefsAppForegrounded"

    // Has the upsell already been displayed?
    private val prefsAlreadyDisplayedUpsell = "prefsAlreadyDisplayedUpsell"

    // Has the social prompt already been displayed?
    private val prefsAlreadyDisplayedSocial = "prefsAlreadyDisplayedSocial"

    /**
     * Base key of shouldDisplaySocialEducationInterstitial. It defaults to false, so the
     * interstitial is off for a member until a caller sets it.
     */
    private val prefsShouldDisplaySocialEducationInterstitial =
        "prefsShouldDisplaySocialEducationInterstitial"

    // Did the logged in user answer "what is your intent" question during onboarding?
    private val prefsUserAnsweredIntentFromOnboarding = "prefsUserAnsweredIntentFromOnboarding"

    /**
     * Base key of the selfie interstitial counter, an Int per member starting at 0.
     */
    private val prefsSelfieVerificationInterstitialCount =
        "prefsSelfieVerificationInterstitialCount"

    /**
     * Base key of isSelfieVerificationInterstitialAccepted, a per-member Boolean.
     */
    private val prefsSelfieVerificationInterstitialAccepted =
        "prefsSelfieVerificationInterstitialAccepted"

    /**
     * Base key of the selfie interstitial timestamp, a per-member Long that is 0 until set.
     */
    private val prefsSelfieVerificationInterstitialTimestamp =
        "prefsSelfieVerificationInterstitialTimestamp"

    /**
     * Base key of userSignUpDate. The Long is stored as given, and 0 means not recorded for this
     * member.
     */
    private val prefsUserSignUpDate = "prefsUserSignUpDate"

    // Has the user clicked on the USD community button?
    private val prefsHasClickedUSDCommunityButton = "prefsHasClickedUSDCommunityButton"

    // User has accepted Welcome rules
    private val prefsHasAcceptedWelcomeRules = "prefsHasAcceptedWelcomeRules"

    // Legal document version
    private val prefsLegalDocumentVersion = "prefsLegalDocumentVersion"

    /**
     * The end date is stored as epoch milliseconds, and swlyAlcTimerEndDate wraps it in a Date on
     * read.
     */
    private val prefsSwlyAlcTimerEndDate = "prefsSwlyAlcTimerEndDate"

    /**
     * The stored strings ("prefsStreaksV2Shown", "prefsStreaksV2Completed") differ from the
     * property names. Changing either string would leave the values already saved under the old
     * key unread.
     */
    private val prefsStreaksV2InterstitialShown = "prefsStreaksV2Shown"
    private val prefsStreaksV2InterstitialCompleted = "prefsStreaksV2Completed"

    // Has the user not finished onboarding?
    private val prefsOnboardingUserNotFinished = "prefsOnboardingUserNotFinished"

    //has the user swiped outside of the swiper?
    private val prefsUsersSwipedOutsideOfSwiper = "prefsUsersSwipedOutsideOfSwiper"

    //is a new user onboarding?
    private val prefsIsNewUserOnBoarding = "prefsIsNewUserOnBoarding"

    // Email verification interstitial number of times presented
    private val prefsEmailVerificationCount = "prefsEmailVerificationPresentationCount"

    // Email verification successful
    private val prefsEmailVerificationCompleted = "prefsEmailVerificationCompleted"

    // Email verification skippable
    private val prefsEmailVerificationSkippable = "prefsEmailVerificationSkippable"

    // Email verification returning to the capture email flow
    private val prefsEmailVerificationReturningToCaptureEmail =
        "prefsEmailVerificationReturningToCaptureEmail"

    // Requires two factor authentication
    private val prefsRequiresTwoFactorAuth = "prefsRequiresTwoFactorAuth"

    // User is Google authenticated
    private val prefsIsGoogleAuthenticated = "prefsIsGoogleAuthenticated"

    // Login token
    private val prefsSalamsLoginToken = "SalamsLoginToken"

    // Activating also stores the new user login time
    var isSearchDistanceTimeStampActive: Boolean
        get() = appCommonPreferences.getBoolean(
            prefsSearchDistanceTimeStampActive + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            // The flag and the login timestamp are written in two separate apply() edits, so they
            // are not saved as one atomic change.
            appCommonPreferences.edit()
                .putBoolean(prefsSearchDistanceTimeStampActive + userIdProvider.getUserId(), timeStampActive)
                .apply()
            // Only a true write stamps the time. Writing false leaves the last stamp in place, and
            // each further true write moves it to now.
            if (timeStampActive) {
                // Date().time is the current time in milliseconds since the epoch.
                appCommonPreferences.edit()
                    .putLong(prefsNewUserLoginTimestamp + userIdProvider.getUserId(), Date().time).apply()
            }
        }

    /**
     * 0 until isSearchDistanceTimeStampActive has been set to true for this member at least once.
     */
    val newUserLoginTimestamp: Long
        get() = appCommonPreferences.getLong(prefsNewUserLoginTimestamp + userIdProvider.getUserId(), 0)

    /**
     * The user id alone is the key in this file, so member 42's count is stored under "42".
     */
    var noSwipeCount: Int
        get() = prefsNoSwipeCount.getInt(userIdProvider.getUserId(), 0)
        set(count) = prefsNoSwipeCount.edit().putInt(userIdProvider.getUserId(), count).apply()

    /**
     * One slot for the whole install. By the SharedPreferences contract, writing null through
     * putString removes the entry, and the getter then returns null again.
     */
    var rewindUser: String?
        get() = prefs.getString(prefsRewindUser, null)
        set(user) = prefs.edit().putString(prefsRewindUser, user).apply()

    /**
     * App-level key with no user id, so the flag stays the same across member switches.
     */
    var isGoogleAuthenticated: Boolean
        get() = prefsAppLevel.getBoolean(prefsIsGoogleAuthenticated, false)
        set(isAuthenticated) =
            prefsAppLevel.edit().putBoolean(prefsIsGoogleAuthenticated, isAuthenticated).apply()

    /**
     * Gives "" both when the key is missing and when getString yields null, so callers never
     * receive null.
     */
    fun getSalamsLoginToken() = prefsMinder.getString(prefsSalamsLoginToken, "") ?: ""

    /**
     * Removes the key instead of writing "". The getter returns "" either way.
     */
    fun clearSalamsLoginToken() {
        prefsMinder.edit().remove(prefsSalamsLoginToken).apply()
    }

    /**
     * Per-member Boolean that defaults to false, so each newly signed-in member has not accepted
     * the rules yet.
     */
    var isWelcomeRulesAccepted
        get() = appCommonPreferences.getBoolean(prefsHasAcceptedWelcomeRules + userIdProvider.getUserId(), false)
        set(isAccepted) =
            appCommonPreferences.edit().putBoolean(prefsHasAcceptedWelcomeRules + userIdProvider.getUserId(), isAccepted)
                .apply()

    /**
     * Per-member Boolean in the common file. The setter stores exactly the value passed in.
     */
    var isSelfieVerificationInterstitialAccepted
        get() = appCommonPreferences.getBoolean(
            prefsSelfieVerificationInterstitialAccepted + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            appCommonPreferences.edit()
                .putBoolean(prefsSelfieVerificationInterstitialAccepted + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /**
     * false until a caller records that this member has been asked; another member on the same
     * install starts at false again.
     */
    var isRecordPermissionRequested
        get() = appCommonPreferences.getBoolean(
            prefsAlreadyRequestedRecordPermission + userIdProvider.getUserId(),
            false
        )
        set(requestedPermission) {
            appCommonPreferences.edit()
                .putBoolean(prefsAlreadyRequestedRecordPermission + userIdProvider.getUserId(), requestedPermission)
                .apply()
        }

    /**
     * There is no increment here. A caller counts a showing by reading this value and writing it
     * back plus one; two such sequences can interleave and one update can be lost.
     */
    var selfieVerificationInterstitialCount: Int
        get() = appCommonPreferences.getInt(prefsSelfieVerificationInterstitialCount + userIdProvider.getUserId(), 0)
        set(count) {
            appCommonPreferences.edit()
                .putInt(prefsSelfieVerificationInterstitialCount + userIdProvider.getUserId(), count).apply()
        }

    /**
     * Same scheme as isRecordPermissionRequested: a per-member Boolean that starts at false.
     */
    var isStoragePermissionRequested
        get() = appCommonPreferences.getBoolean(
            prefsAlreadyRequestedStoragePermission + userIdProvider.getUserId(),
            false
        )
        set(requestedPermission) {
            appCommonPreferences.edit()
                .putBoolean(prefsAlreadyRequestedStoragePermission + userIdProvider.getUserId(), requestedPermission)
                .apply()
        }

    /**
     * Milliseconds as given by the caller, 0 until set for this member.
     */
    var selfieVerificationInterstitialTimestamp: Long
        get() = appCommonPreferences.getLong(prefsSelfieVerificationInterstitialTimestamp + userIdProvider.getUserId(), 0)
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(prefsSelfieVerificationInterstitialTimestamp + userIdProvider.getUserId(), timestamp)
                .apply()
        }

    /**
     * Returns true if user clicked on the USD community button otherwise false
     */
    var isUsdCommunityButtonClicked : Boolean
        get() = appCommonPreferences.getBoolean(prefsHasClickedUSDCommunityButton + userIdProvider.getUserId(), false)
        set(isClicked) {
            appCommonPreferences.edit()
                .putBoolean(prefsHasClickedUSDCommunityButton + userIdProvider.getUserId(), isClicked)
                .apply()
        }

    /**
     * Per-member Boolean that starts at false; it stays true until a caller writes false.
     */
    var shouldDisplaySocialEducationInterstitial: Boolean
        get() = appCommonPreferences.getBoolean(
            prefsShouldDisplaySocialEducationInterstitial + userIdProvider.getUserId(),
            false
        )
        set(shouldDisplay) {
            appCommonPreferences.edit()
                .putBoolean(prefsShouldDisplaySocialEducationInterstitial + userIdProvider.getUserId(), shouldDisplay)
                .apply()
        }

    /**
     * Per-member Boolean in the common file, false until set.
     */
    var isSocialDisplayed: Boolean
        get() = appCommonPreferences.getBoolean(prefsAlreadyDisplayedSocial + userIdProvider.getUserId(), false)
        set(isSocialDisplayed) {
            appCommonPreferences.edit()
                .putBoolean(prefsAlreadyDisplayedSocial + userIdProvider.getUserId(), isSocialDisplayed)
                .apply()
        }

    /**
     * Per-member key in the elite file. The value written is stored as given under the day-four
     * key.
     */
    var isEliteDialogDayFourActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(
            prefsEliteDialogDayFourActive + userIdProvider.getUserId(),
            false
        )
        set(isInactive) {
            prefsEliteDialogInActive.edit()
                .putBoolean(prefsEliteDialogDayFourActive + userIdProvider.getUserId(), isInactive).apply()
        }

    /**
     * Per-member Boolean that defaults to false until set.
     */
    var isSelfieUnderReviewSeen: Boolean
        get() = appCommonPreferences.getBoolean(prefsHasSeenSelfieUnderReview + userIdProvider.getUserId(), false)
        set(seen) {
            appCommonPreferences.edit()
                .putBoolean(prefsHasSeenSelfieUnderReview + userIdProvider.getUserId(), seen).apply()
        }

    /**
     * Same scheme as the day-four flag, under the day-ten base key in the elite file.
     */
    var isEliteDialogDayTenActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(
            prefsEliteDialogDayTenActive + userIdProvider.getUserId(),
            false
        )
        set(isInactive) {
            prefsEliteDialogInActive.edit()
                .putBoolean(prefsEliteDialogDayTenActive + userIdProvider.getUserId(), isInactive).apply()
        }

    /**
     * Per-member Boolean. Once it is true for a member it stays true until a caller writes false.
     */
    var isD7RetainedEventSent
        get() = appCommonPreferences.getBoolean(prefsSentD7RetainedEvent + userIdProvider.getUserId(), false)
        set(isTracked) {
            appCommonPreferences.edit()
                .putBoolean(prefsSentD7RetainedEvent + userIdProvider.getUserId(), isTracked).apply()
        }

    /**
     * Same scheme as the other elite day flags, under the day-two base key.
     */
    var isEliteDialogDayTwoActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(
            prefsEliteDialogDayTwoActive + userIdProvider.getUserId(),
            false
        )
        set(isInactive) {
            prefsEliteDialogInActive.edit()
                .putBoolean(prefsEliteDialogDayTwoActive + userIdProvider.getUserId(), isInactive).apply()
        }

    /**
     * Per-member Boolean that defaults to false, so a member with no stored answer reads as not
     * answered.
     */
    var isIntentAnsweredFromOnboarding
        get() = appCommonPreferences.getBoolean(
            prefsUserAnsweredIntentFromOnboarding + userIdProvider.getUserId(),
            false
        )
        set(isAnswered) {
            appCommonPreferences.edit()
                .putBoolean(prefsUserAnsweredIntentFromOnboarding + userIdProvider.getUserId(), isAnswered)
                .apply()
        }

    /**
     * Unlike the other flags this defaults to true, so a member with nothing stored reads as being
     * on a first visit until a caller writes false.
     */
    var isSpotlightFirstVisit
        get() = appCommonPreferences.getBoolean(prefsSpotlightFirstVisit + userIdProvider.getUserId(), true)
        set(isFirstVisit) {
            appCommonPreferences.edit()
                .putBoolean(prefsSpotlightFirstVisit + userIdProvider.getUserId(), isFirstVisit)
                .apply()
        }

    /**
     * Per-member Boolean, false until this member's view is recorded.
     */
    var isCmpViewed
        get() = appCommonPreferences.getBoolean(prefsHasViewedCMP + userIdProvider.getUserId(), false)
        set(isViewed) {
            appCommonPreferences.edit().putBoolean(prefsHasViewedCMP + userIdProvider.getUserId(), isViewed)
                .apply()
        }

    /**
     * Type inferred as Long from the getLong call; 0 means no visit has been stored for this
     * member.
     */
    var spotlightTabLastVisited
        get() = appCommonPreferences.getLong(prefsSpotlightTabLastVisited + userIdProvider.getUserId(), 0)
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(prefsSpotlightTabLastVisited + userIdProvider.getUserId(), timestamp).apply()
        }



    /**
     * Per-member Boolean in the common file, false until set.
     */
    var isStickerInterstitialAccepted
        get() = appCommonPreferences.getBoolean(
            prefsStickerInterstitialAccepted + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            appCommonPreferences.edit()
                .putBoolean(prefsStickerInterstitialAccepted + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /**
     * App-level key with no user id: one onboarding flag per install, whichever member is signed
     * in.
     */
    var isNewUserOnBoarding: Boolean
        get() = prefsAppLevel.getBoolean(prefsIsNewUserOnBoarding, false)
        set(isOnBoarding) = prefsAppLevel.edit().putBoolean(prefsIsNewUserOnBoarding, isOnBoarding)
            .apply()

    /**
     * Per-member Boolean that starts at false.
     */
    var isStickerInterstitialFirstShown
        get() = appCommonPreferences.getBoolean(
            prefsStickerInterstitialFirstShown + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            appCommonPreferences.edit()
                .putBoolean(prefsStickerInterstitialFirstShown + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /**
     * Time in milliseconds as stored by the caller; 0 when none has been stored for this member.
     */
    var nextHappyHourDisplay: Long
        get() = appCommonPreferences.getLong(prefsNextHappyHourDisplay + userIdProvider.getUserId(), 0)
        set(time) {
            appCommonPreferences.edit()
                .putLong(prefsNextHappyHourDisplay + userIdProvider.getUserId(), time).apply()
        }

    /**
     * Per-member Boolean, the counterpart of the first-shown flag, under its own base key.
     */
    var isStickerInterstitialSecondShown
        get() = appCommonPreferences.getBoolean(
            prefsStickerInterstitialSecondShown + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            appCommonPreferences.edit()
                .putBoolean(prefsStickerInterstitialSecondShown + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /**
     * Per-member Long in the common file, 0 until written.
     */
    var fennoLiaTimestamp: Long
        get() = appCommonPreferences.getLong(prefsFennoLiaTimestamp + userIdProvider.getUserId(), 0)
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(prefsFennoLiaTimestamp + userIdProvider.getUserId(), timestamp).apply()
        }

    /**
     * Per-member Long, 0 until the interstitial time is stored.
     */
    var stickerInterstitialTimestamp: Long
        get() = appCommonPreferences.getLong(prefsStickerInterstitialTimestamp + userIdProvider.getUserId(), 0)
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(prefsStickerInterstitialTimestamp + userIdProvider.getUserId(), timestamp).apply()
        }

    /**
     * Stores the Boolean per member under prefsProfileIntroUpdated.
     */
    fun setProfileIntroUpdated(timeStampSet: Boolean) {
        appCommonPreferences.edit()
            .putBoolean(prefsProfileIntroUpdated + userIdProvider.getUserId(), timeStampSet).apply()
    }

    /**
     * The bare user id is the key in the tooltip file, so each member has exactly one stored time.
     */
    var whoLikedYouTooltipShownTime: Long
        get() = prefsSeeWhoLikedYouToolTipTimeStamp.getLong(userIdProvider.getUserId(), 0)
        set(timeStamp) =
            prefsSeeWhoLikedYouToolTipTimeStamp.edit().putLong(userIdProvider.getUserId(), timeStamp).apply()

    /**
     * Per-member Long in the common file, 0 until set.
     */
    var profileIntroTimeStamp: Long
        get() = appCommonPreferences.getLong(prefsProfileIntroTimeStamp + userIdProvider.getUserId(), 0)
        set(timeStamp) {
            appCommonPreferences.edit()
                .putLong(prefsProfileIntroTimeStamp + userIdProvider.getUserId(), timeStamp).apply()
        }

    /**
     * Stored under the bare user id in the elite file. The elite Boolean flags in the same file
     * use prefixed keys, so this Long does not overwrite them.
     */
    var eliteDialogUserTimestamp: Long
        get() = prefsEliteDialogInActive.getLong(userIdProvider.getUserId(), 0)
        set(timestamp) = prefsEliteDialogInActive.edit().putLong(userIdProvider.getUserId(), timestamp).apply()

    /**
     * Kept in the app-level file but with the user id appended, unlike isGoogleAuthenticated and
     * isNewUserOnBoarding in the same file.
     */
    var isTwoFactorAuthenticationRequired: Boolean
        get() = prefsAppLevel.getBoolean(prefsRequiresTwoFactorAuth + userIdProvider.getUserId(), false)
        set(isRequired) {
            prefsAppLevel.edit().putBoolean(prefsRequiresTwoFactorAuth + userIdProvider.getUserId(), isRequired).apply()
        }

    /**
     * Per-member Boolean stored under "prefsStreaksV2Completed" plus the user id.
     */
    var isStreaksV2InterstitialCompleted
        get() = appCommonPreferences.getBoolean(
            prefsStreaksV2InterstitialCompleted + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            appCommonPreferences.edit()
                .putBoolean(prefsStreaksV2InterstitialCompleted + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /**
     * Per-member Boolean stored under "prefsStreaksV2Shown" plus the user id.
     */
    var isStreaksV2InterstitialShown
        get() = appCommonPreferences.getBoolean(
            prefsStreaksV2InterstitialShown + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            appCommonPreferences.edit()
                .putBoolean(prefsStreaksV2InterstitialShown + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /** The profile-edit interstitial led the member to update their profile. */
    var isProfileEditInterstitialSeen: Boolean
        get() = appCommonPreferences.getBoolean("profileEditInterstitialSeen" + userIdProvider.getUserId(), false)
        set(value) = appCommonPreferences.edit()
            .putBoolean("profileEditInterstitialSeen" + userIdProvider.getUserId(), value).apply()

    /** The member agreed to message moderation (asked before a first message). */
    var isMessageModerationConsentGiven: Boolean
        get() = appCommonPreferences.getBoolean("messageModerationConsent" + userIdProvider.getUserId(), false)
        set(value) = appCommonPreferences.edit()
            .putBoolean("messageModerationConsent" + userIdProvider.getUserId(), value).apply()

    /**
     * Per-member Boolean read through a function pair rather than a property; false until set.
     */
    fun isSearchDistanceInterrupterSeen(): Boolean =
        appCommonPreferences.getBoolean(prefsSearchDistanceInterrupterSeen + userIdProvider.getUserId(), false)

    /**
     * Writes the given value per member, and the getter above returns it.
     */
    fun setSearchDistanceInterrupterSeen(timeStampActive: Boolean) {
        appCommonPreferences.edit()
            .putBoolean(prefsSearchDistanceInterrupterSeen + userIdProvider.getUserId(), timeStampActive)
            .apply()
    }

    /**
     * key is a base key and the user id is appended here. If getString yields null, the elvis
     * operator falls back to defaultValue.
     */
    fun getUserString(key: String, defaultValue: String): String {
        return appCommonPreferences.getString(
            key + userIdProvider.getUserId(),
            defaultValue
        ) ?: defaultValue
    }

    /**
     * Pairs with getUserString. The same base key reaches the same per-member slot only while the
     * same member is signed in.
     */
    fun setUserString(key: String, value: String) {
        appCommonPreferences.edit().putString(key + userIdProvider.getUserId(), value)
            .apply()
    }

    /**
     * Inferred as Int from getInt, 0 for a new member. A caller adds by reading then writing back.
     */
    var superLikesPresentationCount
        get() = appCommonPreferences.getInt(prefsSuperLikesPresentationCount + userIdProvider.getUserId(), 0)
        set(count) {
            appCommonPreferences.edit()
                .putInt(prefsSuperLikesPresentationCount + userIdProvider.getUserId(), count).apply()
        }

    /**
     * Separate per-member Int from the presentation count, also 0 for a new member.
     */
    var superLikesTooltipCount
        get() = appCommonPreferences.getInt(prefsSuperLikesTooltipCount + userIdProvider.getUserId(), 0)
        set(count) {
            appCommonPreferences.edit()
                .putInt(prefsSuperLikesTooltipCount + userIdProvider.getUserId(), count).apply()
        }

    /**
     * Per-member Boolean, false until the tutorial is marked as shown.
     */
    var isSwiperYuzuTutorialShown
        get() = appCommonPreferences.getBoolean(
            prefsAlreadyShownSwiperYuzuTutorial + userIdProvider.getUserId(),
            false
        )
        set(shown) {
            appCommonPreferences.edit()
                .putBoolean(prefsAlreadyShownSwiperYuzuTutorial + userIdProvider.getUserId(), shown).apply()
        }

    /**
     * An unset value reads as Date(0), the epoch, not null, so any comparison with the current
     * time treats it as long past.
     */
    var swlyAlcTimerEndDate
        get() = Date(appCommonPreferences.getLong(prefsSwlyAlcTimerEndDate + userIdProvider.getUserId(), 0))
        set(value) {
            appCommonPreferences.edit().putLong(prefsSwlyAlcTimerEndDate + userIdProvider.getUserId(), value.time)
                .apply()
        }

    /**
     * Per-member Boolean in the common file, false until set.
     */
    var isUsdIntroShown
        get() = appCommonPreferences.getBoolean(prefsAlreadyShownUSDIntro + userIdProvider.getUserId(), false)
        set(shown) {
            appCommonPreferences.edit().putBoolean(prefsAlreadyShownUSDIntro + userIdProvider.getUserId(), shown)
                .apply()
        }

    /** The users decided on from a sticker's profiles (comma-separated ids). */
    var stickerUserIds: String
        get() = prefs.getString("stickerUserIds" + userIdProvider.getUserId(), "").orEmpty()
        set(ids) {
            // Stored in the rewind file with the user id appended, so each member's id list is
            // separate even though the shared rewindUser slot sits beside it.
            prefs.edit().putString("stickerUserIds" + userIdProvider.getUserId(), ids).apply()
        }

    /**
     * The bare user id is the key, as in noSwipeCount, but in the ten-count file.
     */
    var tenSwipeCount : Int
        get() = prefsTenSwipeCount.getInt(userIdProvider.getUserId(), 0)
        set(count) {
            prefsTenSwipeCount.edit().putInt(userIdProvider.getUserId(), count).apply()
        }

    /**
     * Per-member Boolean in the elite file, false until set.
     */
    var isEliteDialogTimeStampActive
        get() = prefsEliteDialogInActive.getBoolean(
            prefsEliteDialogTimeStampActive + userIdProvider.getUserId(),
            false
        )
        set(timeStampActive) {
            prefsEliteDialogInActive.edit()
                .putBoolean(prefsEliteDialogTimeStampActive + userIdProvider.getUserId(), timeStampActive)
                .apply()
        }

    /**
     * getUserString and setUserString append the user id again, so the stored key carries it
     * twice. For member 42 it is "prefsUsersSwipedOutsideOfSwiper4242"; any other reader must
     * build the key the same way to find the value.
     */
    var usersSwipedOutsideOfSwiper
        get() = getUserString(prefsUsersSwipedOutsideOfSwiper + userIdProvider.getUserId(), "")
        set(value) {
            setUserString(prefsUsersSwipedOutsideOfSwiper + userIdProvider.getUserId(), value)
        }

    /**
     * Per-member Long, 0 when no sign-up date has been stored.
     */
    var userSignUpDate: Long
        get() = appCommonPreferences.getLong(prefsUserSignUpDate + userIdProvider.getUserId(), 0)
        set(date) {
            appCommonPreferences.edit()
                .putLong(prefsUserSignUpDate + userIdProvider.getUserId(), date).apply()
        }

    /**
     * Stores the given millisecond value per member under prefsEmailRecoveryLastSeen.
     */
    fun setEmailRecoveryLastSeen(lastSeen: Long) {
        appCommonPreferences.edit()
            .putLong(prefsEmailRecoveryLastSeen + userIdProvider.getUserId(), lastSeen).apply()
    }

    /**
     * No user id: one foreground flag for the install. The companion onBackgrounded clears it
     * under the same literal key.
     */
    var appForegrounded
        get() = appCommonPreferences.getBoolean(prefsAppForegrounded, false)
        set(foregrounded) {
            appCommonPreferences.edit().putBoolean(prefsAppForegrounded, foregrounded)
                .apply()
        }

    /**
     * Per-member Boolean, false until a caller marks that this member is waiting.
     */
    var isWaitingOnSelfieVerificationResponse
        get() = appCommonPreferences.getBoolean(
            prefsWaitingOnSelfieVerificationResponse + userIdProvider.getUserId(),
            false
        )
        set(responding) {
            appCommonPreferences.edit()
                .putBoolean(prefsWaitingOnSelfieVerificationResponse + userIdProvider.getUserId(), responding)
                .apply()
        }

    /**
     * Per-member Long, inferred from getLong, 0 when no time is stored.
     */
    var waitingOnSelfieVerificationResponseTimestamp
        get() = appCommonPreferences.getLong(
            prefsWaitingOnSelfieVerificationResponseTimestamp + userIdProvider.getUserId(),
            0
        )
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(
                    prefsWaitingOnSelfieVerificationResponseTimestamp + userIdProvider.getUserId(),
                    timestamp
                )
                .apply()
        }

    /**
     * Per-member Boolean, false until the verification is recorded as done.
     */
    var isEmailVerificationCompleted
        get() = appCommonPreferences.getBoolean(
            prefsEmailVerificationCompleted + userIdProvider.getUserId(),
            false
        )
        set(verificationCompleted) {
            appCommonPreferences.edit()
                .putBoolean(prefsEmailVerificationCompleted + userIdProvider.getUserId(), verificationCompleted)
                .apply()
        }

    /**
     * Per-member Int, 0 for a new member. A caller raises it by reading then writing back.
     */
    var emailVerificationCount
        get() = appCommonPreferences.getInt(
            prefsEmailVerificationCount + userIdProvider.getUserId(),
            0
        )
        set(count) {
            appCommonPreferences.edit()
                .putInt(prefsEmailVerificationCount + userIdProvider.getUserId(), count)
                .apply()
        }

    /**
     * Per-member Boolean that defaults to false.
     */
    var isEmailVerificationSkippable
        get() = appCommonPreferences.getBoolean(
            prefsEmailVerificationSkippable + userIdProvider.getUserId(),
            false
        )
        set(skipableVerification) {
            appCommonPreferences.edit()
                .putBoolean(prefsEmailVerificationSkippable + userIdProvider.getUserId(), skipableVerification)
                .apply()
        }

    /**
     * Per-member Boolean that defaults to false, stored under its own base key.
     */
    var isEmailVerificationReturningToCaptureEmail
        get() = appCommonPreferences.getBoolean(
            prefsEmailVerificationReturningToCaptureEmail + userIdProvider.getUserId(),
            false
        )
        set(returningToCaptureEmail) {
            appCommonPreferences.edit()
                .putBoolean(
                    prefsEmailVerificationReturningToCaptureEmail + userIdProvider.getUserId(),
                    returningToCaptureEmail
                )
                .apply()
        }

    /**
     * Per-member Long, 0 when the interstitial time has not been stored.
     */
    var filterInterstitialTimestamp: Long
        get() = appCommonPreferences.getLong(
            prefsFilterInterstitialTimestamp + userIdProvider.getUserId(),
            0
        )
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(prefsFilterInterstitialTimestamp + userIdProvider.getUserId(), timestamp)
                .apply()
        }

    /**
     * Writes the given value per member under prefsFilterInterstitialAccepted.
     */
    fun setFilterInterstitialAccepted(firstShown: Boolean) {
        appCommonPreferences.edit()
            .putBoolean(prefsFilterInterstitialAccepted + userIdProvider.getUserId(), firstShown)
            .apply()
    }

    /**
     * Global: the key is used exactly as given, with no user id, so all members share the value.
     */
    fun getGlobalBoolean(key: String, defaultValue: Boolean): Boolean {
        return appCommonPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Global counterpart of setUserBoolean; the key is stored as given.
     */
    fun setGlobalBoolean(key: String, value: Boolean) {
        appCommonPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Per-member variant: the user id is appended to key before the lookup.
     */
    fun getUserBoolean(key: String, defaultValue: Boolean): Boolean {
        return appCommonPreferences.getBoolean(key + userIdProvider.getUserId(), defaultValue)
    }

    /**
     * Writes under key plus the user id, the slot that getUserBoolean reads.
     */
    fun setUserBoolean(key: String, value: Boolean) {
        appCommonPreferences.edit().putBoolean(key + userIdProvider.getUserId(), value).apply()
    }

    /**
     * The bare user id is the key in the boost dialog file, so each member has one flag there.
     */
    var isBoostDialogInactive: Boolean
        get() = prefsBoostDialogInActive.getBoolean(userIdProvider.getUserId(), false)
        set(isBoostDialogInActive) =
            prefsBoostDialogInActive.edit().putBoolean(userIdProvider.getUserId(), isBoostDialogInActive)
                .apply()

    /**
     * "" when nothing is stored for this member, and never null.
     */
    val boostSessionId: String
        get() = prefsBoostSessionId.getString(userIdProvider.getUserId(), "") ?: ""

    /**
     * Separate setter because boostSessionId is a read-only val. It writes under the bare user id.
     */
    fun setBoostSessionId(value: String) =
        prefsBoostSessionId.edit().putString(userIdProvider.getUserId(), value).apply()

    /**
     * Per-member Int, 0 for a new member.
     */
    var swlyPopupPresentationCount
        get() = appCommonPreferences.getInt(prefsSwlyPopupPresentationCount + userIdProvider.getUserId(), 0)
        set(count) {
            appCommonPreferences.edit()
                .putInt(prefsSwlyPopupPresentationCount + userIdProvider.getUserId(), count).apply()
        }

    /**
     * Per-member Long, 0 until the popup time is stored.
     */
    var swlyPopupTimeStamp
        get() = appCommonPreferences.getLong(prefsSwlyPopupTimeStamp + userIdProvider.getUserId(), 0)
        set(timestamp) {
            appCommonPreferences.edit()
                .putLong(prefsSwlyPopupTimeStamp + userIdProvider.getUserId(), timestamp)
                .apply()
        }

    /**
     * Stores the given Int per member under prefsSwlyFiltersSelectedCategory.
     */
    fun setSwlyFiltersSelectedCategory(count: Int) {
        appCommonPreferences.edit()
            .putInt(prefsSwlyFiltersSelectedCategory + userIdProvider.getUserId(), count).apply()
    }

    /**
     * Install-wide first-use times (0 until set), kept under fixed keys with no user id.
     */
    var firstLaunchTime: Long
        get() = appCommonPreferences.getLong(PREFS_FIRST_LAUNCH_TIME, 0)
        set(time) = appCommonPreferences.edit().putLong(PREFS_FIRST_LAUNCH_TIME, time).apply()

    /**
     * Install-wide Long with no user id, 0 until set.
     */
    var firstAppOpenTime: Long
        get() = appCommonPreferences.getLong(PREFS_FIRST_APP_OPEN_TIME, 0)
        set(time) = appCommonPreferences.edit().putLong(PREFS_FIRST_APP_OPEN_TIME, time).apply()

    /**
     * Install-wide Long with no user id, 0 until set.
     */
    var firstSessionTime: Long
        get() = appCommonPreferences.getLong(PREFS_FIRST_SESSION_TIME, 0)
        set(time) = appCommonPreferences.edit().putLong(PREFS_FIRST_SESSION_TIME, time).apply()

    /**
     * Per-member, unlike the first-use times above it: the constant gets the user id appended.
     */
    var lastSeenRecorded: Boolean
        get() = appCommonPreferences.getBoolean(PREFS_LAST_SEEN_RECORDED + userIdProvider.getUserId(), false)
        set(recorded) = appCommonPreferences.edit().putBoolean(PREFS_LAST_SEEN_RECORDED + userIdProvider.getUserId(), recorded).apply()

    /**
     * Per-member Long, 0 until a last-seen time is stored for this member.
     */
    var lastSeenTime: Long
        get() = appCommonPreferences.getLong(PREFS_LAST_SEEN_TIME + userIdProvider.getUserId(), 0)
        set(time) = appCommonPreferences.edit().putLong(PREFS_LAST_SEEN_TIME + userIdProvider.getUserId(), time).apply()

    /**
     * Members usable with only a Context, plus the file names, so other code can open the same
     * files by name.
     */
    companion object {
        // File names passed to getSharedPreferences. Changing one points reads at a new, empty
        // file.
        const val REWIND_PREFS_FILE = "rewindUserDataPrefsFile"
        const val SWIPE_NO_COUNT_REACHED_FIVE_FILE = "swipeNoCountReachesFiveFile"
        const val SWIPE_COUNT_REACHED_TEN_FILE = "swipeCountReachedTenFile"
        const val ELITE_DIALOG_IN_ACTIVE = "eliteDialogInactive"
        const val VALENTINES_DIALOG_IN_ACTIVE = "valentinesDialogInactive"
        const val BOOST_DIALOG_IN_ACTIVE = "boostDialogInactive"
        const val BOOST_ICON_ONCE_ACTIVE = "boostIconOnceActive"
        const val BOOST_SESSION_ID = "boostSessionId"
        const val REWIND_ICON_ONCE_ACTIVE = "rewindIconOnceActive"
        const val SEE_WHO_LIKED_YOU_TOOL_TIP_TIME_STAMP = "seeWhoLikedYouTimeStamp"
        const val SEE_WHO_LIKED_YOU_ACTIVE = "seeWhoLikedYouFeatureActive"
        const val SEE_WHO_LIKED_YOU_REVEALED = "seeWhoLikedYouRevealed"
        // Name of the common file that holds most per-member keys and the install-wide keys.
        const val APP_COMMON_PREFS_FILE = "appCommonPrefsFile"
        // Name of the app-level file holding the Google, onboarding and two-factor flags.
        const val APP_LEVEL = "appLevel"
        // File name that the login token is read from and removed from.
        const val MINDER_PREFS_FILE = "com.minderapps.minder_preferences"

        // Install-wide keys, used without a user id.
        private const val PREFS_FIRST_LAUNCH_TIME = "prefsFirstLaunchTime"
        private const val PREFS_FIRST_APP_OPEN_TIME = "prefsFirstAppOpenTime"
        private const val PREFS_FIRST_SESSION_TIME = "prefsFirstSessionTime"
        // Base keys for the last-seen values; the user id is appended at each access.
        private const val PREFS_LAST_SEEN_RECORDED = "prefsLastSeenRecorded"
        private const val PREFS_LAST_SEEN_TIME = "prefsLastSeenTime"

        /**
         * Called when no activity of the app is started any more: the app is no longer foregrounded.
         */
        fun onBackgrounded(context: Context) {
            // Opens the common file by name, so it works without an instance. The literal key must
            // stay equal to prefsAppForegrounded's value for appForegrounded to read false
            // afterwards.
            context.getSharedPreferences(APP_COMMON_PREFS_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean("prefsAppForegrounded", false).apply()
        }

        // Clears Rewind prefs
        fun clearRewindPrefs(context: Context) {
            // Removes the single install-wide rewindUser slot from the rewind file, with apply()
            // semantics.
            context.getSharedPreferences(
                REWIND_PREFS_FILE,
                Context.MODE_PRIVATE
            ).edit().remove("rewindUser").apply()
        }
    }

}
