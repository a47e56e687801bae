/*
 * Robolectric tests that drive the onboarding view models and the registration use case against a
 * local Backend, then check both the screen state and what the backend stored. setUp builds a
 * fresh application, started backend and OnboardingRig for each test, and tearDown closes them in
 * reverse order. Asynchronous results are polled with await until a condition holds. The helpers
 * run one step in isolation, send raw requests through the app's HTTP client, or enter a
 * verification code. registeredMember signs in through the real registration path, so the
 * later-step tests act as that member.
 */
package com.aa.swipe.createuser

import android.app.Application
import com.aa.swipe.await
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.auth.OnboardingRig
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.model.CaptureNameState
import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel
import com.aa.swipe.createuser.model.CreateUserFlowType
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.onboarding.survey.repo.SurveyRepository
import profileapi.ProfileApi
import registration.AccountRegistrationType
import javax.inject.Provider
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationAction
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationCommand
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationState
import com.aa.swipe.captureemailverification.viewmodel.CaptureEmailVerificationViewModel
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Collections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.aa.swipe.welcome.model.WelcomeAction
import com.aa.swipe.welcome.model.WelcomeState
import viewmodel.WelcomeViewModel
import com.aa.swipe.onboarding.survey.vm.BrandSurveyAction
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Onboarding's rules: the steps' checks and the account registration they lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingStepsTest {
    /**
     * Reassigned before every test, so no state carries over between tests.
     */
    private lateinit var app: Application
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // start() returns the running backend, and that instance is the one kept.
        backend = Backend().start()
        // The rig links the app to this backend; the tests take their repositories, session
        // manager, prefs and network stack from it.
        rig = OnboardingRig(app, backend)
    }

    @After
    fun tearDown() {
        // The rig is closed before the backend it talks to is stopped, which reverses the setup
        // order.
        rig.close()
        backend.stop()
    }

    /**
     * Each call builds a new view model but passes the shared rig.registerUserUseCase, so an
     * accepted name stays in the registration DTO for the rest of the test.
     */
    private fun nameStep(name: String): CaptureNameState {
        val vm = CaptureNameViewModel(rig.onboardingRepository, app.resources, rig.registerUserUseCase)
        vm.dispatch(CaptureNameAction.ValidateNameAction(name))
        // Waits for either outcome, so the helper returns for valid and invalid names alike.
        await("name checked") { vm.state.value is CaptureNameState.Success || vm.state.value is CaptureNameState.Error }
        return vm.state.value
    }

    @Test
    fun nameStepKeepsAValidNameAndRejectsEmptyOrDigits() {
        assertTrue(nameStep("") is CaptureNameState.Error)
        assertTrue(nameStep("R2D2") is CaptureNameState.Error)
        // Both rejected names left firstName null, so a failed check writes nothing to the
        // registration.
        assertNull(rig.registerUserUseCase.getCurrentRegistrationDto().firstName)
        assertEquals(CaptureNameState.Success, nameStep("Ada"))
        assertEquals("Ada", rig.registerUserUseCase.getCurrentRegistrationDto().firstName)
    }

    @Test
    fun registrationWaitsForEveryRequiredField() {
        val registration = rig.registerUserUseCase
        // seekingGender and the phone fields are left out, so the profile is still incomplete.
        registration.updateRegistrationFields(firstName = "Ada", email = "ada@example.com", birthday = "1990-04-02", selfGender = Gender.FEMALE)
        assertFalse(registration.isProfileComplete())
        // The use case is invoked as a function and reports false; the check below confirms no
        // backend account was marked registered.
        assertFalse(runBlocking { registration() })
        assertTrue(backend.accounts.all().none { it.registered })
    }

    @Test
    fun underageRegistrationIsRefused() {
        val registration = rig.registerUserUseCase
        // Every field is filled and only the 2015 birthday is a problem, so the refusal must come
        // from age and not from a missing field.
        registration.updateRegistrationFields(
            firstName = "Kid", email = "kid@example.com", birthday = "2015-01-01",
            selfGender = Gender.MALE, seekingGender = Gender.FEMALE, phoneNumber = "2025550100", phoneNumberCountryCode = 1,
        )
        assertTrue(registration.isProfileComplete())
        // An anonymous token is fetched first so the registration request can reach the backend at
        // all.
        runBlocking { rig.anonymousTokenProvider.fetchToken() }
        await("session token") { rig.sessionManager.state.value.accessToken.isNotBlank() }
        assertFalse(runBlocking { registration() })
        assertFalse(rig.sessionManager.isLoggedIn())
        assertTrue(backend.accounts.all().none { it.registered })
    }

    @Test
    fun yuzuFlowStartsWithSmsAndEndsWithWelcome() {
        // A step with flowStates is replaced by those states, and a step without them stays as
        // itself, which gives the flat order the user sees.
        val steps = CreateUserFlowType.Yuzu.steps.flatMap { it.flowStates.ifEmpty { listOf(it) } }
        assertTrue(steps.first() is CreateUserState.SmsCaptureState)
        assertTrue(steps.last() is CreateUserState.WelcomeState)
        // The list size equals the size of its onboardingStep set only if no two states share a
        // step value.
        assertEquals(steps.size, steps.map { it.onboardingStep }.toSet().size)
        // Each read builds fresh states, so one run's directions don't leak into the next.
        assertFalse(CreateUserFlowType.Yuzu.steps.first() === CreateUserFlowType.Yuzu.steps.first())
    }

    /** A registered, signed-in member (as after the account step). */
    private fun registeredMember(): String {
        // Registration needs a session token, so the anonymous token must be in place before the
        // use case runs.
        runBlocking { rig.anonymousTokenProvider.fetchToken() }
        await("session token") { rig.sessionManager.state.value.accessToken.isNotBlank() }
        rig.registerUserUseCase.updateRegistrationFields(
            firstName = "Ada", email = "ada@example.com", birthday = "1990-04-02",
            selfGender = Gender.FEMALE, seekingGender = Gender.MALE, phoneNumber = "2025550143", phoneNumberCountryCode = 1,
        )
        assertTrue(runBlocking { rig.registerUserUseCase() })
        await("signed in") { rig.sessionManager.isLoggedIn() }
        // The userId is the key the tests use to look up the member's account in backend.accounts.
        return rig.sessionManager.state.value.userId
    }

    @Test
    fun brandSurveyAnswerIsSavedAndOtherNeedsText() {
        val userId = registeredMember()
        val vm = BrandSurveyViewModel(SurveyRepository(rig.onboardingService), rig.eventTrackingManager)
        vm.fetchSurvey("test")
        // Waits for either outcome, but the cast below fails if the survey came back already
        // completed.
        await("survey") { vm.state.value is BrandSurveyState.SurveyLoaded || vm.state.value is BrandSurveyState.SurveyCompleted }
        val answers = (vm.state.value as BrandSurveyState.SurveyLoaded).answers
        // The last answer is the one that takes free text; it is used below as the "Other" choice.
        assertTrue(answers.last().hasInput == true)

        // "Other" without text is refused.
        vm.dispatch(BrandSurveyAction.AnswerSelected(answers.last()))
        vm.dispatch(BrandSurveyAction.ContinueClicked)
        await("input error") { vm.state.value == BrandSurveyState.InputError }

        vm.dispatch(BrandSurveyAction.AnswerSelected(answers.first()))
        vm.dispatch(BrandSurveyAction.ContinueClicked)
        await("completed") { vm.state.value == BrandSurveyState.SurveyCompleted }
        // The save finishes after the completed state appears, so its arrival in the backend is
        // awaited separately.
        await("saved") { backend.accounts.account(userId)!!.data["surveyResponses"] != null }
        // The check runs against the stored value's string form and looks for the chosen answer's
        // id in it.
        assertTrue(backend.accounts.account(userId)!!.data["surveyResponses"].toString().contains("id=${answers.first().id}"))
    }

    @Test
    fun laterStepsSaveToTheRegisteredProfile() {
        val userId = registeredMember()
        // This service uses the rig's Retrofit, Moshi and userIdProvider, so its calls run as the
        // signed-in member.
        val profile = AffinityProfileService(
            Provider { rig.network.retrofit.create(ProfileApi::class.java) },
            rig.network.app.moshi,
            rig.network.userIdProvider,
        )
        // The registered fields are the member's profile now.
        assertEquals("Ada", backend.accounts.account(userId)!!.data["firstName"])

        // Intention (setting 414) and the about-me text (essay 38), as those steps save them.
        val intention = ProfileSettingDTO(id = 414, selections = listOf(ProfileSettingSelectionDTO(value = AccountRegistrationType.SocialAndDating.id)))
        assertTrue(runBlocking { profile.saveProfileSettings(listOf(intention)) }.isSuccessful)
        assertTrue(runBlocking { profile.updateSelfEssay(ProfileEditSelfEssayDTO(38, "Math and engines")) }.isSuccessful)
        val data = backend.accounts.account(userId)!!.data
        // Attributes are stored keyed by setting id; the value is read as Number, so the check
        // works for any boxed numeric type.
        assertEquals(AccountRegistrationType.SocialAndDating.id, ((data["attributes"] as Map<*, *>)[414] as Number).toInt())
        assertEquals("Math and engines", (data["essays"] as Map<*, *>)[38])
    }

    @Test
    fun welcomeStepRecordsTheAcceptedRules() {
        registeredMember()
        val vm = WelcomeViewModel(rig.prefs)
        // The cast is made without waiting, so the view model must be in Loaded right after
        // construction.
        val loaded = vm.state.value as WelcomeState.Loaded
        assertEquals(2, loaded.rules.size)
        // The flag starts false, so the assertion after the tap shows the tap is what set it.
        assertFalse(rig.prefs.isWelcomeRulesAccepted)
        vm.dispatch(WelcomeAction.ContinueTapped)
        await("accepted") { vm.state.value == WelcomeState.Accepted }
        assertTrue(rig.prefs.isWelcomeRulesAccepted)
    }

    /** Sends [body] to [path] through the app's HTTP client (its interceptors add the session). */
    private fun send(method: String, path: String, body: String): Int {
        // Every request carries a JSON body, even the empty one used for submitprofile.
        val request = okhttp3.Request.Builder().url(backend.url + path)
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        // The call goes through Retrofit's call factory so the app's interceptors apply; use
        // closes the response and only its status code is returned.
        return rig.network.retrofit.callFactory().newCall(request).execute().use { it.code }
    }

    @Test
    fun emailLocationAndSubmitAreCheckedAndSaved() {
        val userId = registeredMember()
        // A malformed email gets 400 and a valid one 204, and only the valid one is stored.
        assertEquals(400, send("PUT", "/api/accounts/email", "{\"email\":\"not-an-email\"}"))
        assertEquals(204, send("PUT", "/api/accounts/email", "{\"email\":\"ada@lovelace.org\"}"))
        // Latitude 120 is outside ±90 and is refused; 51.5 is accepted and read back below.
        assertEquals(400, send("POST", "/api/selfprofiles/location", "{\"latitude\":120.0,\"longitude\":0.0}"))
        assertEquals(204, send("POST", "/api/selfprofiles/location", "{\"latitude\":51.5,\"longitude\":-0.12}"))
        assertEquals(204, send("POST", "/api/users/submitprofile", ""))
        val data = backend.accounts.account(userId)!!.data
        assertEquals("ada@lovelace.org", data["email"])
        assertEquals(51.5, ((data["location"] as Map<*, *>)["latitude"] as Number).toDouble(), 0.0)
        assertEquals(true, data["profileSubmitted"])
    }

    private fun enterCode(vm: CaptureEmailVerificationViewModel, code: String) {
        // Each digit is dispatched with its position; digitToInt throws if the code holds any
        // character that is not a digit.
        code.forEachIndexed { i, c -> vm.dispatch(CaptureEmailVerificationAction.NumberEntered(c.digitToInt(), i)) }
        // Waits until all digits are shown and continue is enabled, because tapping any earlier
        // would submit a partial code.
        await("code entered") { vm.state.value.code.joinToString("") == code && vm.state.value.continueEnabled }
        vm.dispatch(CaptureEmailVerificationAction.ContinueTapped)
    }

    @Test
    fun emailVerificationCodeVerifiesTheEmailAndAWrongOneIsRefused() {
        val userId = registeredMember()
        // The collector appends on Dispatchers.Default while the test thread reads, so the list is
        // synchronized.
        val commands = Collections.synchronizedList(mutableListOf<MviCommand>())
        val collector = CoroutineScope(Dispatchers.Default)
        val vm = CaptureEmailVerificationViewModel(rig.emailVerificationRepository, rig.authRepository, rig.prefs)
        // Commands are collected from before setup so that a Continue sent at any point is caught.
        collector.launch { vm.commands.collect { commands += it } }
        try {
            vm.setup(isNewUser = true, isSkippable = true, compositeToken = "")
            assertFalse(vm.isDisabled())
            // The screen should show the email that registeredMember registered.
            await("email shown") { vm.emailState().value == "ada@example.com" }
            val data = backend.accounts.account(userId)!!.data
            // The data map is read once and then polled, so the test relies on the backend writing
            // the code into this same map.
            await("code mailed") { data["emailCode"] != null }
            val code = data["emailCode"].toString()

            // Picks a code that cannot match: 222222 if the real code is 111111, otherwise 111111.
            enterCode(vm, if (code == "111111") "222222" else "111111")
            await("refused") { vm.state.value is CaptureEmailVerificationState.InvalidCode }
            assertTrue(vm.state.value.errorVisibility)

            // Six deletes clear the six-digit entry before the real code is typed.
            repeat(6) { vm.dispatch(CaptureEmailVerificationAction.DeleteTapped) }
            await("cleared") { vm.state.value.code.all { it == null } }
            enterCode(vm, code)
            await("continue") { commands.any { it is CaptureEmailVerificationCommand.Continue } }
            val next = commands.first { it is CaptureEmailVerificationCommand.Continue } as CaptureEmailVerificationCommand.Continue
            assertFalse(next.requiredTwoFactorAuth)
            assertTrue(rig.prefs.isEmailVerificationCompleted)
            assertEquals(true, data["emailVerified"])
        } finally {
            // Cancelling in finally stops the collector even when an assertion fails, so it does
            // not outlive the test.
            collector.cancel()
        }
    }
}
