package com.aa.swipe.session.manager

import javax.inject.Provider
import auth.AuthToken
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.UserPreferenceStore
import app.auth.Credentials
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import auth.token.TokenManager

class SessionManager(
    private val prefs: UserPreferenceStore,
    private val userIdProvider: UserIdProvider,
    private val credentialsManager: TokenManager,
    private val scopeManager: DispatcherProvider,
    private val updateConfigurationSettings: Provider<UpdateConfigurationSettings>,
    private val resetAppConfig: Provider<AppConfigLoader>,
    private val loadAppConfig: Provider<AppConfigLoader>,
    private val eventTrackingManager: AnalyticsEventDispatcher
) {
    private var userIdJob: Job? = null
    private var tokenJob: Job? = null

    // The two collectors run on different threads: each reads the other value and emits under this lock, so a
    // value read before the other one changed is never emitted after that change (a sign-out could end as TokenOnly).
    private val collectorLock = Mutex()

    private val _sessionState = MutableStateFlow(
        buildSessionState(
            userId = userIdProvider.currentUserId.value.userId,
            accessToken = credentialsManager.tokens().value?.token.orEmpty()
        )
    )
    internal val state = _sessionState.asStateFlow()

    init {
        startObserving() // Start collecting user ID and token changes
    }

    // Update the access token in credentials manager
    fun updateAccessToken(accessToken: String) {
        credentialsManager.registerToken(AuthToken(accessToken))
    }

    // Update the session state with new user ID or access token
    suspend fun updateSession(
        userId: String = userIdProvider.currentUserId.value.userId,
        accessToken: String = credentialsManager.tokens().value?.token.orEmpty(),
    ) {
        val current = state.value
        // Skips the emit when both values already match the current state.
        if (current.userId == userId && current.accessToken == accessToken) return
        _sessionState.emit(buildSessionState(userId, accessToken))
    }

    // Check if the user is logged in
    fun isLoggedIn(): Boolean {
        // A token without a user id does not count as logged in.
        return state.value is Credentials.UserCredentials
    }

    // Switch to another user session
    suspend fun switchUser(userId: String, accessToken: String) {
        // Pending analytics work finishes before the user id and token change.
        launchEventFlush().join()
        userIdProvider.setUserId(userId)
        credentialsManager.refreshToken(AuthToken(accessToken))
        resetAppConfig.get().load()
        loadAppConfig.get().load()
        updateConfigurationSettings.get().update(true)
    }

    // Log out the user and clear session data
    fun logout() {
        // Returns before the clearing runs.
        scopeManager.io.launch {
            prefs.isGoogleAuthenticated = false
            userIdProvider.clear()
            credentialsManager.clear()
            resetAppConfig.get().load() // Trigger app config reset on logout
        }
    }

    // Start observing for user ID and token changes
    fun startObserving() {
        // A new collector starts only when none exists or the previous one has finished, so
        // repeated calls never add duplicate collectors.
        if (userIdJob == null || userIdJob?.isActive != true) {
            userIdJob = scopeManager.io.launch {
                userIdProvider.currentUserId.collect { newUser ->
                    currentCoroutineContext().ensureActive()
                    // Only the user id comes from this flow; the token argument defaults to the
                    // token manager's current value at call time.
                    collectorLock.withLock { updateSession(userId = newUser.userId) }
                }
            }
        }
        if (tokenJob == null || tokenJob?.isActive != true) {
            tokenJob = scopeManager.io.launch {
                credentialsManager.tokens().collect { newToken ->
                    currentCoroutineContext().ensureActive()
                    // Only the token comes from this flow; the user id defaults to the provider's
                    // current value at call time.
                    collectorLock.withLock { updateSession(accessToken = newToken?.token.orEmpty()) }
                }
            }
        }
    }

    /**
     * The state is not set here; it follows through the collectors.
     */
    suspend fun setCredentials(userId: String, accessToken: String) {
        userIdProvider.setUserId(userId)
        credentialsManager.refreshToken(AuthToken(accessToken))
    }

    // Waits for pending analytics work; failures are ignored
    fun launchEventFlush(): Job =
        scopeManager.io.launch {
            coroutineScope {
                // Each step is wrapped separately, so a failure in the first still lets the second
                // run.
                runCatching { eventTrackingManager.collectSendTasks().awaitAll() }
                runCatching { eventTrackingManager.getEventDataFlow().join() }
            }
        }

    companion object {
        /**
         * A blank token always yields NoCredentials, even with a user id; a token without a user
         * id yields TokenOnlyCredentials. For example, ("", "t") gives TokenOnlyCredentials("t").
         */
        private fun buildSessionState(userId: String, accessToken: String): Credentials =
            when {
                accessToken.isBlank() -> Credentials.NoCredentials
                userId.isBlank() -> Credentials.TokenOnlyCredentials(accessToken)
                else -> Credentials.UserCredentials(userId, accessToken)
            }
    }
}
