/*
 * Runs onboarding step fragments inside a Robolectric PremiumHostActivity, with the app's real
 * singleton graph talking to a local Backend. setUp starts the backend, points the network
 * configuration at it and waits for a valid user id; tearDown undoes all three. Each test calls
 * show, which gets the activity-scoped CreateUserViewModel and starts collecting its commands
 * before the fragment is added. The test then waits for a CreateUserCommand.End and checks what
 * the step left behind: the registration held by registerUserUseCase, the backend account and
 * session, or the consent the backend recorded.
 */
package com.aa.swipe.createuser

import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.LegalConsentEndpoints
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.capturegender.view.GenderFragment
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.onboarding.terms.view.TermsUpdateFragment
import com.aa.swipe.registeruser.view.RegisterUserFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Data-bound onboarding step screens in an app screen with the activity's flow view model
 * (CreateUserViewModel), as CreateUserActivity shows them: the gender step keeps the chosen gender for the
 * registration; the account step registers what the steps collected;
 * the terms step shows the updated terms and records the agreement with the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class StepBindingScreensTest {
    /**
     * A fresh backend for every test, started in setUp and stopped in tearDown.
     */
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    /**
     * Dispatchers.Unconfined lets each collector launched in show run at once on the launching
     * thread, so no command emitted after the launch is missed; tearDown cancels the scope so
     * collectors never outlive their test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // The backend's URL goes into the named system property before the app singletons are
        // fetched; tearDown clears it again.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        // The cast fails with a ClassCastException if the application's generated component is not
        // SingletonC.
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // Suspends until the provider emits a valid user id, so no test starts while the id is
        // still unset.
        app.userIdProvider.currentUserId.first { it.isValid }
        // setUp is an expression body, so it returns what runBlocking returns; ending the block
        // with Unit keeps it a void method, as JUnit requires of @Before.
        Unit
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Creates a registered backend account for phone, makes it the current user and refreshes the
     * token with one the backend issued for it, then returns its id.
     */
    private fun signIn(phone: String): String = runBlocking {
        val userId = backend.accounts.create(phone).apply { registered = true }.userId
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        userId
    }

    /** Shows [step] in an app screen; returns the screen and the flow's commands as they arrive. */
    private fun show(step: Fragment): Pair<PremiumHostActivity, List<MviCommand>> {
        // setup() takes the activity through create, start and resume, so it is ready to host a
        // fragment.
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        // The view model is scoped to the activity and fetched before the fragment is attached, so
        // its command stream is already being collected when the step starts.
        val flow = ViewModelProvider(activity)[CreateUserViewModel::class.java]
        val commands = mutableListOf<MviCommand>()
        scope.launch { flow.commands.collect { commands += it } }
        // commitNow attaches the fragment synchronously rather than on a later looper turn.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        // Runs the main looper's pending tasks so the step's first layout and posted work happen
        // before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to commands
    }

    /** The (only) plain button of the step on screen. */
    private fun button(activity: PremiumHostActivity): Button {
        // Flattens the view tree in preorder, parent before children.
        fun all(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // RadioButton is a CompoundButton, which is a Button, so the filter leaves only plain
        // buttons; first() throws NoSuchElementException if the screen has none.
        return all(activity.window.decorView).filterIsInstance<Button>().first { it !is android.widget.CompoundButton }
    }

    @Test
    fun genderStepKeepsTheChosenGenderForTheRegistration() {
        val (activity, commands) = show(GenderFragment())
        // Each gender radio button uses Gender.value as its view id, so the lookup waits until the
        // options have been inflated.
        await("genders shown") { activity.findViewById<RadioButton>(Gender.FEMALE.value) != null }
        val continueButton = button(activity)

        // The brand's default gender comes preselected; the member picks the other one.
        assertTrue(activity.findViewById<RadioButton>(Gender.MALE.value)!!.isChecked)
        // performClick checks the female option.
        activity.findViewById<RadioButton>(Gender.FEMALE.value)!!.performClick()
        continueButton.performClick()
        // End on the command list means the step has handed control back to the flow.
        await("flow moved on") { commands.any { it is CreateUserCommand.End } }
        assertEquals(Gender.FEMALE, app.registerUserUseCase.getCurrentRegistrationDto().selfGender)
    }

    @Test
    fun accountStepRegistersWhatTheStepsCollected() {
        // Fills the registration fields as the earlier steps would; the account step registers
        // with these as soon as it is shown, and the test never taps anything.
        app.registerUserUseCase.updateRegistrationFields(
            firstName = "Ada", email = "ada@example.com", birthday = "1990-04-02", selfGender = Gender.FEMALE,
            seekingGender = Gender.MALE, phoneNumber = "2025550162", phoneNumberCountryCode = 1,
        )
        // The backend account uses the same number in +1 form and starts unregistered; the token
        // issued for it makes it the signed-in account.
        val account = backend.accounts.create("+12025550162")
        runBlocking { app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId))) }

        val (_, commands) = show(RegisterUserFragment())

        await("registered and moved on") { commands.any { it is CreateUserCommand.End } }
        // registered becomes true only once the step's registration call reaches the backend.
        assertTrue(account.registered)
        assertEquals("Ada", account.data["firstName"])
        // The session now belongs to the account just registered.
        assertEquals(account.userId, app.sessionManager.state.value.userId)
    }

    private fun hasText(activity: PremiumHostActivity, text: String): Boolean {
        val found = arrayListOf<android.view.View>()
        // With FIND_VIEWS_WITH_TEXT, findViewsWithText matches views whose text contains the
        // string, ignoring case.
        activity.window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun termsStepRecordsTheAgreementWithTheBackend() {
        val userId = signIn("+15550006262")
        val (activity, commands) = show(TermsUpdateFragment())
        val agree = button(activity)
        val terms = RuntimeEnvironment.getApplication().getString(R.string.update_terms_body)
        await("terms shown") { hasText(activity, terms) }

        agree.performClick()

        await("flow moved on") { commands.any { it is CreateUserCommand.End } }
        // single() demands exactly one consent area on the backend, and !! fails if nothing was
        // recorded for this user.
        val consents = backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents[userId]!!
        // Exactly one consent must be recorded, and its value is the app's current legal version.
        assertEquals(AppBehaviorProvider.getAppBehavior().getAppLegalVersion(), consents.values.single())
    }
}
