package com.aa.swipe.splash.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.splash.model.SplashCommand
import com.aa.swipe.splash.model.SplashState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The launcher's logic: once Play services are set up ([navigateNext]) it loads the session
 * ([loadSession]) and sends the user on: signed in to the main screen, otherwise to sign-in.
 */
class SplashViewModel(
    private val sessionManager: SessionManager,
    private val userIdProvider: UserIdProvider,
    private val appConfigLoader: AppConfigLoader,
) : MviViewModel<SplashState>(SplashState.Loading) {

    /** The steps the splash went through, one letter each ("c": Play services recovered, "d": not). */
    var trace: String = ""

    /** The analytics source origin of the splash's events. */
    fun context(): String = SOURCE_ORIGIN

    sealed class LoadResult {
        object SignedIn : LoadResult()
        object SignedOut : LoadResult()
    }

    /**
     * Waits (at most [timeoutMs]) for the stored user id to load, brings the session up to date and, for a
     * signed-in user, loads the remote configuration.
     */
    suspend fun loadSession(timeoutMs: Long = LOAD_TIMEOUT_MS): LoadResult {
        withTimeoutOrNull(timeoutMs) { userIdProvider.currentUserId.first { it.isValid } }
        sessionManager.updateSession()
        if (!sessionManager.isLoggedIn()) return LoadResult.SignedOut
        appConfigLoader.load()
        return LoadResult.SignedIn
    }

    fun navigateNext() {
        trace += "e"
        viewModelScope.launch {
            val result = SplashSessionLoader(this@SplashViewModel).load()
            setState(SplashState.Loaded)
            sendCommand(if (result == LoadResult.SignedIn) SplashCommand.OpenMain else SplashCommand.OpenSignIn)
        }
    }

    fun onLoadFailed() {
        trace += "f"
        sendCommand(SplashCommand.Close)
    }

    companion object {
        private const val LOAD_TIMEOUT_MS = 5_000L
        private const val SOURCE_ORIGIN = "SplashActivity"
    }
}
