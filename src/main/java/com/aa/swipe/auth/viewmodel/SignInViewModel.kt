/*
 * Drives the sign-in screen: tap actions become one-shot commands, and a startup sequence prepares
 * session and configuration before publishing the loaded state. launchStartupTasks runs on the
 * provider's IO context in the view model scope, resetting config, fetching the anonymous token
 * and loading config, in that order. Only then does emitLoadedState decide whether Google sign-in
 * shows and which legal disclaimer goes with it.
 */
package com.aa.swipe.auth.viewmodel

import features.FeatureFlags
import androidx.lifecycle.viewModelScope
import app.dispatchers.DispatcherProvider
import com.aa.swipe.R
import com.aa.swipe.auth.model.SignInAction
import com.aa.swipe.auth.model.SignInCommand
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.sms.domain.AnonymousTokenProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.launch

class SignInViewModel
    constructor(
        private val appConfiguration: AppConfiguration,
        private val scopeManager: DispatcherProvider,
        private val sessionAuthUseCase: AnonymousTokenProvider,
        private val resetAppConfig: AppConfigLoader,
        private val loadAppConfig: AppConfigLoader,
    ) : MviViewModel<SignInState>(initialState = SignInState.Default) {
        override suspend fun handleAction(action: MviAction) {
            // Actions other than the two tap types match no branch and are ignored.
            when (action) {
                is SignInAction.SmsSignInTapped -> sendCommand(SignInCommand.SignInWithSms)
                is SignInAction.GoogleSignInTapped -> sendCommand(SignInCommand.SignInWithGoogle)
            }
        }

        suspend fun authenticateSession() {
            sessionAuthUseCase.fetchToken()
        }

        fun launchStartupTasks() {
            // Each step waits for the one before it, so the token fetch sits between the reset and
            // the load, and the state is emitted last. An exception in any step skips the steps
            // after it.
            viewModelScope.launch(scopeManager.ioContext()) {
                resetAppConfig.load()
                authenticateSession()
                loadAppConfig.load()
                emitLoadedState()
            }
        }

        suspend fun emitLoadedState() {
            // Both must be true: with the flag on but the site-wide value false, Google sign-in is
            // hidden and the SMS disclaimer is shown.
            val isVisible = FeatureFlags.GoogleSignIn.isEnabled() && appConfiguration.siteWideGoogleConfig.value
            val message = if (isVisible) R.string.google_sign_in_legal_disclaimer else R.string.sms_sign_in_legal_disclaimer
            setState(SignInState.Loaded(message, isVisible))
        }
    }
