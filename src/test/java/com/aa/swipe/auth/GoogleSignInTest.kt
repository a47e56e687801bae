/*
 * Signs in with Google without any screen. setUp turns off the credential system service, starts a
 * Backend and builds an OnboardingRig on it. signInScreen runs SignInViewModel's startup tasks
 * until it is loaded and the session has an access token. It then builds a GoogleAuthViewModel
 * whose commands are collected on a background scope into a synchronized list. Tests check those
 * commands, the session, the Google-authenticated preference and the backend account.
 */
package com.aa.swipe.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.os.Looper
import com.aa.swipe.await
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.auth.google.model.GoogleAuthCommand
import com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.viewmodel.SignInViewModel
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowServiceManager
import java.util.Collections

/** Google sign-in through the credentials API (the device account stand-in), then the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GoogleSignInTest {
    private lateinit var app: Application
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig
    /**
     * Synchronized because collectors append from Default-dispatcher threads while the test thread
     * reads and clears the list.
     */
    private val commands = Collections.synchronizedList(mutableListOf<MviCommand>())
    /**
     * Cancelled in tearDown, which ends every collection signInScreen started.
     */
    private val collector = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() {
        // Robolectric's device has no Credential Manager system service (as before Android 14), so the
        // credentials library takes the provider the manifest names: the device-account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        app = RuntimeEnvironment.getApplication()
        backend = Backend().start()
        rig = OnboardingRig(app, backend)
    }

    @After
    fun tearDown() {
        // Collection stops before the rig and backend it reads from are closed.
        collector.cancel()
        rig.close()
        backend.stop()
    }

    private fun signInScreen(): GoogleAuthViewModel {
        val signIn = SignInViewModel(rig.appConfiguration, rig.dispatchers, rig.anonymousTokenProvider, rig.appConfigLoader, rig.appConfigLoader)
        signIn.launchStartupTasks()
        // The Google attempt is made only after sign-in has loaded and the session holds a
        // non-blank access token.
        await("sign-in loaded") { signIn.state.value is SignInState.Loaded && rig.sessionManager.state.value.accessToken.isNotBlank() }
        return GoogleAuthViewModel(rig.prefs, rig.authRepository, rig.sessionManager, rig.dispatchers).also { vm ->
            collector.launch { vm.commands.collect { commands += it } }
        }
    }

    @Test
    fun deviceGoogleAccountSignsIn() {
        // One Google-type account on the device for the credentials provider to return.
        shadowOf(AccountManager.get(app)).addAccount(Account("grace@example.com", "com.google"))
        val vm = signInScreen()
        vm.checkSessionAndSignIn(app)
        await("signed in") { commands.any { it is GoogleAuthCommand.OnSuccess } }
        await("session") { rig.sessionManager.isLoggedIn() }
        // A successful sign-in must also set the Google-authenticated preference.
        assertTrue(rig.prefs.isGoogleAuthenticated)
        val userId = rig.sessionManager.state.value.userId
        // The session's user must exist as an account on the backend.
        assertTrue(backend.accounts.account(userId) != null)

        // The same Google account signs in to the same user again.
        rig.sessionManager.logout()
        // Logout takes effect asynchronously, so the signed-out state is awaited.
        await("signed out") { !rig.sessionManager.isLoggedIn() }
        // Cleared so the next wait counts only the second sign-in's success.
        commands.clear()
        // A new view model with its own collector; the first collector keeps running and also
        // feeds the list.
        val again = signInScreen()
        again.checkSessionAndSignIn(app)
        await("signed in again") { commands.any { it is GoogleAuthCommand.OnSuccess } && rig.sessionManager.isLoggedIn() }
        // The same Google account must map to the user id from the first sign-in.
        assertEquals(userId, rig.sessionManager.state.value.userId)
    }

    @Test
    fun noGoogleAccountLeavesUserSignedOut() {
        val vm = signInScreen()
        vm.checkSessionAndSignIn(app)
        // Nothing can be awaited when no account exists, so the test sleeps to let background work
        // run, then drains the paused main looper before checking that no success arrived.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(commands.none { it is GoogleAuthCommand.OnSuccess })
        assertFalse(rig.sessionManager.isLoggedIn())
        assertFalse(rig.prefs.isGoogleAuthenticated)
    }
}
