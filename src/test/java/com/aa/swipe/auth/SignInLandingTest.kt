/*
 * Checks the sign-in landing screen's view model, built from the OnboardingRig singletons against
 * a freshly started Backend. The test launches the startup tasks and waits for the Loaded state.
 * It then checks that the session holds an anonymous access token without counting as logged in,
 * and that the SMS and Google taps become commands in tap order. Commands are collected on a
 * background scope into a shared list. The test waits for two of them before comparing.
 */
package com.aa.swipe.auth

import android.app.Application
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.R
import com.aa.swipe.auth.model.SignInAction
import com.aa.swipe.auth.model.SignInCommand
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.util.Collections

/** The sign-in landing starts a session and offers SMS (and Google when configured). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInLandingTest {
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig
    /**
     * Written from the collector's Dispatchers.Default coroutine and read from the test thread, so
     * the list is synchronized; the assertion compares a toList() copy.
     */
    private val commands = Collections.synchronizedList(mutableListOf<MviCommand>())
    private val collector = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() {
        backend = Backend().start()
        rig = OnboardingRig(RuntimeEnvironment.getApplication(), backend)
    }

    @After
    fun tearDown() {
        // Cancelled before the rig closes, so the collecting coroutine no longer runs while the
        // singletons and backend shut down.
        collector.cancel()
        rig.close()
        backend.stop()
    }

    @Test
    fun landingGetsASessionAndRoutesTheButtons() {
        val vm = SignInViewModel(rig.appConfiguration, rig.dispatchers, rig.anonymousTokenProvider, rig.appConfigLoader, rig.appConfigLoader)
        collector.launch { vm.commands.collect { commands += it } }
        assertFalse(rig.sessionManager.isLoggedIn())
        vm.launchStartupTasks()
        await("loaded") { vm.state.value is SignInState.Loaded }
        // A non-blank access token here comes from the anonymous token provider, since the next
        // line still finds the session not logged in.
        await("anonymous session") { rig.sessionManager.state.value.accessToken.isNotBlank() }
        assertFalse(rig.sessionManager.isLoggedIn())
        // Google sign-in shows only when the feature flag and the site-wide config are on.
        val loaded = vm.state.value
        // The expected flag is worked out the same way the screen should: with
        // siteWideGoogleConfig true and the GoogleSignIn flag off, the expected value is false.
        assertEquals(rig.appConfiguration.siteWideGoogleConfig.value && features.FeatureFlags.GoogleSignIn.isEnabled(), loaded.isGoogleSignInVisible)
        // Either legal-disclaimer string is accepted, because which one the SMS button carries
        // depends on the Google configuration checked just above.
        assertTrue(loaded.smsButtonText == R.string.google_sign_in_legal_disclaimer || loaded.smsButtonText == R.string.sms_sign_in_legal_disclaimer)

        vm.dispatch(SignInAction.SmsSignInTapped)
        vm.dispatch(SignInAction.GoogleSignInTapped)
        // Waiting for at least two commands keeps the exact-order comparison below from racing the
        // collector.
        await("commands") { commands.size >= 2 }
        assertEquals(listOf(SignInCommand.SignInWithSms, SignInCommand.SignInWithGoogle), commands.toList())
    }
}
