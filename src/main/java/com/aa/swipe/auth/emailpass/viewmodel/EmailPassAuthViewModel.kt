/*
 * Runs a two-step login when Continue is selected. An anonymous login request returns an access
 * token, which becomes the emailToken of an authenticated login. That second request is sent with
 * a header built from the email and pass flows. If it succeeds, the session switches to the
 * returned user and a Success command is sent. If it fails, a ShowError command carries the
 * server's message, or a fixed fallback when there is none.
 */
package com.aa.swipe.auth.emailpass.viewmodel

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.AuthenticatedLoginDto
import com.aa.swipe.network.domains.auth.model.AnonymousLoginResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.session.manager.SessionManager
import app.network.config.NetworkConfig
import com.aa.swipe.auth.emailpass.model.EmailPassAction
import com.aa.swipe.auth.emailpass.model.EmailPassCommand
import com.aa.swipe.auth.emailpass.model.EmailPassState
import java.nio.charset.Charset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.auth.network.AuthRepository
import app.useragent.UserAgentBuilder

internal class EmailPassAuthViewModel(
    private val repo: AuthRepository,
    private val networkConfig: NetworkConfig,
    private val sessionManager: SessionManager,
) : MviViewModel<EmailPassState>(initialState = EmailPassState.Idle) {

    /**
     * Both fields are read only when the anonymous login response arrives, so their values at that
     * moment are the ones sent.
     */
    val email: MutableStateFlow<String> = MutableStateFlow("")
    val pass: MutableStateFlow<String> = MutableStateFlow("")

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            EmailPassAction.CancelSelected -> onCancel()
            EmailPassAction.ContinueSelected -> startAnonymousLogin()
        }
    }

    private fun onCancel(){

    }

    /**
     * The chain runs in viewModelScope, so it is cancelled with the view model; each call launches
     * a separate chain.
     */
    fun startAnonymousLogin() {
        viewModelScope.launch {
            anonymousLogin(
                verificationToken = ""
            )
        }
    }

    /**
     * Joins the two with a colon and encodes the result as UTF-8. Base64 with NO_WRAP keeps
     * newlines out of the header value. The configured authPrefix and a space go in front.
     */
    private fun buildAuthHeader(email: String, password: String): String {
        val emailPass = "$email:$password"
        val emailPassBase64Encoded = Base64.encodeToString(emailPass.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        return networkConfig.authPrefix + " " + emailPassBase64Encoded
    }

    private suspend fun handleAnonymousLoginResult(
        result: ApiResponse<AnonymousLoginResult>,
        email: String,
        password: String,
        verificationToken: String
    ) {
        // If data or accessToken is null, the chain stops here: no authenticated login is made and
        // no command is sent.
        result.data?.accessToken?.let { token ->

            val loginDto = AuthenticatedLoginDto(
                forced = false,
                authToken = "",
                emailToken = token,
                clientId = networkConfig.clientId,
                deviceId = null,
                pushToken = null,
                timezoneOffset = 0,
                locale = null,
                referrer = null,
            )
            // The credentials travel in the header, while the anonymous token travels inside the
            // dto.
            val authHeader = buildAuthHeader(email, password)

            authenticatedLogin(loginDto, authHeader)
        }
    }

    private suspend fun anonymousLogin(
        verificationToken: String
    ) {
        val loginDto = AnonymousLoginDto(
            deviceId = null,
            advertisingId = null,
            clientId = networkConfig.clientId,
            pushToken = null,
            locale = null,
            referrer = null,
            campaign = null,
        )
        val authHeader = UserAgentBuilder.combineAuthToken(
            authToken = "",
            authHeaderInfo = networkConfig.authPrefix,
        )
        val result = repo.anonymousLogin(
            authHeader,
            loginDto,
        )
        // email and pass are sampled here, after the anonymous request has finished.
        handleAnonymousLoginResult(result, email.value, pass.value, verificationToken = "")
    }

    private suspend fun authenticatedLogin(auth: AuthenticatedLoginDto, secondaryAuth: String) {

        val result = repo.authenticatedLogin(
            authHeader = secondaryAuth,
            dto = auth,
        )
        val body = result.data
        // A non-success response and a missing body are treated alike, as an error.
        if (!result.isSuccessful || body == null) {
            val errorMessage = result.error?.message ?: "Something went wrong"
            sendCommand(EmailPassCommand.ShowError(errorMessage))
            return
        }

        // This runs before Success is sent, so the session is already switched when the command
        // goes out.
        sessionManager.switchUser(
            userId = body.encryptedUserId,
            accessToken = body.token,
        )

        sendCommand(EmailPassCommand.Success)
    }

}
