/*
 * Runs onboarding through view models alone, without fragments. startFlow runs the sign-in view
 * model's startup, starts CreateUserViewModel and records its commands into a list. smsSignIn
 * completes SMS authentication on a separate SmsAuthViewModel and passes the new-user flag to the
 * flow. walk then waits for each new state, answers it through the matching step view model or use
 * case, and dispatches LoadNextStep until an End command appears. Every view model comes from the
 * app's provider map with a fresh SavedStateHandle. The flow runs twice against one backend, with
 * the OnboardingRig rebuilt in between, to compare the steps shown to a new number and to a
 * returning one.
 */
package com.aa.swipe.createuser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.Backend
import com.aa.swipe.auth.OnboardingRig
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.viewmodel.SignInViewModel
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.await
import com.aa.swipe.capturebirthday.model.CaptureBirthdayState
import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel
import com.aa.swipe.captureemail.model.CaptureEmailAction
import com.aa.swipe.captureemail.model.CaptureEmailState
import com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.model.CaptureNameState
import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel
import com.aa.swipe.captureseeking.model.CaptureSeekingAction
import com.aa.swipe.captureseeking.model.CaptureSeekingState
import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.profile.model.Gender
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

/**
 * Through the onboarding flow's own view model (CreateUserViewModel, made by the app's view-model
 * providers) and the step view models: a new number signs in by SMS, answers each step the brand's flow shows
 * (one empty name and one malformed email on the way), is registered and reaches the end (main screen);
 * signing in again as that user skips the new-user steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateUserFlowTest {
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig
    /**
     * Unconfined, so a launched collector starts at once on the caller's thread and records every
     * command as it is emitted. tearDown cancels this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        // StartupTestApplication leaves out the brand configuration, so it is set here before
        // anything reads it.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        backend = Backend().start()
        // Built after the backend starts, because the rig takes the running backend.
        rig = OnboardingRig(RuntimeEnvironment.getApplication(), backend)
    }

    @After
    fun tearDown() {
        // Stops the command collectors first, then the rig, then the backend it talks to.
        scope.cancel()
        rig.close()
        backend.stop()
    }

    /** A view model as `by viewModels()` gets it: from the app's providers. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(type: Class<T>): T {
        // Fills a fresh map on each call and asks the type's provider for a view model. getValue
        // throws if no provider is registered for the type.
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        rig.network.app.putViewModelProviders(providers, SavedStateHandle())
        return providers.getValue(type).get() as T
    }

    /** Requests and enters the SMS code for [number] (US) on the SMS screens' view model. */
    private fun smsSignIn(flow: CreateUserViewModel, number: String): Boolean {
        val sms = viewModel(SmsAuthViewModel::class.java)
        sms.startInitialLoad()
        // A number can only be entered once the country list has loaded.
        await("countries") { sms.countries.value.isNotEmpty() }
        sms.phoneNumber.value = number
        sms.dispatch(SmsAuthAction.RequestSmsCodeSelected)
        await("code sent") { sms.state.value is SmsAuthState.CaptureCode }
        // The flow is told to move on only after the SMS view model reaches CaptureCode, so its
        // next state is the code screen.
        flow.dispatch(CreateUserAction.LoadNextStep)
        await("code screen") { flow.state.value is CreateUserState.SmsCodeValidationState }
        // The backend keys sent codes by the full number, "+1" followed by the digits. The !!
        // fails the test if no code was sent.
        sms.verificationCode.value = backend.accounts.smsCodeFor("+1$number")!!
        sms.dispatch(SmsAuthAction.ValidateSmsSelected)
        // Validation takes two dispatches: ValidateSmsSelected moves to ValidatingSmsCode, and
        // StartSmsValidation then runs it to success.
        await("validating") { sms.state.value is SmsAuthState.ValidatingSmsCode }
        sms.dispatch(SmsAuthAction.StartSmsValidation)
        await("validated") { sms.state.value is SmsAuthState.SmsAuthSuccess }
        // The same flag goes to the flow and back to the caller, so the test's assertion and the
        // flow's choice of steps rest on one value.
        val isNewUser = (sms.state.value as SmsAuthState.SmsAuthSuccess).isNewUser
        flow.dispatch(CreateUserAction.SmsAuthFinished(isNewUser))
        return isNewUser
    }

    /**
     * Waits, under the label what, until the view model's current state satisfies done.
     */
    private fun <S : com.aa.swipe.mvi.vm.MviState> MviViewModel<S>.awaitState(what: String, done: (S) -> Boolean) =
        await(what) { done(state.value) }

    /** Starts the flow and collects its commands; returns the view model and the commands seen. */
    private fun startFlow(): Pair<CreateUserViewModel, MutableList<Any>> {
        // The sign-in screen's start: remote config and an anonymous session token.
        val signIn = viewModel(SignInViewModel::class.java)
        signIn.launchStartupTasks()
        // Waits for both the Loaded state and a non-blank access token, the anonymous session that
        // comes before the flow starts.
        await("sign-in loaded") { signIn.state.value is SignInState.Loaded && rig.sessionManager.state.value.accessToken.isNotBlank() }
        val flow = viewModel(CreateUserViewModel::class.java)
        val commands = mutableListOf<Any>()
        // Collection starts before startOnboardingFlow, so commands emitted by the start are
        // recorded too.
        scope.launch { flow.commands.collect { commands += it } }
        flow.startOnboardingFlow()
        await("first step") { flow.state.value is CreateUserState.SmsCaptureState }
        return flow to commands
    }

    /** Answers each step the flow shows until it ends; returns the steps in the order shown. */
    private fun walk(flow: CreateUserViewModel, commands: List<Any>): List<String> {
        val shown = mutableListOf<String>()
        var last: CreateUserState? = null
        while (commands.none { it is CreateUserCommand.End }) {
            // Compares by identity, so any new state object counts as the next step, even one
            // equal to the last. Seeing End also ends the wait.
            await("next step") { flow.state.value !== last || commands.any { it is CreateUserCommand.End } }
            // End can arrive during the wait; stopping here avoids answering a state the flow has
            // already left.
            if (commands.any { it is CreateUserCommand.End }) break
            val step = flow.state.value
            last = step
            // Records the step's tag, which the test compares with CreateUserState's TAG
            // constants.
            shown += step.onboardingStep
            answer(step)
            flow.dispatch(CreateUserAction.LoadNextStep)
        }
        return shown
    }

    private fun answer(step: CreateUserState) {
        // The gender answer is written into this use case's registration fields, and invoking the
        // use case performs the registration.
        val registration = rig.registerUserUseCase
        when (step) {
            is CreateUserState.NameState -> {
                val name = viewModel(CaptureNameViewModel::class.java)
                // An empty name must reach Error before "Ada" is tried, so the refusal is checked
                // on the same view model.
                name.dispatch(CaptureNameAction.ValidateNameAction(""))
                name.awaitState("empty name refused") { it is CaptureNameState.Error }
                name.dispatch(CaptureNameAction.ValidateNameAction("Ada"))
                name.awaitState("name kept") { it is CaptureNameState.Success }
            }
            is CreateUserState.BirthdayState -> {
                val birthday = viewModel(CaptureBirthdayViewModel::class.java)
                birthday.setCreateUserState(step)
                // The eight digits fill the month, day and year fields in that order, giving 04,
                // 02 and 1990.
                listOf("0", "4", "0", "2", "1", "9", "9", "0").let { d ->
                    birthday.month1 = d[0]; birthday.month2 = d[1]; birthday.day1 = d[2]; birthday.day2 = d[3]
                    birthday.year1 = d[4]; birthday.year2 = d[5]; birthday.year3 = d[6]; birthday.year4 = d[7]
                }
                birthday.submitBirthday()
                birthday.awaitState("age accepted") { it is CaptureBirthdayState.Success }
            }
            // The gender step's answer goes where its view model puts it: the registration's fields.
            is CreateUserState.GenderState -> registration.updateRegistrationFields(selfGender = Gender.FEMALE)
            is CreateUserState.SeekingState -> {
                val seeking = viewModel(CaptureSeekingViewModel::class.java)
                seeking.dispatch(CaptureSeekingAction.GenderSelected(Gender.MALE))
                seeking.dispatch(CaptureSeekingAction.ContinueCtaSelected)
                seeking.awaitState("seeking saved") { it is CaptureSeekingState.Success }
            }
            is CreateUserState.EmailState -> {
                val email = viewModel(CaptureEmailViewModel::class.java)
                // The view model is initialized with the step's isNewUser flag before any input is
                // given to it.
                email.initialize(step.isNewUser, "", "Email failed", "US", System.currentTimeMillis())
                // An address without "@" must fail before the well-formed one is accepted.
                email.email.value = "ada-at-example"
                email.dispatch(CaptureEmailAction.ContinueCtaClicked)
                email.awaitState("malformed email refused") { it is CaptureEmailState.Failure }
                email.email.value = "ada@example.com"
                email.dispatch(CaptureEmailAction.ContinueCtaClicked)
                email.awaitState("email kept") { it is CaptureEmailState.Success }
            }
            // RegisterUserFragment is not in the tree: register through the use case its view model calls.
            is CreateUserState.RegisterUserState -> {
                // The use case suspends, so it is run blocking. A result of true means the
                // registration succeeded.
                assertTrue(kotlinx.coroutines.runBlocking { registration() })
                // Registration alone does not end the step; the wait continues until the session
                // manager reports a login.
                await("signed in") { rig.sessionManager.isLoggedIn() }
            }
            else -> Unit
        }
    }

    @Test
    fun newNumberGoesThroughTheStepsToTheMainScreenAndSignsInAgain() {
        val (flow, commands) = startFlow()
        // A number the backend has never seen must report a new user.
        assertTrue(smsSignIn(flow, "2025550161"))
        val shown = walk(flow, commands)

        // The brand's order, new-user steps included; registration comes as soon as the profile is complete.
        val order = listOf(
            CreateUserState.TAG_NAME, CreateUserState.TAG_BIRTHDAY, CreateUserState.TAG_GENDER,
            CreateUserState.TAG_SEEKING, CreateUserState.TAG_EMAIL, CreateUserState.TAG_CREATE_PROFILE,
        )
        // Filtering to the known tags ignores other steps the brand inserts, while keeping the
        // order of the ones compared.
        assertEquals(order, shown.filter { it in order })
        assertEquals(CreateUserState.TAG_WELCOME, shown.last())
        // Looks up the account by the session's user id. The !! fails the test if the backend has
        // no such account.
        val account = backend.accounts.account(rig.sessionManager.state.value.userId)!!
        assertTrue(account.registered)
        assertEquals("Ada", account.data["firstName"])
        assertEquals("ada@example.com", account.data["email"])

        // Signed out, the app started again, and signed in with the same number: no new-user step is shown.
        rig.sessionManager.logout()
        // Waits for both logged-out and a blank token before the rig is closed, so the next run
        // starts with no session.
        await("signed out") { !rig.sessionManager.isLoggedIn() && rig.sessionManager.state.value.accessToken.isBlank() }
        rig.close()
        // A fresh rig on the same backend: the app's side starts over while the registered account
        // remains.
        rig = OnboardingRig(RuntimeEnvironment.getApplication(), backend)
        val (again, againCommands) = startFlow()
        // The same number now signs in as an existing user.
        assertFalse(smsSignIn(again, "2025550161"))
        val shownAgain = walk(again, againCommands)
        // None of the tracked new-user steps is shown, and the session belongs to the account
        // created in the first run.
        assertTrue(shownAgain.none { it in order })
        assertEquals(account.userId, rig.sessionManager.state.value.userId)
    }
}
