/*
 * Hosts Compose-based onboarding steps in a Robolectric PremiumHostActivity, backed by a local
 * Backend and the app's singletons, with a registered account signed in during setUp. show gets
 * the activity's CreateUserViewModel, collects its commands and then adds the step, as in the
 * other step tests. ComposeNodes finds and taps nodes by their displayed text. type walks the
 * Compose semantics trees to enter text. The occupation test runs twice on one account: first it
 * saves a typed value, then it skips, and it checks that the backend still holds the first value
 * afterwards.
 */
package com.aa.swipe.createuser

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import com.aa.swipe.ComposeNodes
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.captureoccupation.view.CaptureOccupationFragment
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.welcome.view.WelcomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
 * Onboarding step screens hosted in an app screen, as CreateUserActivity shows them, with the
 * activity's flow view model (CreateUserViewModel): the welcome step records the accepted rules and moves
 * the flow on; the occupation step saves the typed occupation with the backend and moves on, and skip moves
 * on without saving.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class StepScreensTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    /**
     * Set in setUp; tests read this account's stored data straight from the backend.
     */
    private lateinit var userId: String
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // The account is created already registered, so no step in these tests has to register it.
        userId = backend.accounts.create("+15550006161").apply { registered = true }.userId
        // The current id is replaced only after the provider has first reported a valid one; then
        // the token for this account is refreshed.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /** Shows [step] in an app screen; returns the screen's flow commands as they arrive. */
    private fun show(step: Fragment): Pair<PremiumHostActivity, List<MviCommand>> {
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val flow = ViewModelProvider(activity)[CreateUserViewModel::class.java]
        val commands = mutableListOf<MviCommand>()
        // Each call to show adds a collector to the same scope, so the occupation test has two
        // running, each filling its own list; tearDown cancels them all.
        scope.launch { flow.commands.collect { commands += it } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to commands
    }

    /**
     * The decor view is read again on every call rather than cached.
     */
    private fun root(activity: PremiumHostActivity): View = activity.window.decorView

    /** Types [text] into the first text field on screen. */
    private fun type(view: View, text: String) {
        // Collects each Compose host view in the tree; the search stops at a ViewRootForTest and
        // does not look inside it.
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Preorder list of a semantics node and all of its descendants.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Searches the unmerged tree, so every node appears as declared rather than folded into
        // its parent.
        val field = roots(view).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The action is nullable; when it is null, ?. skips the call and nothing is typed.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        // Lets recomposition from the new text run before the test taps continue.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun welcomeStepRecordsTheAcceptedRulesAndEndsTheFlow() {
        val (activity, commands) = show(WelcomeFragment())
        val context = RuntimeEnvironment.getApplication()
        // The screen counts as shown once the text of R.string.job_post_create_title appears.
        ComposeNodes.waitFor({ root(activity) }, context.getString(R.string.job_post_create_title))
        // Precondition: the flag starts unset, so the later assertTrue proves the tap set it.
        assertFalse(app.userPreferenceStore.isWelcomeRulesAccepted)

        // Taps the node that shows the button's text.
        ComposeNodes.click(root(activity), context.getString(R.string.bg_ocm_welcome_button_cta))

        // The welcome step is the flow's last: moving on ends onboarding.
        await("flow ended") { commands.any { it is CreateUserCommand.End } }
        assertTrue(app.userPreferenceStore.isWelcomeRulesAccepted)
    }

    @Test
    fun occupationStepSavesTheTypedOccupationAndSkipSavesNothing() {
        val context = RuntimeEnvironment.getApplication()
        val continueText = context.getString(R.string.str_common_btn_continue)
        val (activity, commands) = show(CaptureOccupationFragment())
        ComposeNodes.waitFor({ root(activity) }, context.getString(R.string.str_onboarding_occupation_capture_title))

        type(root(activity), "Nurse")
        ComposeNodes.click(root(activity), continueText)

        await("flow moved on") { commands.any { it is CreateUserCommand.End } }
        // The cast and !! fail if the account or its essays map is missing; the typed value is
        // read under key 204.
        val essays = backend.accounts.account(userId)!!.data["essays"] as Map<*, *>
        assertEquals("Nurse", essays[204])

        // A new activity has a new view model and a new command list, so the End from the first
        // run cannot satisfy the next wait.
        val (again, againCommands) = show(CaptureOccupationFragment())
        // Waits for the continue text as the sign that the second screen is up.
        ComposeNodes.waitFor({ root(again) }, continueText)
        ComposeNodes.click(root(again), context.getString(R.string.str_onboarding_intro_skip_button))
        await("skipped") { againCommands.any { it is CreateUserCommand.End } }
        // After skipping, the value under key 204 is still the one saved in the first run.
        assertEquals("Nurse", (backend.accounts.account(userId)!!.data["essays"] as Map<*, *>)[204])
    }
}
