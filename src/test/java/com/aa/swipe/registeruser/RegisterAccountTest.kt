/*
 * Runs RegisterUserViewModel against an in-process backend through OnboardingRig, under
 * Robolectric's paused looper. setUp initializes the config manager, starts the backend, and
 * builds the view model from the rig's repositories, session manager, dispatchers and prefs. It
 * then fetches an anonymous token and waits until the session holds it. Each test submits a
 * registration built by input with a chosen birthday, then checks the view model state, the
 * session and the account stored on the backend.
 */
package com.aa.swipe.registeruser

import android.os.Looper
import backend.Backend
import backend.LegalConsentEndpoints
import com.aa.swipe.auth.OnboardingRig
import com.aa.swipe.await
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.registeruser.model.RegisterUserState
import com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel
import kotlinx.coroutines.runBlocking
import onboarding.RegistrationContract.RegistrationInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The register-account step: the account is made, signed in, and the answers of the earlier steps are saved to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterAccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig
    private lateinit var vm: RegisterUserViewModel

    @Before
    fun setUp() {
        // The config manager is initialized before the view model is built, because the view model
        // receives its instance.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        backend = Backend().start()
        rig = OnboardingRig(app, backend)
        val singletons = rig.network.app
        vm = RegisterUserViewModel(
            rig.onboardingRepository, singletons.profileRepository, rig.sessionManager, rig.dispatchers,
            singletons.trackingComplianceManager, singletons.profileRepository, rig.prefs, ConfigManager.getInstance(),
        )
        // The anonymous access token must be in the session before a registration is submitted;
        // await blocks until it is non-blank.
        runBlocking { rig.anonymousTokenProvider.fetchToken() }
        await("session token") { rig.sessionManager.state.value.accessToken.isNotBlank() }
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    /**
     * Only the birthday differs between tests; the other answers are fixed so their stored values
     * can be asserted.
     */
    private fun input(birthday: String) = RegistrationInput(
        accountRegistration = AccountRegistrationDto(
            firstName = "Ada", email = "ada@example.com", birthday = birthday, selfGender = Gender.FEMALE,
            seekingGender = Gender.MALE, phoneNumber = "2025550143", phoneNumberCountryCode = 1,
        ),
        marketingOptIn = true,
        aboutMe = "Math and engines",
        setting414Choice = "3",
    )

    @Test
    fun accountIsRegisteredAndTheAnswersSaved() {
        vm.submitRegistration(input("1990-04-02"), hasLocationPermissions = false)
        await("registered") { vm.state.value is RegisterUserState.Success }
        val userId = rig.sessionManager.state.value.userId
        assertTrue(rig.sessionManager.isLoggedIn())
        val data = backend.accounts.account(userId)!!.data
        assertEquals("Ada", data["firstName"])
        // The aboutMe text is stored as essay 38, and setting414Choice "3" as attribute 414 with
        // numeric value 3, read through Number so any numeric type passes.
        assertEquals("Math and engines", (data["essays"] as Map<*, *>)[38])
        assertEquals(3, ((data["attributes"] as Map<*, *>)[414] as Number).toInt())
        // Opt-in and consent are awaited rather than checked at once, so they may be written after
        // the state turns Success.
        await("opt-in and terms") {
            data["emailOptIn"] == true &&
                backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents[userId].orEmpty().isNotEmpty()
        }
    }

    @Test
    fun underageRegistrationStopsAtTheAccountStep() {
        // A 2015 birthday makes the member underage, so registration must not get past the account
        // step.
        vm.submitRegistration(input("2015-01-01"), hasLocationPermissions = false)
        // Advances the paused main looper by 500 ms, sleeps for background work, then idles again,
        // giving any request time to finish before checking that nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The state stays Default, the session stays signed out, and no account on the backend is
        // registered.
        assertEquals(RegisterUserState.Default, vm.state.value)
        assertFalse(rig.sessionManager.isLoggedIn())
        assertTrue(backend.accounts.all().none { it.registered })
    }
}
