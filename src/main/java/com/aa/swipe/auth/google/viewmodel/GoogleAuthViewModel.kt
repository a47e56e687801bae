/*
 * Drives Google sign-in through the Android Credential Manager and turns the returned Google ID
 * token into an app session. checkSessionAndSignIn starts the flow on the IO context, but only
 * when the current session has a non-blank access token. retrieveCredential then clears stored
 * credential state, builds a request from the resource client ID using the two builder methods,
 * and asks the Credential Manager for a credential. exchangeGoogleToken checks that credential,
 * sends it to the auth repository, stores the session through the session manager, updates user
 * preferences and emits OnSuccess. Failures at each stage are only logged, and the state stays
 * Default throughout.
 */
package com.aa.swipe.auth.google.viewmodel

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.viewModelScope
import auth.AccountStatus
import app.auth.network.AuthRepository
import app.auth.Credentials
import com.aa.swipe.R
import com.aa.swipe.auth.google.model.GoogleAuthCommand
import com.aa.swipe.auth.google.model.GoogleAuthState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import logging.Logger

class GoogleAuthViewModel(
    private val prefs: UserPreferenceStore,
    private val authRepo: AuthRepository,
    private val sessionManager: SessionManager,
    private val scopeManager: DispatcherProvider
) : MviViewModel<GoogleAuthState>(GoogleAuthState.Default) {

    /**
     * All actions are ignored, so the sign-in flow runs only through direct method calls and the
     * state never leaves Default.
     */
    override suspend fun handleAction(action: MviAction) = Unit

    /**
     * Build the Google ID option configured with the server client ID.
     */
    fun buildGoogleIdOption(serverId: String): GetSignInWithGoogleOption {
        return GetSignInWithGoogleOption.Builder(serverId)
            .build()
    }

    /**
     * Wrap the Google ID option in a credential request.
     */
    fun buildCredentialRequest(googleIdOption: GetSignInWithGoogleOption): GetCredentialRequest {
        return GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
    }

    /**
     * Retrieve the Google server client ID from resources.
     */
    fun getServerClientId(context: Context): String {
        return context.getString(R.string.default_web_client_id)
    }

    /**
     * Exchange the ID token for a session token.
     */
    suspend fun exchangeGoogleToken(serverId: String, result: GetCredentialResponse) {
        val credential = result.credential

        // Both guards log a warning and return without sending a command, so a credential that is
        // not a Google ID token ends the flow with nothing reported to the caller.
        if (credential !is CustomCredential) {
            Logger.warn(getTag(), "Unexpected type of credential")
            return
        }

        if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            Logger.warn(getTag(), "Unexpected type of credential")
            return
        }

        val responseData = credential.data

        try {
            val googleIdTokenCredential = GoogleIdTokenCredential
                .createFrom(responseData)

            val googleCredentials = GoogleAuthDto(
                googleIdTokenCredential.idToken,
                serverId,
                ""
            )

            // Exceptions from the repository other than token parsing are not caught here and
            // propagate out of this method.
            val authResult = authRepo.googleLogin(googleCredentials)
            val result = authResult.data

            val memberId = result?.userId().orEmpty()
            val sessionToken = result?.accessToken().orEmpty()
            // Any status other than Active counts as needing two-factor, including a missing
            // result. A missing result also gives a blank member ID, so it takes the failure
            // branch below.
            val isTwoFactorAuthRequired = result?.status() != AccountStatus.Active

            if (authResult.isSuccessful && memberId.isNotBlank()) {
                // Accounts that need two-factor only get credentials set, while active accounts
                // switch the session to that user.
                if (isTwoFactorAuthRequired) {
                    sessionManager.setCredentials(
                        userId = memberId,
                        accessToken = sessionToken
                    )
                } else {
                    sessionManager.switchUser(
                        userId = memberId,
                        accessToken = sessionToken
                    )
                }
                // Preferences are written only after the session manager call, and OnSuccess is
                // sent last.
                prefs.isGoogleAuthenticated = true
                prefs.isTwoFactorAuthenticationRequired = isTwoFactorAuthRequired
                sendCommand(GoogleAuthCommand.OnSuccess)
            } else {
                Logger.warn(getTag(), "Google Auth Failed")
            }
        } catch (e: GoogleIdTokenParsingException) {
            Logger.error(getTag(), e, "Received an invalid google id token response")
        }
    }

    /**
     * Retrieve Google credentials when a session token is present.
     */
    fun checkSessionAndSignIn(context: Context) {
        setTag("GoogleAuthViewModel")
        // The token is read on the calling thread before the coroutine starts, and the cast
        // requires the session state to be Credentials.
        val sessionToken = (sessionManager.state.value as Credentials).accessToken

        viewModelScope.launch(scopeManager.ioContext()) {
            // With a blank token the coroutine does nothing and no command is sent.
            if (sessionToken.isNotBlank()) retrieveCredential(context)
        }
    }

    /**
     * Retrieve user Google credentials.
     */
    suspend fun retrieveCredential(context: Context) {
        val credentialManager = CredentialManager.create(context)
        // Clearing runs before the try block, so it is outside the GetCredentialException handler.
        credentialManager.clearCredentialState(ClearCredentialStateRequest())

        try {
            val webClientId = getServerClientId(context)
            val googleIdOption = buildGoogleIdOption(webClientId)
            val request = buildCredentialRequest(googleIdOption)

            val result = credentialManager.getCredential(
                context = context,
                request = request
            )

            // The client ID used to build the request is also sent to the backend alongside the ID
            // token.
            exchangeGoogleToken(webClientId, result)
        } catch (e: GetCredentialException) {
            Logger.error(getTag(), e, "Failed Google Credential Retrieval")
        }
    }
}
