/*
 * Runs the capture-gender view model as the app's singletons provide it, over an onboarding rig
 * bound to a fresh backend. The tests check where a saved choice lands: in the pending
 * registration when nobody is signed in, or in the backend account's data once a member has
 * registered. Every test builds the step through genderStep, which returns only after the genders
 * have loaded. Actions then move the state from GendersLoaded to GenderSelected to GenderSaved.
 */
package com.aa.swipe.capturegender

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.Backend
import com.aa.swipe.auth.OnboardingRig
import com.aa.swipe.await
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.network.domains.profile.model.Gender
import kotlinx.coroutines.runBlocking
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
import javax.inject.Provider

/** The gender step: the choice goes into the registration, or onto a signed-in member's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GenderStepTest {
    private lateinit var app: Application
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig

    @Before
    fun setUp() {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        app = RuntimeEnvironment.getApplication()
        backend = Backend().start()
        rig = OnboardingRig(app, backend)
        // Resets the shared session gender, so a value saved by an earlier test cannot make this
        // test's assertions pass.
        AppSessionStore.gender = Gender.UNDEFINED
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    /** The step's view model as the app's singletons provide it to the screen. */
    private fun genderStep(): CaptureGenderViewModel {
        // The singletons fill this map with providers keyed by view model class, and getValue
        // throws if the capture-gender entry is absent.
        val providers = mutableMapOf<Class<*>, Provider<ViewModel>>()
        rig.network.app.putViewModelProviders(providers, SavedStateHandle())
        val vm = providers.getValue(CaptureGenderViewModel::class.java).get() as CaptureGenderViewModel
        // initGenders builds the options from the app's resources, and await then polls until the
        // state reports them loaded.
        vm.initGenders(app.resources)
        await("genders") { vm.state.value is CaptureGenderState.GendersLoaded }
        return vm
    }

    @Test
    fun chosenGenderGoesIntoTheRegistration() {
        val vm = genderStep()
        val loaded = vm.state.value as CaptureGenderState.GendersLoaded
        // Exactly two common options, in this order, with male as the initial choice.
        assertEquals(listOf(Gender.MALE.value, Gender.FEMALE.value), loaded.genderOptions.map { it.value })
        assertEquals(Gender.MALE.value, loaded.initialChoice)

        vm.dispatch(CaptureGenderAction.OnGenderIdentityOptionChecked(Gender.FEMALE.value))
        await("selected") { vm.state.value is CaptureGenderState.GenderSelected }
        vm.dispatch(CaptureGenderAction.SaveGender(false))
        await("saved") { vm.state.value is CaptureGenderState.GenderSaved }

        assertEquals(Gender.FEMALE, rig.registerUserUseCase.getCurrentRegistrationDto().selfGender)
        assertEquals(Gender.FEMALE, AppSessionStore.gender)
        // No account yet: nothing is sent to a profile.
        assertFalse((vm.state.value as CaptureGenderState.GenderSaved).genderUpdated)
    }

    @Test
    fun clearedChoiceSavesNothing() {
        val vm = genderStep()
        // The "be more specific" option clears the common choice; with no identities chosen there is nothing to save.
        vm.dispatch(CaptureGenderAction.OnGenderIdentityOptionChecked(-224))
        vm.dispatch(CaptureGenderAction.SaveGender(false))
        // With nothing to save there is no state change to await. Instead, the paused looper is
        // advanced by 200 ms, after which the state must still be GendersLoaded.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(vm.state.value is CaptureGenderState.GendersLoaded)
        assertEquals(Gender.UNDEFINED, rig.registerUserUseCase.getCurrentRegistrationDto().selfGender)
    }

    @Test
    fun signedInMembersGenderIsSavedOnTheProfile() {
        // Registration is done first: an anonymous token is fetched, registration must return
        // true, and the session must be logged in before the step is built. That way the save
        // targets a signed-in member's profile.
        runBlocking { rig.anonymousTokenProvider.fetchToken() }
        await("session token") { rig.sessionManager.state.value.accessToken.isNotBlank() }
        rig.registerUserUseCase.updateRegistrationFields(
            firstName = "Ada", email = "ada@example.com", birthday = "1990-04-02",
            selfGender = Gender.FEMALE, seekingGender = Gender.MALE, phoneNumber = "2025550143", phoneNumberCountryCode = 1,
        )
        assertTrue(runBlocking { rig.registerUserUseCase() })
        await("signed in") { rig.sessionManager.isLoggedIn() }
        val userId = rig.sessionManager.state.value.userId

        val vm = genderStep()
        vm.dispatch(CaptureGenderAction.OnGenderIdentityOptionChecked(Gender.FEMALE.value))
        vm.dispatch(CaptureGenderAction.SaveGender(true))
        await("saved") { vm.state.value is CaptureGenderState.GenderSaved }
        val saved = vm.state.value as CaptureGenderState.GenderSaved
        assertTrue(saved.genderUpdated)
        assertTrue(saved.screenFinishing)
        // The backend stores the gender's numeric value under the "gender" key in the account
        // data.
        assertEquals(Gender.FEMALE.value, backend.accounts.account(userId)!!.data["gender"])
    }
}
