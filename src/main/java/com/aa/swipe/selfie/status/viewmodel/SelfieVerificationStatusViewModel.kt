/*
 * Works out which selfie verification badge, banner and dialog the screen shows, from flags kept
 * in prefs and the user's certifications from the profile repository.
 * checkSelfieVerificationStatus is the entry point. When all three enablement checks pass, it
 * either shows the under-review state and polls, or fetches certifications. fetchCertifications
 * maps the selfie certification to a status, and handleStatus routes it to showVerified,
 * showUnderReview or showUnverifiedState. These build states from the get* helpers, sometimes
 * publishing a visible banner and then a hidden copy after HIDE_TIMER. The prefs waiting flag,
 * timestamp and seen flag are shared state that clearWaitingState resets once a final outcome
 * arrives.
 */
package com.aa.swipe.selfie.status.viewmodel

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.viewModelScope
import profilestatus.SelfieVerificationStatus
import com.aa.swipe.R
import com.aa.swipe.account.model.AccountCommand
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.daysSince
import features.FeatureFlags
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts in the Hidden state until a check publishes something. Every other state is published
 * only through setState, either directly or through the delayed coroutine in showStateDelayed.
 */
class SelfieVerificationStatusViewModel(
    private val affinityProfileRepo: ProfileRepository,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val resources: Resources,
    private val appConfiguration: AppConfiguration,
    private val userIdProvider: UserIdProvider,
    private val prefs: UserPreferenceStore,
    private val configManager: ConfigManager,
) : MviViewModel<SelfieVerificationStatusState>(SelfieVerificationStatusState.Hidden()) {
    companion object {
        /**
         * Milliseconds a one-time banner stays visible before the same state is republished with
         * the banner GONE.
         */
        const val HIDE_TIMER = 3000L
        /**
         * Threshold compared against daysSince in checkWaitingTimeout, so a refresh fetch needs
         * daysSince to return 1 or more.
         */
        const val ONE_MINUTE = 1
        //8 is selfie verification type in the certification list
        const val SELFIE_CERTIFICATION_TYPE = 8
    }

    /**
     * pollOnly true means: refresh only if a verification response is already awaited, and never
     * start a fresh fetch otherwise. If any of the three enablement checks fails, nothing happens
     * and the state is left as it was.
     */
    fun checkSelfieVerificationStatus(pollOnly: Boolean) {
        if (configManager.config.getAppConfiguration().getAppBehavior().isSelfieVerificationEnabled() &&
            appConfiguration.selfieVerificationEnabledFlow.value &&
            FeatureFlags.SelfieVerification.isEnabled()
        ) {
            if (prefs.isWaitingOnSelfieVerificationResponse) {
                showUnderReview() // shows the under review state while waiting for a response
                // Called after showUnderReview, so the under-review state is already published
                // before any refresh fetch may replace it with a final result.
                checkWaitingTimeout() // keeps refreshing if still waiting
            } else if (!pollOnly) {
                fetchCertifications()
            }
        }
    }

    /**
     * Throttles polling while waiting. A zero timestamp is treated as "not yet started" and
     * stamped with the current time, so the wait is measured from the first poll. A fetch happens
     * only once the threshold is reached, and the timestamp is restamped first so that the next
     * fetch must wait a full period again.
     */
    fun checkWaitingTimeout() {
        if (prefs.waitingOnSelfieVerificationResponseTimestamp == 0L) {
            prefs.waitingOnSelfieVerificationResponseTimestamp = Date().time
        }
        val daysSinceRequest = daysSince(prefs.waitingOnSelfieVerificationResponseTimestamp)
        if (prefs.waitingOnSelfieVerificationResponseTimestamp == 0L || daysSinceRequest >= ONE_MINUTE) {
            prefs.waitingOnSelfieVerificationResponseTimestamp = Date().time
            fetchCertifications()
        }
    }

    /**
     * Resets all three waiting-related prefs together. After this, checkSelfieVerificationStatus
     * fetches instead of showing under review, and the next under-review result counts as unseen
     * again, so its event and banner fire once more.
     */
    fun clearWaitingState() {
        prefs.isWaitingOnSelfieVerificationResponse = false
        prefs.waitingOnSelfieVerificationResponseTimestamp = 0
        prefs.isSelfieUnderReviewSeen = false
    }

    /**
     * Handles both FAILED and UNVERIFIED. The failure event and dialog appear only if the user was
     * waiting on a response, so a user who never submitted just sees the unverified badge. The
     * waiting state is cleared after the dialog command, so the dialog is not shown again on later
     * checks.
     */
    suspend fun showUnverifiedState() {
        val status = SelfieVerificationStatus.UNVERIFIED
        if (prefs.isWaitingOnSelfieVerificationResponse) {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType("SELFIE_VERIFICATION_FAILED_SHOWN")
                    .build(),
            )
            sendCommand(
                SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand,
            )
            clearWaitingState()
        }
        // With the feature enabled, UNVERIFIED makes the unverified view VISIBLE and the verified
        // view GONE, with the "get verified" message and icon.
        val state = SelfieVerificationStatusState.Unverified(
            getVerifiedVisibility(status),
            getUnverifiedVisibility(status),
            getMessage(status),
            getIcon(status),
        )
        setState(state)
    }

    /**
     * The when is exhaustive over the four statuses, so adding a status to the enum forces a
     * branch here.
     */
    suspend fun handleStatus(status: SelfieVerificationStatus) {
        when (status) {
            SelfieVerificationStatus.VERIFIED -> showVerified()
            SelfieVerificationStatus.PENDING -> showUnderReview()
            SelfieVerificationStatus.FAILED -> showUnverifiedState()
            SelfieVerificationStatus.UNVERIFIED -> showUnverifiedState()
        }
    }

    /**
     * The first under-review display per waiting period logs the event and shows the banner
     * (VISIBLE) for HIDE_TIMER. Then the same state is republished with the banner GONE.
     * isSelfieUnderReviewSeen makes later calls skip straight to the hidden-banner state, so
     * repeated polls do not repeat the event or banner.
     */
    fun showUnderReview() {
        if (!prefs.isSelfieUnderReviewSeen) {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType("SELFIE_VERIFICATION_UNDER_REVIEW_SHOWN")
                    .build(),
            )
            // Set before publishing, so a second call arriving during the 3-second delay takes the
            // else branch instead of logging again.
            prefs.isSelfieUnderReviewSeen = true
            val previousState = SelfieVerificationStatusState.UnderReview(
                getVerifiedVisibility(SelfieVerificationStatus.PENDING),
                getUnverifiedVisibility(SelfieVerificationStatus.PENDING),
                getMessage(SelfieVerificationStatus.PENDING),
                getIcon(SelfieVerificationStatus.PENDING),
                View.VISIBLE,
                title = resources.getString(R.string.under_review_you_got_this),
                message = resources.getString(R.string.under_review_verification_in_progress),
                icon = resources.getDrawable(R.drawable.ic_selfie_under_review),
            )
            setState(previousState)
            val state = SelfieVerificationStatusState.UnderReview(
                getVerifiedVisibility(SelfieVerificationStatus.PENDING),
                getUnverifiedVisibility(SelfieVerificationStatus.PENDING),
                getMessage(SelfieVerificationStatus.PENDING),
                getIcon(SelfieVerificationStatus.PENDING),
                View.GONE,
                title = resources.getString(R.string.under_review_you_got_this),
                message = resources.getString(R.string.under_review_verification_in_progress),
                icon = resources.getDrawable(R.drawable.ic_selfie_under_review),
            )
            showStateDelayed(state)
        } else { //already seen: only shows the under review state with the view hidden
            val state = SelfieVerificationStatusState.UnderReview(
                getVerifiedVisibility(SelfieVerificationStatus.PENDING),
                getUnverifiedVisibility(SelfieVerificationStatus.PENDING),
                getMessage(SelfieVerificationStatus.PENDING),
                getIcon(SelfieVerificationStatus.PENDING),
                View.GONE,
                title = resources.getString(R.string.under_review_you_got_this),
                message = resources.getString(R.string.under_review_verification_in_progress),
                icon = resources.getDrawable(R.drawable.ic_selfie_under_review),
            )
            setState(state)
        }
    }

    /**
     * A verified result while waiting is a fresh approval. It logs an event, shows the success
     * banner for HIDE_TIMER and then hides it. Without a pending wait, the verified badge is shown
     * quietly with the banner GONE.
     */
    fun showVerified() {
        if (prefs.isWaitingOnSelfieVerificationResponse) {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType("SELFIE_VERIFICATION_VERIFIED_SHOWN")
                    .build(),
            )

            val previousState = SelfieVerificationStatusState.Successful(
                getVerifiedVisibility(SelfieVerificationStatus.VERIFIED),
                getUnverifiedVisibility(SelfieVerificationStatus.VERIFIED),
                getMessage(SelfieVerificationStatus.VERIFIED),
                getIcon(SelfieVerificationStatus.VERIFIED),
                View.VISIBLE,
                title = resources.getString(R.string.you_are_verified),
                message = resources.getString(R.string.profile_shows_in_search, resources.getString(R.string.app_short_name)),
                icon = resources.getDrawable(R.drawable.ic_selfie_verified),
            )
            setState(previousState)
            // Cleared straight after the visible state and before the delayed hide, so any check
            // running during the delay already treats the user as not waiting and will not show
            // the banner again.
            clearWaitingState()

            val state = SelfieVerificationStatusState.Successful(
                getVerifiedVisibility(SelfieVerificationStatus.VERIFIED),
                getUnverifiedVisibility(SelfieVerificationStatus.VERIFIED),
                getMessage(SelfieVerificationStatus.VERIFIED),
                getIcon(SelfieVerificationStatus.VERIFIED),
                View.GONE,
                title = resources.getString(R.string.you_are_verified),
                message = resources.getString(R.string.profile_shows_in_search, resources.getString(R.string.app_short_name)),
                icon = resources.getDrawable(R.drawable.ic_selfie_verified),
            )
            showStateDelayed(state)
        } else {
            val state = SelfieVerificationStatusState.Successful(
                getVerifiedVisibility(SelfieVerificationStatus.VERIFIED),
                getUnverifiedVisibility(SelfieVerificationStatus.VERIFIED),
                getMessage(SelfieVerificationStatus.VERIFIED),
                getIcon(SelfieVerificationStatus.VERIFIED),
                View.GONE,
                title = resources.getString(R.string.you_are_verified),
                message = resources.getString(R.string.profile_shows_in_search, resources.getString(R.string.app_short_name)),
                icon = resources.getDrawable(R.drawable.ic_selfie_verified),
            )
            setState(state)
        }
    }

    /**
     * Turns user actions into one-off commands. Actions not listed here are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SelfieVerificationStatusAction.GetVerifiedAction -> {
                requestVerified()
            }
            is SelfieVerificationStatusAction.TryAgainAction -> {
                sendCommand(SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand)
            }
            is SelfieVerificationStatusAction.LaterAction -> {
                sendCommand(SelfieVerificationStatusCommand.TrySelfieVerificationLaterCommand)
            }
        }
    }

    /**
     * Runs in viewModelScope, so a fetch still in flight stops when the ViewModel is cleared. If
     * the response has no data or is unsuccessful, nothing is published and the current state
     * stays.
     */
    fun fetchCertifications() {
        viewModelScope.launch {
            val userId = userIdProvider.currentUserId.value.userId
            val response = affinityProfileRepo.fetchUserCertifications(userId = userId)
            response.data?.let { userCertificationResponse ->
                if (response.isSuccessful) {
                    val certifications = userCertificationResponse.certifications
                    // Select certification by SELFIE_CERTIFICATION_TYPE.
                    val selfieCertification = certifications.firstOrNull {
                        it.type == SELFIE_CERTIFICATION_TYPE
                    }
                    val status = SelfieVerificationStatus.fromValue(selfieCertification?.status)
                    handleStatus(status)
                }
            }
        }
    }

    /**
     * Returns null whenever any enablement check fails, so the icon disappears with the feature.
     * PENDING gets the under-review icon, and every other status gets the get-verified icon.
     */
    fun getIcon(status: SelfieVerificationStatus): Drawable? {
        return if (configManager.config.getAppConfiguration().getAppBehavior().isSelfieVerificationEnabled() &&
            appConfiguration.selfieVerificationEnabledFlow.value &&
            FeatureFlags.SelfieVerification.isEnabled()
        ) {
            if (status == SelfieVerificationStatus.PENDING) {
                resources.getDrawable(R.drawable.ic_selfie_under_review)
            } else {
                resources.getDrawable(R.drawable.ic_selfie_get_verified)
            }
        } else {
            null
        }
    }

    /**
     * Same gating as getIcon: null when the feature is off, the under-review text for PENDING,
     * otherwise the get-verified text.
     */
    fun getMessage(status: SelfieVerificationStatus): String? = if (configManager.config.getAppConfiguration().getAppBehavior().isSelfieVerificationEnabled() &&
        appConfiguration.selfieVerificationEnabledFlow.value &&
        FeatureFlags.SelfieVerification.isEnabled()
    ) {
        if (status == SelfieVerificationStatus.PENDING) {
            resources.getString(R.string.selfie_verification_under_review_no_emoji)
        } else {
            resources.getString(R.string.selfie_verification_get_verified_no_emoji)
        }
    } else {
        null
    }

    /**
     * GONE for VERIFIED or when any enablement check fails. Together with getVerifiedVisibility,
     * at most one of the two views is VISIBLE, and both are GONE when the feature is off.
     */
    fun getUnverifiedVisibility(status: SelfieVerificationStatus) =
        if (status == SelfieVerificationStatus.VERIFIED || !
            configManager.config.getAppConfiguration().getAppBehavior().isSelfieVerificationEnabled() ||
            !appConfiguration.selfieVerificationEnabledFlow.value ||
            !FeatureFlags.SelfieVerification.isEnabled()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * VISIBLE only when the status is VERIFIED and all three enablement checks pass. For example,
     * PENDING with the feature on gives GONE here and VISIBLE from getUnverifiedVisibility.
     */
    fun getVerifiedVisibility(status: SelfieVerificationStatus) =
        if (status != SelfieVerificationStatus.VERIFIED || !
            configManager.config.getAppConfiguration().getAppBehavior().isSelfieVerificationEnabled() ||
            !appConfiguration.selfieVerificationEnabledFlow.value ||
            !FeatureFlags.SelfieVerification.isEnabled()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Blocks starting another verification while a response is still awaited, so the get-verified
     * tap does nothing during review.
     */
    suspend fun requestVerified() {
        if (!prefs.isWaitingOnSelfieVerificationResponse) {
            sendCommand(AccountCommand.GetVerifiedCommand)
        }
    }

    /**
     * The timer belongs to viewModelScope, so it is cancelled with the ViewModel. Each call starts
     * its own independent delay.
     */
    fun showStateDelayed(state: SelfieVerificationStatusState) {
        viewModelScope.launch {
            delay(HIDE_TIMER)
            setState(state)
        }
    }
}
