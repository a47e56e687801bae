/*
 * Runs the selfie verification interstitial, a dialog with a three-page pager that asks an
 * unverified member to verify. The host calls checkVerificationStatus, which resets the pager to
 * its first page and then shows the dialog in one of two ways: right away when forced, or through
 * recordInterstitialShown, which applies day and count rules stored in UserPreferenceStore. The
 * position field is shared state: showStep writes it when a StepSelected action arrives, and
 * dispatchCurrentStep reads it to decide what a CTA tap does. Tapping the CTA moves through the
 * pages with ChangePagerPosition commands, and on the last page it sends GoToSelfieVerification;
 * TryLater and Accept only dismiss the dialog.
 */
package com.aa.swipe.selfie.interstitial.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.daysSince
import com.aa.swipe.R
import profilestatus.SelfieVerificationStatus
import features.FeatureFlags
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.Accept
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.CTATapped
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.LearnMore
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.StepSelected
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.TryLater
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand.ChangePagerPosition
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand.GoToSelfieVerification
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand.ShowInterstitialDialog
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState.Content
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState.Initial
import java.util.Date
import kotlinx.coroutines.launch

class SelfieInterstitialViewModel(
    private val profileRepo: ProfileRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val resources: Resources,
    private val appConfiguration: AppConfiguration,
    private val prefs: UserPreferenceStore
) :
    MviViewModel<SelfieVerificationInterstitialState>(Initial) {
    /**
     * The pager page that actions act on: 0, 1 or 2. The view model does not watch the pager
     * itself, so this field changes only through showStep or a reset in checkVerificationStatus.
     */
    private var position = GET_VERIFIED_POSITION

    /** Whether the host screen shows the interstitial's dialog now (MainActivity clears it when it dismisses the dialog). */
    var isDialogShowing = false
        private set

    /**
     * A public way to set isDialogShowing, whose own setter is private.
     */
    fun setDialogShowing(showing: Boolean) {
        isDialogShowing = showing
    }

    companion object {
        /**
         * The number of days after the first app open before the first automatic showing.
         */
        const val FIRST_TIME_TO_SHOW = 1
        /**
         * Used twice: as the minimum number of days since the last showing, and as the cap on how
         * many automatic showings are counted.
         */
        const val SECOND_TIME_TO_SHOW = 2
        const val GET_VERIFIED_POSITION = 0
        const val HOW_IT_WORKS_INTRO_POSITION = 1
        const val HOW_IT_WORKS_MORE_DETAILS_POSITION = 2
    }

    /**
     * Every handled action is delegated to a method or sent as a command, and any other action is
     * ignored. Accept dismisses without tracking; acceptance is tracked only through the CTA path
     * in handleAccepted.
     */
    override suspend fun handleAction(action: MviAction) = when (action) {
        is StepSelected -> {
            showStep(action.step)
        }

        is CTATapped -> {
            dispatchCurrentStep()
        }

        is TryLater -> {
            handleLater()
        }

        is Accept -> {
            sendCommand(DismissSelfieInterstitialDialog)
        }

        is LearnMore -> {
            sendCommand(LearnMoreAboutSelfieVerification)
        }

        else -> {}
    }

    /**
     * Resets the interstitial to its first step and decides whether it is shown.
     * Nothing is shown while selfie verification is disabled.
     * When [shouldShow] is true the interstitial is shown right away,
     * otherwise [recordInterstitialShown] decides based on the stored counters.
     *
     * @return true if the interstitial is shown right away, false if not
     */
    suspend fun checkVerificationStatus(
        shouldShow: Boolean
    ): Boolean {
        // Resetting the page here means the first CTA tap after reopening goes from page 0 to page
        // 1, even if the dialog was last left on another page.
        position = GET_VERIFIED_POSITION

        setState(
            Content(
                resources.getString(R.string.selfie_interstitial_verify_me),
                resources.getString(
                    R.string.selfie_interstitial_get_verified_keep_real_title,
                    resources.getString(R.string.app_name)
                ),
                resources.getString(
                    R.string.selfie_interstitial_get_verified_keep_real_description,
                    resources.getString(R.string.app_name)
                )
            )
        )

        // Both the feature flag and the app configuration's flow value must be on. Otherwise
        // nothing is tracked, shown or counted.
        return if (FeatureFlags.SelfieVerificationEnabled.isEnabled() && appConfiguration.selfieVerificationEnabledFlow.value) {
            // A forced showing is tracked and shown, but the stored count and timestamp are not
            // updated, so it never uses up the automatic showings.
            if (shouldShow) {
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setEventType(AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_SHOWN)
                        .build()
                )
                sendCommand(ShowInterstitialDialog)
                true
            } else {
                recordInterstitialShown()
            }
        } else {
            false
        }
    }

    /**
     * This method does not change position itself. The page moves forward only when the pager
     * reports StepSelected back and showStep stores the new value, so a tap on an unknown position
     * does nothing.
     */
    suspend fun dispatchCurrentStep() {
        when (position) {
            GET_VERIFIED_POSITION -> {
                sendCommand(ChangePagerPosition(HOW_IT_WORKS_INTRO_POSITION))
            }

            HOW_IT_WORKS_INTRO_POSITION -> {
                sendCommand(ChangePagerPosition(HOW_IT_WORKS_MORE_DETAILS_POSITION))
            }

            HOW_IT_WORKS_MORE_DETAILS_POSITION -> {
                handleAccepted()
            }
        }
    }

    /**
     * Records the amount of times the interstitial has been shown, the last time it was shown
     * and displays interstitial when necessary.
     */
    suspend fun recordInterstitialShown(): Boolean {
        var shouldShow = false
        // Once the stored accepted flag is set, the member is never shown the interstitial
        // automatically, and no profile fetch is made.
        if (prefs.isSelfieVerificationInterstitialAccepted) return shouldShow
        // The profile fetch, the counter updates and ShowEffect all run before this function
        // returns.
        run {
            // If the profile load fails or returns no data, shouldShow stays false and neither the
            // counters nor the timestamp are touched.
            val response = profileRepo.loadSelfUser()
            val profile = response.data

            if (response.isSuccessful && profile != null) {
                // A worked example: with the timestamp at 0 and daysSince giving 1 for the first
                // open, the interstitial shows and the count becomes 1. Two days after that
                // showing, the count of 1 is below 2, so it shows again and the count becomes 2.
                // After that the count check fails every time.
                val daysSinceFirstShown = daysSince(prefs.firstAppOpenTime)
                val daysSinceLastShown = daysSince(prefs.selfieVerificationInterstitialTimestamp)
                // Never shown yet: wait for the first-shown counter; shown before: wait for the
                // last-shown counter and stop after SECOND_TIME_TO_SHOW showings
                shouldShow = profile.selfieVerificationStatus == SelfieVerificationStatus.UNVERIFIED && (
                    (prefs.selfieVerificationInterstitialTimestamp == 0L && daysSinceFirstShown >= FIRST_TIME_TO_SHOW) ||
                            (prefs.selfieVerificationInterstitialTimestamp != 0L
                                    && daysSinceLastShown >= SECOND_TIME_TO_SHOW
                                    && prefs.selfieVerificationInterstitialCount < SECOND_TIME_TO_SHOW))

                if (shouldShow) {
                    eventTrackingManager.track(
                        AnalyticsEventBuilder()
                            .setEventType(AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_SHOWN)
                            .build()
                    )
                    // The count is raised before the dialog is sent, so a showing counts even if
                    // the dialog is never seen.
                    prefs.selfieVerificationInterstitialCount = prefs.selfieVerificationInterstitialCount + 1
                    val shownCount = prefs.selfieVerificationInterstitialCount
                    // The current time in epoch milliseconds. A nonzero value moves all later
                    // calls onto the last-shown branch of the rule above.
                    prefs.selfieVerificationInterstitialTimestamp = Date().time
                    sendCommand(ShowInterstitialDialog)
                }
            }
        }

        return shouldShow
    }

    fun showStep(position: Int) {
        this.position = position
        when (position) {
            GET_VERIFIED_POSITION -> {
                setState(
                    Content(
                        ctaText = resources.getString(R.string.selfie_interstitial_verify_me),
                        keepAppRealTitle = resources.getString(
                            R.string.selfie_interstitial_get_verified_keep_real_title,
                            resources.getString(R.string.app_name)
                        ),
                        keepAppRealDescription = resources.getString(
                            R.string.selfie_interstitial_get_verified_keep_real_description,
                            resources.getString(R.string.app_name)
                        ),
                    )
                )
            }

            HOW_IT_WORKS_INTRO_POSITION -> {

                setState(
                    Content(
                        ctaText = resources.getString(R.string.selfie_interstitial_next),
                        keepAppRealTitle = resources.getString(
                            R.string.selfie_interstitial_get_verified_keep_real_title,
                            resources.getString(R.string.app_name)
                        ),
                        keepAppRealDescription = resources.getString(
                            R.string.selfie_interstitial_get_verified_keep_real_description,
                            resources.getString(R.string.app_name)
                        ),
                    )
                )
            }

            HOW_IT_WORKS_MORE_DETAILS_POSITION -> {
                setState(
                    Content(
                        ctaText = resources.getString(R.string.selfie_interstitial_i_agree),
                        keepAppRealTitle = resources.getString(
                            R.string.selfie_interstitial_get_verified_keep_real_title,
                            resources.getString(R.string.app_name)
                        ),
                        keepAppRealDescription = resources.getString(
                            R.string.selfie_interstitial_get_verified_keep_real_description,
                            resources.getString(R.string.app_name)
                        ),
                    )
                )
            }
        }
    }

    /**
     * Tracks the choice, sets the pager back to page 0 so a reopened dialog starts there, then
     * dismisses. The stored counters are not changed.
     */
    suspend fun handleLater() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_LATER)
                .build()
        )
        showStep(GET_VERIFIED_POSITION)
        sendCommand(DismissSelfieInterstitialDialog)
    }

    /**
     * Reached only from the last page through dispatchCurrentStep. It resets the pager to page 0
     * before leaving for the verification flow, so a later showing starts from the first page.
     */
    suspend fun handleAccepted() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_ACCEPTED)
                .build()
        )
        showStep(GET_VERIFIED_POSITION)
        sendCommand(GoToSelfieVerification)
    }

}
