/*
 * Builds the interstitial's view model from a signed-in rig's singletons, inflates the dialog
 * layout into a bare activity under the app theme, binds it by hand, and records every command the
 * view model emits. Tests press the binding's buttons and poll the recorded commands and the
 * button text, idling the main looper between polls. The remote feature flag is forced on in setUp
 * and restored in tearDown. Only the test that expects the dialog also sets
 * selfieVerificationEnabled in the app configuration; the other leaves it untouched and expects
 * the status check to return false.
 */
package com.aa.swipe.selfie

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel
import com.elvodex.databinding.SelfieVerificationInterstitialBinding
import features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Selfie verification, the get-verified interstitial: the account tab's "get verified" opens the
 * interstitial (its view model, the dialog's layout and binding); the call to action walks its three steps
 * and then leads to the capture; with selfie verification switched off remotely nothing is shown.
 * (The capture itself needs the face-scan SDK; see README.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelfieInterstitialTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: SelfieInterstitialViewModel
    private lateinit var binding: SelfieVerificationInterstitialBinding
    /**
     * Filled by the collector started in setUp on the main dispatcher, so commands appear only
     * when the main looper is idled.
     */
    private val commands = mutableListOf<MviCommand>()
    /**
     * Captured when the instance is built so tearDown can restore the global flag and keep the
     * forced value from reaching other tests.
     */
    private val flag = FeatureFlags.SelfieVerificationEnabled.value

    @Before
    fun setUp() {
        // ConfigManager is a process-wide instance; it is initialised with the default
        // configuration and nav registry before the rig is created.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        val app = rig.app
        FeatureFlags.SelfieVerificationEnabled.value = true
        // The EventTrackingManager is constructed around the app's own tracker, and the resources
        // come from the Robolectric application.
        vm = SelfieInterstitialViewModel(
            app.profileRepository, EventTrackingManager(app.eventTrackingManager), RuntimeEnvironment.getApplication().resources,
            app.appConfiguration, app.userPreferenceStore,
        )
        // Collected on Dispatchers.Main, which runs on Robolectric's main looper; idle() is what
        // lets queued emissions reach the list.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Inflated through a ContextThemeWrapper with AppTheme, so theme attributes used by the
        // layout resolve against the app theme rather than the bare activity's theme.
        val root = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.dialog_selfie_verification_interstitial, null, false)
        binding = SelfieVerificationInterstitialBinding(AppBindingComponent(), root)
        // Without a lifecycle owner, the binding would not observe the view model's observable
        // state, and bound texts would stay stale.
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
    }

    @After
    fun tearDown() {
        FeatureFlags.SelfieVerificationEnabled.value = flag
        rig.close()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    /**
     * Polls for up to 10 seconds, idling the looper and flushing bindings before each 20 ms sleep;
     * on timeout, check() throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Resolved through the application, so assertions compare against the same localized strings
     * the layout shows.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun getVerified_walksTheStepsToTheCapture() = runBlocking {
        // Turns selfie verification on in the app configuration; together with the flag forced in
        // setUp, checkVerificationStatus(true) must then return true.
        rig.app.appConfiguration.update(mapOf("selfieVerificationEnabled" to true))
        assertTrue(vm.checkVerificationStatus(true))
        // Matched with `in`, that is equals(), so the command must be a singleton or compare equal
        // by value.
        waitFor("the dialog") { SelfieVerificationInterstitialCommand.ShowInterstitialDialog in commands }
        idle()
        assertEquals(text(R.string.selfie_interstitial_verify_me), binding.verifyMe.text.toString())

        binding.verifyMe.performClick()
        // Each CTA click must emit ChangePagerPosition with the next index, 1 and then 2; only the
        // last command is checked, so a later extra command keeps the wait going until it times
        // out.
        waitFor("the next page") { commands.lastOrNull() == SelfieVerificationInterstitialCommand.ChangePagerPosition(1) }
        vm.dispatch(SelfieVerificationInterstitialAction.StepSelected(1)) // what the pager reports when it turns
        waitFor("the step's text") { binding.verifyMe.text.toString() == text(R.string.selfie_interstitial_next) }
        binding.verifyMe.performClick()
        waitFor("the last page") { commands.lastOrNull() == SelfieVerificationInterstitialCommand.ChangePagerPosition(2) }
        // Same pager report for the last page, after which the CTA shows the agree text.
        vm.dispatch(SelfieVerificationInterstitialAction.StepSelected(2))
        waitFor("the step's text") { binding.verifyMe.text.toString() == text(R.string.selfie_interstitial_i_agree) }
        binding.verifyMe.performClick()
        // On the last step, the third click emits GoToSelfieVerification instead of another pager
        // change.
        waitFor("the capture") { commands.lastOrNull() == SelfieVerificationInterstitialCommand.GoToSelfieVerification }
        // After leading to the capture, the state's CTA text is back to the first step's wording.
        assertEquals(text(R.string.selfie_interstitial_verify_me), vm.state.value.ctaText)
    }

    @Test
    fun switchedOffRemotely_showsNothing() = runBlocking {
        // With no configuration update in this test, the check must return false and no show
        // command may be sent.
        assertFalse(vm.checkVerificationStatus(true))
        binding.later.performClick()
        waitFor("the dismissal") { commands.isNotEmpty() }
        // The list must hold exactly the dismissal, which proves that nothing else, such as a show
        // command, was emitted.
        assertEquals(listOf<MviCommand>(SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog), commands)
    }
}
