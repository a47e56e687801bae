/*
 * setUp builds a SignedInRig, takes the SurveyViewModel from the app's own view-model provider
 * map, and collects its commands into a list on the main dispatcher. It then inflates and binds
 * the full survey dialog to that view model and displays one survey. idle drains the main looper
 * and then re-runs bindings. waitFor repeats that until a condition holds or ten seconds pass,
 * because commands and backend analytics arrive asynchronously. Tests tap the dialog's buttons and
 * check the collected commands and the rig's analytics endpoint.
 */
package com.elvodex.interstitial

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.AnalyticsEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.elvodex.databinding.SurveyFullDialogBinding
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The survey interstitial: the full survey dialog's layout and binding with the app's SurveyViewModel.
 * The survey shows its texts; taking its call to action reports the entry to the backend's interstitial
 * events and opens the survey link tagged with the user's signed tracking content; closing it reports the
 * dismissal and closes. With the remote CTA switch off, the link still opens but no entry is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SurveyInterstitialTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: SurveyViewModel
    private lateinit var binding: SurveyFullDialogBinding
    /**
     * Filled in arrival order by the collector started in setUp, so tests can assert on the
     * single, first or last command.
     */
    private val commands = mutableListOf<MviCommand>()
    private val survey = SurveyContest(
        id = "s1", header = "Tell us about you", subtext = "Two minutes", ctaText = "Start", ctaURL = "https://survey.example/s1",
        ctaType = "survey",
    )

    @Before
    fun setUp() {
        // ConfigManager is initialised before the rig and the view model are created.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        // Fills the map with the app's view-model providers keyed by class. getValue throws if
        // SurveyViewModel is not among them.
        rig.app.putViewModelProviders(providers, SavedStateHandle())
        vm = providers.getValue(SurveyViewModel::class.java).get() as SurveyViewModel
        // The collector runs on the main dispatcher, which under Robolectric only advances when
        // idle drains the looper.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The activity is wrapped in AppTheme, so theme attributes used by the layout resolve
        // during inflation.
        val root = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.survey_full_dialog, null, false)
        binding = SurveyFullDialogBinding(AppBindingComponent(rig.app.appConfiguration, activity), root)
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
        // The view model is bound before the survey is displayed, so the following idle pushes the
        // survey's texts into the views.
        vm.displaySurvey(survey)
        idle()
    }

    @After
    fun tearDown() {
        // Resets the CTA switch that the first test turns on, so the other test runs with it off.
        FeatureFlags.update(mapOf("surveyContestCTA" to false))
        rig.close()
    }

    private fun idle() {
        // The looper runs first, so state updates posted by the view model are applied before
        // bindings push them to the views.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Each round checks the condition, then idles and sleeps 20 ms. After 10 s, check throws
        // with the awaited thing named.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Keeps only calls to the interstitialevents endpoint, as pairs of actionType and name, in the
     * order the backend received them.
     */
    private fun interstitialEvents() =
        rig.area<AnalyticsEndpoints>().received.filter { it.endpoint == "interstitialevents" }.map { it.event["actionType"] to it.event["name"] }

    @Test
    fun takingTheSurveyReportsItAndOpensTheTaggedLink() {
        // The switch is turned on before the tap, so taking the CTA reports an entry.
        FeatureFlags.update(mapOf("surveyContestCTA" to true))
        assertEquals("Tell us about you", binding.textView12.text.toString())
        assertEquals("Start", binding.button2.text.toString())

        binding.button2.performClick()
        waitFor("the link") { commands.any { it is SurveyInterstitialCommand.LaunchBrowser } }

        // single() also asserts that the link is the only command emitted so far.
        val uri = (commands.single() as SurveyInterstitialCommand.LaunchBrowser).uri
        assertEquals("survey.example", uri.host)
        // utmContent must equal the signature of the lowercased user id together with the link's
        // host.
        assertEquals(ApiSecurity2.sign(rig.account.userId.lowercase(), "survey.example"), uri.getQueryParameter("utmContent"))
        waitFor("the entry event") { interstitialEvents().isNotEmpty() }
        assertEquals(listOf("CLICKED" to "s1"), interstitialEvents())
    }

    @Test
    fun closingReportsTheDismissalAndWithTheSwitchOffNoEntry() {
        // The CTA switch is off here, yet the link still opens.
        binding.button2.performClick()
        waitFor("the link") { commands.any { it is SurveyInterstitialCommand.LaunchBrowser } }

        binding.surveyNegativeBtn.performClick()
        // The Dismiss command and the backend event arrive independently, so both are awaited
        // together.
        waitFor("the dismissal") { SurveyInterstitialCommand.Dismiss in commands && interstitialEvents().isNotEmpty() }
        // Only the dismissal is reported: with the switch off, the CTA tap earlier sent no CLICKED
        // event.
        assertEquals(listOf("DISMISSED" to "s1"), interstitialEvents())
        assertTrue(commands.last() == SurveyInterstitialCommand.Dismiss)
    }
}
