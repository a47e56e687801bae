/*
 * Chooses at most one interstitial (fragment, redirect intent or dismissal action) to present over
 * the main screen on each pass. resolveInterstitial first checks the fragment manager and
 * navigation state, refreshes member info if it was only loaded locally, and then runs the
 * evaluators in a fixed priority order, keeping the first non-null InterstitialResult and calling
 * evaluationProvider.reset afterwards. Each evaluator combines evaluationProvider.isEligible
 * checks, feature flags, remote config values and preference flags or timestamps in prefs, and
 * several of them write those preferences as soon as they pick a result. The StreaksV2 evaluator
 * and the StreaksV1 evaluator share the cached streaksV2Result, so their order in the chain
 * matters. daysSince supplies the calendar-day intervals used by the sticker, popular-users, happy
 * hour and elite intro checks.
 */
package com.elvodex.interstitial

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.LoadingState
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.main.BoostSource
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment2
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.sticker.interstitial.view.StickerInterstitialFragment
import com.aa.swipe.swipe.modal.view.ExistingUserEducationalModalFragment
import com.aa.swipe.swly.fennolia.view.FennoLiaFragment
import com.aa.swipe.upwardslowdown.intro.view.USDIntroActivity
import com.aa.swipe.user.EliteInterstitialFragment
import features.FeatureFlags
import app.streaks.StreaksRepository
import visibility.ProfileVisibility
import java.util.Calendar
import java.util.Date

/**
 * Holds the dependencies that all evaluators share; config and appConfiguration have the same
 * type, but only isSwiperInterstitialsEnabled reads appConfiguration, and every other check reads
 * config.
 */
class InterstitialHelper(
    val prefs: UserPreferenceStore,
    private val streaksRepo: StreaksRepository,
    private val interactionsRepo: InteractionsRepository,
    private val config: AppConfiguration,
    private val memberManager: MemberManager,
    private val evaluationProvider: InterstitialEvaluation,
    private val appConfiguration: AppConfiguration
) {
    /**
     * Cached streaks status shared by both streaks evaluators across passes. A response with code
     * 200 is kept until a StreaksV2 toast's perform() sets it back to null; any other is refetched.
     */
    private var streaksV2Result: ApiResponse<StreaksStatusResponse>? = null

    /**
     * Returns null without running any evaluator when a guard fails; otherwise it returns the
     * first non-null result of the chain, so an earlier evaluator always wins over a later one.
     * viewDismissed reaches only the StreaksV2 evaluator. The reset in also runs for a null result
     * too, but it is skipped if an evaluator throws.
     */
    suspend fun resolveInterstitial(
        evaluationType: EvaluationType,
        fragmentManager: FragmentManager,
        streaksToastsViewModel: StreaksToastsViewModel,
        selfieVerificationInterstitialViewModel: SelfieInterstitialViewModel,
        isCurrentlyShowing: (NavOption) -> Boolean,
        canCommit: () -> Boolean,
        viewDismissed: InterstitialType?
    ): InterstitialResult? {
        // Stops before any evaluator runs, so no preference is written for a result that could not
        // be committed after the state is saved.
        if (fragmentManager.isStateSaved) {
            return null
        }

        // canCommit is supplied by the caller; the fragment check keeps a second interstitial from
        // being stacked on one that is already attached.
        if (!canCommit() || hasInterstitialFragment(fragmentManager)) {
            return null
        }

        if (!isCurrentlyShowing(NavOption.MainOption)) {
            // bail out unless the main option is currently showing
            return null
        }


        // Runs before the chain so that evaluators which query memberManager (feature,
        // subscription and boost checks) do not rely on locally loaded member info.
        if (memberManager.memberInfo.loadingStatus == LoadingState.LOCAL) {
            // member info was only loaded locally, refresh it before evaluating
            memberManager.refreshMemberInfoSuspend()
        }

        // errors are not caught here, they propagate to the caller
        return (evaluateSocial(evaluationType)
            ?: evaluateUsdIntro(evaluationType)
            ?: evaluateEliteIntro(evaluationType)
            ?: evaluateFennoLia(evaluationType)
            ?: evaluateHappyHour(evaluationType)
            ?: evaluateStreaksV2(viewDismissed, evaluationType, streaksToastsViewModel)
            ?: evaluateStreaksV1(evaluationType, streaksToastsViewModel)
            ?: evaluateSelfie(evaluationType, selfieVerificationInterstitialViewModel)
            ?: evaluateStickers(evaluationType, selfieVerificationInterstitialViewModel))
            .also {
                // reset the evaluation state after every pass
                evaluationProvider.reset()
            }
    }

    /**
     * Reports the result's type to evaluationProvider; this is the only place in this class that
     * records a dismissal.
     */
    suspend fun onViewDismissed(view: InterstitialResult) {
        evaluationProvider.markDismissed(view.type())
    }

    /**
     * Returns true if a fragment is found under either the helper's own tag or the tag from
     * InterstitialTags.fragmentTag(); both lookups always run.
     */
    fun hasInterstitialFragment(fragmentManager: FragmentManager): Boolean {
        // checks whether one of the interstitial fragments is already present in the fragment manager
        val hasInterstitialHelperFragment = fragmentManager.findFragmentByTag(
            INTERSTITIAL_HELPER_FRAGMENT_TAG
        ) != null

        val hasEssentialFragment = fragmentManager.findFragmentByTag(InterstitialTags.fragmentTag()) != null

        return hasInterstitialHelperFragment ||
                hasEssentialFragment
    }

    /**
     * Offered only after the V2 flow has either been completed or returned a reward. Unlike
     * StreaksV2, it fetches a fresh status on every qualifying pass, does not use or update the
     * cache, and shows the toast only when the dismissal result is performed.
     */
    private suspend fun evaluateStreaksV1(
        evaluationType: EvaluationType,
        streaksToastsViewModel: StreaksToastsViewModel
    ): InterstitialResult.DismissedResult? {
        // streaksV2Result is still null when StreaksV2 returned before fetching, for example when
        // V1 is not eligible, and then only the preference can make this true.
        val streaksV1Eligible = prefs.isStreaksV2InterstitialCompleted ||
                streaksV2Result?.data?.reward != null

        if (!streaksV1Eligible) {
            // only show streaks v1 once v2 has been completed or a reward was given
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.StreaksV2, evaluationType)) {
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.StreaksV1, evaluationType)) {
            return null
        }

        if (FeatureFlags.Streaks.isEnabled() && (config.streaksEnabled.value)) {
            val streakResponse = streaksRepo.fetchStreaksStatus()
            val data = streakResponse.data
            // All three conditions must hold; a successful response with any code other than 200,
            // or with no body, yields no result.
            if (streakResponse.isSuccessful && data != null && streakResponse.code == SHOW_STREAKS_RESULT_CODE) {
                return object : InterstitialResult.DismissedResult(InterstitialType.StreaksV1) {
                    override fun perform() {
                        streaksToastsViewModel.showStreaksToast(data)
                    }
                }
            }
        }

        return null
    }

    /**
     * Nothing in this class sets isUsdIntroShown, so this redirect keeps qualifying on every pass
     * that reaches it until that flag changes.
     */
    fun evaluateUsdIntro(evaluationType: EvaluationType): InterstitialResult.RedirectIntent? {
        if (!evaluationProvider.isEligible(
                InterstitialType.StreaksV2,
                evaluationType
            )
        ) {
            // streaks v2 has to be eligible before USDIntro is evaluated
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.USDIntro, evaluationType)) {
            return null
        }

        if (!(AppBehaviorProvider.getAppBehavior().isUsdIntroEnabled)) {
            // app behavior switch for the feature
            return null
        }

        if (!(config.usdIntroEnabled().value)) {
            // remote config switch for the feature
            return null
        }

        if (!prefs.isSearchDistanceTimeStampActive) {
            return null
        }

        if (prefs.isUsdIntroShown) {
            return null
        }

        // The caller supplies the activity when it turns this result into an Intent.
        return object : InterstitialResult.RedirectIntent(InterstitialType.USDIntro) {
            override fun createIntent(activity: Activity): Intent {
                return USDIntroActivity.createIntent(activity)
            }
        }
    }

    /**
     * Requires the feature flag, remote config and both V1 and V2 eligibility, and then a cached
     * or freshly fetched status with code 200 and data. A reward or a completed flag hands control
     * to the V1 evaluator. Otherwise the result is either the streaks fragment or a toast action
     * that completes the flow.
     */
    private suspend fun evaluateStreaksV2(
        viewDismissed: InterstitialType?,
        evaluationType: EvaluationType,
        streaksToastsViewModel: StreaksToastsViewModel
    ): InterstitialResult? {
        if (!(FeatureFlags.Streaks.isEnabled() && (config.streaksEnabled.value))) {
            // only show streaks v1 or v2 if the feature flag and remote config are enabled
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.StreaksV1, evaluationType)) {
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.StreaksV2, evaluationType)) {
            return null
        }

        // Fetch when nothing usable is cached. StreaksV1 reads the reward from this cached result,
        // and it runs after this evaluator in the chain.
        if (streaksV2Result?.isSuccessful != true || streaksV2Result?.code != SHOW_STREAKS_RESULT_CODE) {
            streaksV2Result = streaksRepo.fetchStreaksStatus()
        }

        // The property is copied into a local val so that the null and success checks below
        // smart-cast.
        val streakResponse = streaksV2Result

        // only continue with a successful response, which stays cached in streaksV2Result
        if (streakResponse == null ||
            !streakResponse.isSuccessful ||
            streakResponse.code != SHOW_STREAKS_RESULT_CODE
        ) {
            return null
        }

        val data = streakResponse.data

        // A reward means the V1 path applies instead, and a completed flag means the V2 flow is
        // finished; both stop here and leave the cache in place.
        if (data == null || data.reward != null || prefs.isStreaksV2InterstitialCompleted) {
            return null
        }

        // The when is used as an expression without an else branch, so these two cases cover every
        // EvaluationType.
        return when (evaluationType) {
            EvaluationType.OnLaunch -> {
                // The fragment is offered while isStreaksV2InterstitialShown is false; nothing
                // here sets that flag, so it repeats on each launch until the flag is set.
                if (!prefs.isStreaksV2InterstitialShown) {
                    InterstitialResult.ShowFragment(
                        StreaksInterstitialFragment2.newInstance(data.streak),
                        InterstitialType.StreaksV2
                    )
                } else if (prefs.isStreaksV2InterstitialShown &&
                    !prefs.isStreaksV2InterstitialCompleted
                ) {
                    // shown previously but not completed, show the toast instead
                    object : InterstitialResult.DismissedResult(InterstitialType.StreaksV2) {
                        override fun perform() {
                            streaksToastsViewModel.showStreaksToast(data)
                            // Clearing the cache forces a refetch on the next pass, and the
                            // completed flag makes this evaluator return null from then on while
                            // making StreaksV1 eligible through its preference check.
                            streaksV2Result = null
                            prefs.isStreaksV2InterstitialCompleted = true
                        }
                    }
                } else {
                    null
                }
            }

            EvaluationType.Successive -> {
                // For example, returning with viewDismissed = Stickers shows the fragment again,
                // while null or StreaksV2 leads to the toast action.
                if (viewDismissed != null && viewDismissed != InterstitialType.StreaksV2) {
                    // coming back from a different view, show the streaks fragment again
                    InterstitialResult.ShowFragment(
                        StreaksInterstitialFragment2.newInstance(data.streak),
                        InterstitialType.StreaksV2
                    )
                } else {
                    // otherwise show the toast
                    object : InterstitialResult.DismissedResult(InterstitialType.StreaksV2) {
                        override fun perform() {
                            streaksToastsViewModel.showStreaksToast(data)
                            streaksV2Result = null
                            prefs.isStreaksV2InterstitialCompleted = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the sticker interstitial at most twice, and it writes the "shown" flag before
     * returning. Example: with a timestamp from one day ago and nothing shown yet, the first flag
     * is set and the fragment is returned. At one or two days, with the first flag set, the result
     * is null. At three or more days, the second flag is set and the fragment is shown. After
     * that, the result is always null. The stored timestamp is not written here.
     */
    fun evaluateStickers(
        evaluationType: EvaluationType,
        selfieViewModel: SelfieInterstitialViewModel
    ): InterstitialResult.ShowFragment? {
        if (!evaluationProvider.isEligible(
                InterstitialType.Stickers,
                evaluationType
            )
        ) {
            return null
        }

        if (!(config.stickersEnabled().value)) {
            // remote config switch for the feature
            return null
        }

        if (!(AppBehaviorProvider.getAppBehavior().isStickersEnabled)) {
            return null
        }

        // skip while the selfie verification is pending
        if (prefs.isWaitingOnSelfieVerificationResponse) {
            return null
        }

        // skip once the sticker interstitial has been accepted
        if (prefs.isStickerInterstitialAccepted) {
            return null
        }

        val interval = daysSince(prefs.stickerInterstitialTimestamp)

        if (interval >= 1) {
            if (!prefs.isStickerInterstitialFirstShown) {
                prefs.isStickerInterstitialFirstShown = true
            } else if (interval >= 3 && !prefs.isStickerInterstitialSecondShown) {
                prefs.isStickerInterstitialSecondShown = true
            } else {
                return null
            }
        } else {
            return null
        }

        return InterstitialResult.ShowFragment(
            StickerInterstitialFragment.newInstance(),
            InterstitialType.Stickers
        )
    }

    /**
     * One-shot: the preference is cleared before the fragment is returned, so later passes return
     * null even if this result is never displayed.
     */
    fun evaluateSocial(evaluationType: EvaluationType): InterstitialResult.ShowFragment? {
        if (!evaluationProvider.isEligible(
                InterstitialType.Social,
                evaluationType
            )
        ) {
            return null
        }

        if (!(prefs.shouldDisplaySocialEducationInterstitial)) {
            return null
        }

        // mark the existing user educational modal as shown so it isn't displayed again
        prefs.shouldDisplaySocialEducationInterstitial = false
        prefs.isSocialDisplayed = true
        return InterstitialResult.ShowFragment(
            ExistingUserEducationalModalFragment(),
            InterstitialType.Social
        )
    }

    /**
     * Runs only when swiper interstitials are enabled, either popular likes or elite intro is
     * configured on, and both StreaksV2 and FennoLia are eligible. It fetches popular users,
     * passing the last shown timestamp to the request, and shows the fragment only for three or
     * more users. fennoLiaTimestamp is not written here.
     */
    private suspend fun evaluateFennoLia(evaluationType: EvaluationType): InterstitialResult.ShowFragment? {
        if (!isSwiperInterstitialsEnabled()) {
            return null
        }

        // if neither popular likes nor elite intro is enabled then we don't show anything
        if (!(config.fennoLiaEnabled().value) && !(config.eliteIntro().value)) {
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.StreaksV2, evaluationType)) {
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.FennoLia, evaluationType)) {
            return null
        }

        // When the interest-received remote config is off, members who have the InterestReceived
        // feature are skipped; when it is on, this check passes for everyone.
        if (!(config.interestReceivedEnabled().value)) {
            if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                return null
            }
        }

        val lastShownTimestamp = prefs.fennoLiaTimestamp

        // A zero timestamp skips the day check; otherwise at least one calendar day must have
        // passed, so a value stored earlier today returns null.
        if (lastShownTimestamp != 0L) {
            if (daysSince(lastShownTimestamp) <= 0) {
                return null
            }
        }

        val usersResponse = interactionsRepo.getPopularUsers(
            MATCH_TYPE,
            lastShownTimestamp,
            false,
            3,
            0,
            3,
            0
        )

        val popularUsers = usersResponse.data

        // if there are more than two popular users, we show the interstitial
        return if (popularUsers != null && popularUsers.count() > 2) {
            InterstitialResult.ShowFragment(
                FennoLiaFragment.newInstance(popularUsers),
                InterstitialType.FennoLia
            )
        } else {
            null
        }
    }

    /**
     * Defers to the view model's verification check; when it reports true, the result only carries
     * the Selfie type, so dismissal can be recorded through onViewDismissed.
     */
    private suspend fun evaluateSelfie(
        evaluationType: EvaluationType,
        selfieViewModel: SelfieInterstitialViewModel
    ): InterstitialResult.DismissedResult? {
        if (!evaluationProvider.isEligible(
                InterstitialType.StreaksV2,
                evaluationType
            )
        ) {
            return null
        }

        if (!evaluationProvider.isEligible(InterstitialType.Selfie, evaluationType)) {
            return null
        }

        return if (selfieViewModel.checkVerificationStatus(false)) {
            // nothing to perform on dismissal for the selfie interstitial
            object : InterstitialResult.DismissedResult(InterstitialType.Selfie) {
                override fun perform() {
                }
            }
        } else {
            null
        }
    }

    /**
     * Requires the happy hour config, eligibility, the current hour inside the configured range,
     * no active boost and a visible profile, and then a stored display timestamp at least one
     * calendar day old.
     */
    suspend fun evaluateHappyHour(evaluationType: EvaluationType): InterstitialResult.ShowFragment? {
        if (!(config.happyHour().value)) {
            return null
        }

        if (!evaluationProvider.isEligible(
                InterstitialType.HappyHour,
                evaluationType
            )
        ) {
            return null
        }

        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val startHour = config.happyHourStart().value
        val endHour = config.happyHourEnd().value

        // Both ends are inclusive on the hour: with start 18 and end 20, any time from 18:00
        // through 20:59 qualifies. The range does not wrap past midnight, so with start greater
        // than end no hour passes.
        if (startHour > currentHour || currentHour > endHour) {
            // we only want to show the happy hour interstitial if it's currently within happy hour
            return null
        }

        if (memberManager.isBoostActive()) {
            // skip while a boost is active
            return null
        }

        if (config.profileVisibility.value != ProfileVisibility.Visible) {
            // only for visible profiles
            return null
        }

        // A stored value later today or in the future gives zero or a negative count, so nothing
        // is shown; nextHappyHourDisplay is not written here.
        if (daysSince(prefs.nextHappyHourDisplay) >= 1) {
            return InterstitialResult.ShowFragment(
                BoostSelectionBottomSheet.newInstance(BoostSource.PEAK_TIME),
                InterstitialType.HappyHour,
            )
        }

        return null
    }

    /**
     * The first qualifying pass only stores the start timestamp and returns null. Later passes
     * show the fragment once per window. Example: two days after the start, the first window is
     * marked and shown. On day three, the first flag is already set, so the second window (days
     * three to eight) is marked. On day five, both flags are set and the day is under nine, so the
     * result is null. From day nine on, the third window is shown once.
     */
    fun evaluateEliteIntro(evaluationType: EvaluationType): InterstitialResult.ShowFragment? {
        if (!evaluationProvider.isEligible(InterstitialType.StreaksV2, evaluationType)) {
            // streaks v2 has to be eligible before elite intro is evaluated
            return null
        }

        if (!(AppBehaviorProvider.getAppBehavior().isEliteIntroEnabled)) {
            return null
        }

        if (!evaluationProvider.isEligible(
                InterstitialType.EliteIntro,
                evaluationType
            )
        ) {
            return null
        }

        // Members with any subscription level are skipped before the timestamp is started.
        if (memberManager.hasSubscriptionLevel()) {
            return null
        }

        if (!(config.eliteIntro().value)) {
            return null
        }

        if (!prefs.isEliteDialogTimeStampActive) {
            prefs.eliteDialogUserTimestamp = Date().time
            prefs.isEliteDialogTimeStampActive = true
        } else {
            if (!prefs.isEliteDialogDayTwoActive &&
                daysSince(prefs.eliteDialogUserTimestamp) >= 1 &&
                daysSince(prefs.eliteDialogUserTimestamp) <= 3
            ) {
                // first window: one to three days after the stored timestamp
                markDayShown(1)
            } else if (!prefs.isEliteDialogDayFourActive &&
                daysSince(prefs.eliteDialogUserTimestamp) >= 3 &&
                daysSince(prefs.eliteDialogUserTimestamp) <= 8
            ) {
                // second window: three to eight days after the stored timestamp
                markDayShown(2)
            } else if (!prefs.isEliteDialogDayTenActive &&
                daysSince(prefs.eliteDialogUserTimestamp) >= 9
            ) {
                // third window: nine or more days after the stored timestamp
                markDayShown(3)
            } else {
                return null
            }

            return InterstitialResult.ShowFragment(EliteInterstitialFragment.create(), InterstitialType.EliteIntro)
        }

        return null
    }

    /**
     * Maps a window index to its preference flag; any value other than 1, 2 or 3 changes nothing.
     */
    fun markDayShown(day: Int) {
        when (day) {
            1 -> prefs.isEliteDialogDayTwoActive = true
            2 -> prefs.isEliteDialogDayFourActive = true
            3 -> prefs.isEliteDialogDayTenActive = true
        }
    }

    /**
     * Both the feature flag and the remote value from appConfiguration must be true.
     */
    fun isSwiperInterstitialsEnabled(): Boolean {
        return FeatureFlags.SWLYSwiperInterstitialsEnabled.isEnabled() && appConfiguration.swiperInterstitialsEnabled().value
    }

    companion object  {
        /**
         * One of the two tags that hasInterstitialFragment looks up.
         */
        const val INTERSTITIAL_HELPER_FRAGMENT_TAG = "InterstitialHelperFragment"
        /**
         * Compared with the response code of the streaks status calls; it matches the HTTP OK
         * status.
         */
        const val SHOW_STREAKS_RESULT_CODE = 200

        const val MATCH_TYPE = "ReceivedPending"

        // whole calendar days between the given timestamp and today
        fun daysSince(timestamp: Long): Int {
            // Truncates both the stored time and the current time to local midnight in the default
            // time zone before subtracting, so only calendar dates count. Example: stored 23:50
            // yesterday and now 00:10 gives 1, while 00:10 and 23:50 on the same day give 0.
            // Timestamps in the future give negative values.
            val storedCalender = Calendar.getInstance()

            storedCalender.timeInMillis = timestamp

            storedCalender.set(Calendar.HOUR_OF_DAY, 0)
            storedCalender.set(Calendar.MINUTE, 0)
            storedCalender.set(Calendar.SECOND, 0)
            storedCalender.set(Calendar.MILLISECOND, 0)

            val todayCalendar = Calendar.getInstance()

            todayCalendar.timeInMillis = Date().time

            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MILLISECOND, 0)

            val todayTimeStamp = todayCalendar.timeInMillis
            val oldTimeStamp = storedCalender.timeInMillis

            // 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in an Int. The division runs on
            // Long values and truncates toward zero before the result is narrowed to Int.
            return ((todayTimeStamp - oldTimeStamp) / (1000 * 60 * 60 * 24)).toInt()
        }
    }
}
