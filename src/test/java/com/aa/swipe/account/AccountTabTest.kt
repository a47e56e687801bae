/*
 * Drives AccountViewModel and SelfieVerificationStatusViewModel directly, with no activity,
 * against a SignedInRig whose signed-in user has the first name given to it in setUp. setUp
 * initializes ConfigManager, builds the rig and then the view model. It collects every command the
 * view model emits into one shared list, and the selfie test adds that view model's commands to
 * the same list. Each test waits with waitFor until the state or the list reaches what it expects,
 * then asserts on it.
 */
package com.aa.swipe.account

import com.aa.swipe.account.model.AccountAction
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.account.model.AccountState
import com.aa.swipe.account.viewmodel.AccountViewModel
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.aa.swipe.waitFor
import features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Account tab: the tab's view model loads the signed-in user's own profile from the backend and
 * shows the name; the edit and settings buttons lead to those screens. Notes on a hidden (paused)
 * profile only say so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountTabTest {
    /**
     * Built again for each test and closed in tearDown; it holds the backend and the app
     * singletons the view models are constructed from.
     */
    private lateinit var rig: SignedInRig
    private lateinit var vm: AccountViewModel
    /**
     * Both view models' collectors append here; JUnit makes a new test instance per method, so
     * each test starts with an empty list.
     */
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        // Runs before the rig and the view model exist, since the view model takes
        // ConfigManager.getInstance() as an argument.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig("Robin")
        val app = rig.app
        vm = AccountViewModel(
            RuntimeEnvironment.getApplication(), app.profileRepository, app.appConfiguration, app.memberManager,
            app.userIdProvider, app.rateCardRepository, app.premiumFeaturesLoader, ConfigManager.getInstance(),
        )
        // Each emitted command is appended in emission order, which the exact-list assertion in
        // the first test depends on.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun tabShowsTheOwnProfileAndOpensEditAndSettings() {
        vm.init(RuntimeEnvironment.getApplication().resources)
        // init starts the load asynchronously, so the name is read only after the state has become
        // AccountLoaded.
        waitFor("the profile") { vm.state.value is AccountState.AccountLoaded }
        assertEquals("Robin", vm.state.value.name)

        vm.dispatch(AccountAction.EditUserAction)
        vm.dispatch(AccountAction.SettingsAction)
        // Both actions are dispatched before waiting; the list must then equal exactly edit
        // followed by settings, in dispatch order.
        waitFor("the commands") { commands.size == 2 }
        assertEquals(listOf<MviCommand>(AccountCommand.EditUserCommand, AccountCommand.SettingsCommand), commands)
    }

    @Test
    fun notesOnAPausedProfile_onlySaysSo() {
        // The visibility setting becomes 0 before the notes action, and single() requires that the
        // action produced exactly one command, the paused toast.
        rig.app.appConfiguration.update(mapOf("profile:DefaultVisibility" to 0))
        vm.dispatch(AccountAction.NotesAction)
        waitFor("the toast command") { commands.isNotEmpty() }
        assertTrue(commands.single() is AccountCommand.ProfilePausedToast)
    }

    @Test
    fun selfieStatus_unverifiedOnTheBackend_showsGetVerified() {
        val app = rig.app
        app.appConfiguration.update(mapOf("selfieVerificationEnabled" to true))
        // The flag is process-wide, so its prior value is kept and written back at the end of the
        // test.
        val flag = FeatureFlags.SelfieVerification.value
        FeatureFlags.SelfieVerification.value = true
        val selfie = SelfieVerificationStatusViewModel(
            app.profileRepository, app.eventTrackingManager, RuntimeEnvironment.getApplication().resources,
            app.appConfiguration, app.userIdProvider, app.userPreferenceStore, ConfigManager.getInstance(),
        )
        // The shared list is still empty here because this test dispatches nothing to the account
        // view model, so the single command checked below comes from the selfie view model.
        selfie.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        selfie.checkSelfieVerificationStatus(pollOnly = false)
        waitFor("the status") { selfie.state.value is SelfieVerificationStatusState.Unverified }
        // An unverified status must leave the get-verified control at View.VISIBLE.
        assertEquals(android.view.View.VISIBLE, selfie.state.value.verificationVisibility)
        selfie.dispatch(SelfieVerificationStatusAction.GetVerifiedAction)
        waitFor("the command") { commands.isNotEmpty() }
        assertEquals(AccountCommand.GetVerifiedCommand, commands.single())
        FeatureFlags.SelfieVerification.value = flag
    }
}
