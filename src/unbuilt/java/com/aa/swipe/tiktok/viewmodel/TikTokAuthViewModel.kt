/*
 * Drives a TikTok connect/disconnect screen as an MVI view model. initialize seeds a connected
 * flag once from the user. renderState turns that flag and repo availability into either content
 * (texts and a button drawable) or DisconnectedState. Taps either start a connect or show a
 * disconnect dialog. The auth callback and a confirmed disconnect each run a repo call in
 * viewModelScope under LoadingState2, update the flag, re-render and end with IdleEffect. Failures
 * are logged with an error code and a source of api or tiktok.
 */
package com.aa.swipe.tiktok.viewmodel

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.affinityapps.yuzu.R
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.tiktok.repo.TikTokRepo
import com.aa.swipe.util.ClickThrottle
import kotlinx.coroutines.launch
import tiktokmvi.AuthAction
import tiktokmvi.AuthEffect
import tiktokmvi.AuthState

class TikTokAuthViewModel(
    private val resources: Resources,
    private val eventTrackingManager: EventTrackingManager,
    private val tikTokRepo: TikTokRepo,
) : MviViewModel<AuthState>(AuthState.DisconnectedState) {

    /**
     * Makes initialize read the user's connected flag at most once per instance, so later calls
     * can't overwrite a flag changed by a connect or disconnect.
     */
    private var initialized = false
    private var tikTokConnected = false

    companion object {
        private const val ERROR_CODE = "errorCode"
        private const val ERROR_SOURCE = "source"
        private const val ERROR_SOURCE_API = "api"
        private const val ERROR_SOURCE_TT = "tiktok"

        const val ACCOUNT_ALREADY_USED_CODE = 400

        const val TIKTOK_SCOPE = "user.info.basic,video.list"
        const val TIKTOK_STATE = "Authorizing"

        const val TIKTOK_DISCONNECT_DIALOG_ACTION = "show_disconnect_dialog"
        const val TIKTOK_DISCONNECT_CONFIRMATION_ACTION = "confirm_disconnect_dialog"
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is AuthAction.ConnectTapped -> {
                // Taps are ignored while a repo call is in flight (LoadingState2), so a second
                // connect or dialog can't start mid-request.
                if (state.value !is AuthState.LoadingState2) {
                    if (tikTokConnected) {
                        eventTrackingManager.track(
                            AnalyticsEventBuilder().setEventType(AnalyticsEventType.TIKTOK_DISCONNECT_CTA_TAPPED).build()
                        )
                        maybeShowDisconnectDialog()
                    } else {
                        eventTrackingManager.track(
                            AnalyticsEventBuilder().setEventType(AnalyticsEventType.TIKTOK_CONNECT_CTA_TAPPED).build()
                        )
                        sendEffect(AuthEffect.StartConnect)
                    }
                }
            }
            is AuthAction.ConfirmDisconnect -> {
                confirmDisconnect()
            }
            is AuthAction.AuthCallback -> {
                onAuthCallback(action.authCode, action.errorCode)
            }
            else -> {}
        }
    }

    fun renderState() {
        if (isTikTokAvailable()) {
            var title = resources.getString(R.string.tiktok_not_connected)
            var description = resources.getString(R.string.tiktok_auth_description)
            var buttonText = resources.getString(R.string.tiktok_connect_button)
            var buttonColor = resources.getDrawable(R.drawable.auth_button_normal)
            if (tikTokConnected) {
                title = resources.getString(R.string.tiktok_connected)
                buttonColor = resources.getDrawable(R.drawable.auth_button_gray)
                buttonText = resources.getString(R.string.tiktok_disconnect_button)
                description = resources.getString(R.string.tiktok_auth_description_linked)
            }
            // The not-connected texts and normal button are the defaults, and the connected branch
            // overrides all four, so each state gets a full set.
            AuthState.AuthContentState(title, description, buttonText, buttonColor).also(::setState)
        } else {
            setState(AuthState.DisconnectedState)
        }
    }

    fun exchangeAuthCode(authCode: String) {
        setState(AuthState.LoadingState2)
        viewModelScope.launch {
            val tokensResponse = tikTokRepo.exchangeCode(authCode)
            if (tokensResponse.isSuccessful()) {
                tikTokConnected = true
                renderState()
                logEvent(AnalyticsEventType.TIKTOK_AUTH_RECEIVED)
            } else {
                tikTokConnected = false
                // The source api marks a failed code exchange in the repo, unlike the callback
                // failure that onAuthCallback logs with source tiktok.
                val data = mutableMapOf(ERROR_CODE to tokensResponse.errorCode().toString(), ERROR_SOURCE to ERROR_SOURCE_API)
                logEvent(AnalyticsEventType.TIKTOK_AUTH_FAILED, data)
                renderState()
                // Error 400 (ACCOUNT_ALREADY_USED_CODE) asks the UI to retry the connect; any
                // other code shows the generic error.
                if (tokensResponse.errorCode() == ACCOUNT_ALREADY_USED_CODE) {
                    sendEffect(AuthEffect.ConnectRetry)
                } else {
                    sendEffect(AuthEffect.ShowError)
                }
            }
            // Sent on both success and failure, after any error effect, as the last effect of the
            // exchange.
            sendEffect(AuthEffect.IdleEffect)
        }
    }

    fun isTikTokAvailable(): Boolean {
        return tikTokRepo.isAvailable()
    }

    fun onAuthCallback(authCode: String?, errorCode: Int?) {
        if (!authCode.isNullOrBlank()) {
            exchangeAuthCode(authCode)
        } else {
            // With no usable auth code, the failure is logged with source tiktok, and a null
            // errorCode becomes -1. No state change or effect follows, so the screen keeps its
            // current content.
            val data = mutableMapOf(ERROR_CODE to (errorCode ?: -1).toString(), ERROR_SOURCE to ERROR_SOURCE_TT)
            logEvent(AnalyticsEventType.TIKTOK_AUTH_FAILED, data)
        }
    }

    fun initialize(user: User) {
        if (!initialized) {
            initialized = true
            tikTokConnected = user.isTikTokConnected()
            renderState()
        }
    }

    fun confirmDisconnect() {
        // When ClickThrottle refuses this action key, the confirmation is dropped before any state
        // change.
        if (!ClickThrottle.canProceed(TIKTOK_DISCONNECT_CONFIRMATION_ACTION)) return

        setState(AuthState.LoadingState2)
        viewModelScope.launch {
            val disconnectResponse = tikTokRepo.disconnect()
            if (disconnectResponse.isSuccessful()) {
                tikTokConnected = false
                renderState()
            } else {
                // The flag goes back to connected so the re-render shows the disconnect button
                // again, and an error effect follows.
                tikTokConnected = true
                renderState()
                sendEffect(AuthEffect.ShowError)
            }
            sendEffect(AuthEffect.IdleEffect)
        }
    }

    @VisibleForTesting
    internal fun logEvent(eventType: AnalyticsEventType, data: Map<String, String> = emptyMap()) {
        val event = AnalyticsEventBuilder()
            .setEventType(eventType)
            .setEventData(data)
            .build()
        eventTrackingManager.track(event)
    }

    @VisibleForTesting
    internal suspend fun maybeShowDisconnectDialog() {
        // Uses a different ClickThrottle key from confirmDisconnect, so dialog taps and
        // confirmations are throttled independently.
        if (ClickThrottle.canProceed(TIKTOK_DISCONNECT_DIALOG_ACTION)) {
            sendEffect(AuthEffect.ShowDisconnectDialog)
        }
    }
}
