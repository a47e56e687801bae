/*
 * Builds the state of a TikTok connect screen and turns button taps and auth results into commands
 * and analytics events. The feature flag and the user's connection status decide the state: either
 * TikTokUnavailable or a TikTokAuthLoaded filled from string and drawable resources. Call
 * initialize first; until then the state stays TikTokUnavailable and taps take the connect path. A
 * tap while connected sends a debounced disconnect dialog command. A tap while not connected sends
 * the command that starts the auth flow. An auth result without a code is logged as a failure.
 */
package com.elvodex.tiktok.viewmodel

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.tiktok.model.auth.TikTokAuthAction
import com.aa.swipe.tiktok.model.auth.TikTokAuthCommand
import com.aa.swipe.tiktok.model.auth.TikTokAuthState
import com.aa.swipe.analytics.util.ClickDebouncer
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import features.FeatureFlags

class TikTokAuthViewModel(
    private val resources: Resources,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<TikTokAuthState>(initialState = TikTokAuthState.TikTokUnavailable) {
    companion object {
        /**
         * Keys and values for the data map of failure events; ERROR_SOURCE_TT marks a failure
         * reported by the TikTok auth flow itself.
         */
        private const val ERROR_SOURCE = "source"
        private const val ERROR_CODE = "errorCode"
        private const val ERROR_SOURCE_API = "api"
        private const val ERROR_SOURCE_TT = "tiktok"
        /**
         * Key under which ClickDebouncer tracks disconnect dialog requests, so that it can
         * throttle them on their own.
         */
        const val TIKTOK_DISCONNECT_DIALOG_ACTION = "show_disconnect_dialog"
        const val TIKTOK_DISCONNECT_CONFIRMATION_ACTION = "confirm_disconnect_dialog"
        const val TIKTOK_SCOPE = "user.info.basic,video.list"
        const val TIKTOK_STATE = "Authorizing"
        const val ACCOUNT_ALREADY_USED_CODE = 400
    }

    private var initialized = false
    /**
     * Read once when the view model is built, so a flag change afterwards does not reach this
     * instance.
     */
    private var tiktokFeatureEnabled = FeatureFlags.TikTokEnabled.isEnabled()
    /**
     * Set only by initialize; it picks the disconnect or the connect branch on a tap and the texts
     * shown in updateAuthState.
     */
    private var tikTokConnected = false

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is TikTokAuthAction.RevokeTikTokAccess -> revokeAccess()
            is TikTokAuthAction.ButtonTapped -> {
                // A tap is dropped while the state is Loading.
                if (state.value is TikTokAuthState.Loading) return

                if (tikTokConnected) {
                    eventTrackingManager.dispatchEvent(
                        AnalyticsEventBuilder()
                            .setEventType("TIKTOK_DISCONNECT_CTA_TAPPED")
                            .build(),
                    )
                    showDisconnectDialogIfNeeded()
                } else {
                    eventTrackingManager.dispatchEvent(
                        AnalyticsEventBuilder()
                            .setEventType("TIKTOK_CONNECT_CTA_TAPPED")
                            .build(),
                    )
                    sendCommand(TikTokAuthCommand.LaunchTikTokAuthFlow)
                }
            }
            is TikTokAuthAction.TikTokAuthFinished -> {
                handleAuthResult(action.authCode, action.errorCode)
            }
        }
    }

    fun isTikTokFeatureEnabled() = tiktokFeatureEnabled

    fun handleAuthResult(
        authCode: String?,
        errorCode: Int?,
    ) {
        // A null or blank code counts as a failure, and a null errorCode is sent as "-1". For
        // example, authCode "" with errorCode null sends the map errorCode="-1", source="tiktok".
        // linkedMapOf keeps that key order.
        if (authCode.isNullOrBlank()) {
            trackEvent(
                AnalyticsEventType.TIKTOK_AUTH_FAILED,
                linkedMapOf(
                    ERROR_CODE to (errorCode ?: -1).toString(),
                    ERROR_SOURCE to ERROR_SOURCE_TT,
                ),
            )
            return
        }

        handleAuthCode(authCode)
    }

    fun handleAuthCode(authCode: String) {
    }

    fun initialize(user: User) {
        // Only the first call counts, so a later call with another user does not change
        // tikTokConnected or the state.
        if (initialized) return

        initialized = true
        tikTokConnected = user.isTikTokConnected

        updateAuthState()
    }

    fun revokeAccess() {
    }

    fun trackEvent(
        eventType: AnalyticsEventType,
        data: Map<String, String>,
    ) {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(data)
                .build(),
        )
    }

    suspend fun showDisconnectDialogIfNeeded() {
        // When the debouncer refuses the click, no dialog command is sent.
        if (!ClickDebouncer.isClickAllowed(TIKTOK_DISCONNECT_DIALOG_ACTION)) {
            return
        }

        sendCommand(TikTokAuthCommand.ShowDisconnectTikTokDialog)
    }

    fun updateAuthState() {
        if (tiktokFeatureEnabled) {
            // These connect-prompt values are the defaults and are replaced below when the account
            // is connected.
            var title = resources.getString(R.string.tiktok_congrats_title)
            var description = resources.getString(R.string.tiktok_congrats_body)
            var ctaText = resources.getString(R.string.continue_button)
            var icon = resources.getDrawable(R.drawable.ic_tiktok_logo_color)

            if (tikTokConnected) {
                title = resources.getString(R.string.tiktok_connected_dashboard_title)
                description = resources.getString(R.string.tiktok_connected_dashboard_body)
                ctaText = resources.getString(R.string.tiktok_disconnect_cta)
                icon = resources.getDrawable(R.drawable.ic_tiktok_logo)
            }

            setState(
                TikTokAuthState.TikTokAuthLoaded(
                    title = title,
                    description = description,
                    ctaText = ctaText,
                    icon = icon,
                ),
            )
        } else {
            // With the flag off, the state is always TikTokUnavailable, whatever the connection
            // status.
            setState(TikTokAuthState.TikTokUnavailable)
        }
    }
}
