/*
 * Drives SMS sign-in end to end against the Backend. openSignIn runs the sign-in screen's startup
 * so the session holds an anonymous token, which the SMS steps rely on. signInBySms then takes a
 * fresh SmsAuthViewModel through four steps: loading countries, requesting a code, reading the
 * issued code straight from backend.accounts, and validating it. The tests cover these cases: a
 * new number that registers and later signs in as the same user, an empty number, a wrong code, a
 * switch of country with its own number rules, and a backend that is down before the countries
 * load.
 */
package com.aa.swipe.auth

import android.app.Application
import com.aa.swipe.await
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.auth.viewmodel.SignInViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Sign in by SMS as a new number, register, then sign in again as that user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SmsSignInTest {
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig

    @Before
    fun setUp() {
        backend = Backend().start()
        rig = OnboardingRig(RuntimeEnvironment.getApplication(), backend)
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    /** Idles the main looper until [done] holds (background work lands in between). */

    /** The sign-in screen's start: config and an anonymous session token. */
    private fun openSignIn() {
        // The config loader fills two constructor parameters.
        val signIn = SignInViewModel(rig.appConfiguration, rig.dispatchers, rig.anonymousTokenProvider, rig.appConfigLoader, rig.appConfigLoader)
        signIn.launchStartupTasks()
        // Both conditions are waited on, since the state can be Loaded before the anonymous token
        // reaches the session manager.
        await("sign-in loaded") { signIn.state.value is SignInState.Loaded && rig.sessionManager.state.value.accessToken.isNotBlank() }
    }

    /**
     * A new view model per call, so a second sign-in in the same test starts from the initial
     * state.
     */
    private fun smsViewModel() =
        SmsAuthViewModel(rig.prefs, rig.authRepository, rig.sessionManager, rig.anonymousTokenProvider, rig.registerUserUseCase)

    /** Enters [number] (US), reads the code the SMS would carry and enters it; returns the final state. */
    private fun signInBySms(vm: SmsAuthViewModel, number: String): SmsAuthState {
        // Countries must be loaded before a number is entered, because the code request is judged
        // by the selected country's rules.
        vm.startInitialLoad()
        await("countries") { vm.countries.value.isNotEmpty() }
        vm.phoneNumber.value = number
        vm.dispatch(SmsAuthAction.RequestSmsCodeSelected)
        await("code requested") { vm.state.value is SmsAuthState.CaptureCode || vm.state.value is SmsAuthState.Error }
        // The backend keys codes by the full number; with the US default "2025550143" becomes
        // "+12025550143". The !! fails the test if no code was issued, for example when the
        // request ended in Error.
        val code = backend.accounts.smsCodeFor("+1$number")!!
        // The state's expected code length must match what the backend issued, or the input would
        // not accept the whole code.
        assertEquals(code.length, vm.state.value.verificationCodeLength)
        vm.verificationCode.value = code
        vm.dispatch(SmsAuthAction.ValidateSmsSelected)
        // Validation takes two actions: ValidateSmsSelected moves to ValidatingSmsCode, and only
        // then does StartSmsValidation run the check, so the wait between them keeps the order.
        await("validating") { vm.state.value is SmsAuthState.ValidatingSmsCode }
        vm.dispatch(SmsAuthAction.StartSmsValidation)
        await("validated") { vm.state.value is SmsAuthState.SmsAuthSuccess || vm.state.value is SmsAuthState.Error }
        return vm.state.value
    }

    @Test
    fun newNumberSignsInRegistersAndSignsInAgain() {
        openSignIn()
        val first = signInBySms(smsViewModel(), "2025550143")
        assertTrue(first is SmsAuthState.SmsAuthSuccess)
        assertTrue((first as SmsAuthState.SmsAuthSuccess).isNewUser)
        // A new user's successful SMS check does not log in; the login only follows registration
        // below.
        assertFalse(rig.sessionManager.isLoggedIn())

        // The number reached the registration; the onboarding steps add the rest.
        val registration = rig.registerUserUseCase
        // The registration holds the national number without the +1 prefix.
        assertEquals("2025550143", registration.getCurrentRegistrationDto().phoneNumber)
        registration.updateRegistrationFields(firstName = "Ada", email = "ada@example.com", birthday = "1990-04-02")
        registration.updateRegistrationFields(selfGender = Gender.FEMALE, seekingGender = Gender.MALE)
        assertTrue(registration.isProfileComplete())
        var registered = false
        // Invoking the use case registers with the backend; it suspends, so it runs blocking on
        // the test thread and reports success as a Boolean.
        kotlinx.coroutines.runBlocking { registered = registration() }
        assertTrue(registered)
        await("signed in") { rig.sessionManager.isLoggedIn() }
        val userId = rig.sessionManager.state.value.userId
        assertTrue(backend.accounts.account(userId)!!.registered)

        // Sign out, then in again with the same number: the backend knows the user now.
        rig.sessionManager.logout()
        // Waiting until both the login and the access token are cleared, so the second openSignIn
        // obtains a fresh anonymous token.
        await("signed out") { !rig.sessionManager.isLoggedIn() && rig.sessionManager.state.value.accessToken.isBlank() }
        openSignIn()
        val again = signInBySms(smsViewModel(), "2025550143")
        assertFalse((again as SmsAuthState.SmsAuthSuccess).isNewUser)
        await("signed in again") { rig.sessionManager.isLoggedIn() }
        // The same user id shows the backend matched the number to the account registered above.
        assertEquals(userId, rig.sessionManager.state.value.userId)
    }

    @Test
    fun emptyNumberIsRejected() {
        openSignIn()
        val vm = smsViewModel()
        vm.startInitialLoad()
        await("countries") { vm.countries.value.isNotEmpty() }
        // No number was entered, so the request fails locally; the request button stays enabled so
        // the user can retry.
        vm.dispatch(SmsAuthAction.RequestSmsCodeSelected)
        await("error") { vm.state.value is SmsAuthState.Error }
        assertTrue(vm.state.value.errorMessageRes != 0)
        assertTrue(vm.state.value.requestCodeCtaEnabled)
    }

    @Test
    fun wrongCodeIsRejected() {
        openSignIn()
        val vm = smsViewModel()
        vm.startInitialLoad()
        await("countries") { vm.countries.value.isNotEmpty() }
        vm.phoneNumber.value = "2025550188"
        vm.dispatch(SmsAuthAction.RequestSmsCodeSelected)
        await("code requested") { vm.state.value is SmsAuthState.CaptureCode }
        val code = backend.accounts.smsCodeFor("+12025550188")!!
        // Picks a code sure to differ from the issued one: if the backend issued 123456 the test
        // enters 654321, otherwise 123456.
        vm.verificationCode.value = if (code == "123456") "654321" else "123456"
        vm.dispatch(SmsAuthAction.ValidateSmsSelected)
        await("validating") { vm.state.value is SmsAuthState.ValidatingSmsCode }
        vm.dispatch(SmsAuthAction.StartSmsValidation)
        await("rejected") { vm.state.value is SmsAuthState.Error }
        assertFalse(rig.sessionManager.isLoggedIn())
    }

    @Test
    fun choosingACountryChangesCodeAndNumberRules() {
        openSignIn()
        val vm = smsViewModel()
        vm.startInitialLoad()
        await("countries") { vm.countries.value.isNotEmpty() }
        // first throws if the country list has no GB entry, failing the test.
        val uk = vm.countries.value.first { it.isoAlpha2 == "GB" }
        vm.dispatch(SmsAuthAction.CountryCodeSelected(uk))
        // Selecting a country updates the dialling code through the view model, so the test waits
        // for "+44".
        await("country") { vm.countryCode.value == "+44" }
        // A US-length number is not a valid UK number.
        vm.phoneNumber.value = "20255501"
        vm.dispatch(SmsAuthAction.RequestSmsCodeSelected)
        await("rejected") { vm.state.value is SmsAuthState.Error }
        // A ten-digit UK number is accepted, and the backend then holds a code for "+44" followed
        // by it.
        vm.phoneNumber.value = "2079460958"
        vm.dispatch(SmsAuthAction.RequestSmsCodeSelected)
        await("code requested") { vm.state.value is SmsAuthState.CaptureCode }
        assertTrue(backend.accounts.smsCodeFor("+442079460958") != null)
    }

    /** With the backend out of reach the countries don't load: the screen stays on its error. */
    @Test
    fun countriesThatDontLoadLeaveTheErrorShown() {
        openSignIn()
        // The backend stops only after the sign-in startup, so just the country load fails.
        backend.stop()
        val vm = smsViewModel()
        // The load's handle lets the test wait until the failing request has finished rather than
        // polling for the Error state alone.
        val load = vm.startInitialLoad()
        await("the countries' load") { load.isCompleted }
        assertTrue(vm.state.value is SmsAuthState.Error)
    }
}
