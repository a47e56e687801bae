/*
 * Drives the boost selection sheet against a backend started fresh for each test. setUp points the
 * app's network config at that backend, then signs a registered account in by setting its user id
 * and handing over a token the backend issued. Each test seeds the member's boost balance on the
 * backend, and openSheet refreshes member info so the sheet starts from that balance. waitUntil
 * pumps the main looper while polling. The checks then read both sides: the backend's balance and
 * the app's member manager.
 */
package com.aa.swipe.boost

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import app.network.config.NetworkConfig
import com.aa.swipe.ComposeNodes
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.BoostSource
import com.aa.swipe.user.BoostTimerViewModel
import com.elvodex.databinding.BoostActiveBinding
import bindings.AppBindingComponent
import android.view.LayoutInflater
import kotlinx.coroutines.flow.first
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
 * The member opens the boost sheet, picks a boost and it is activated from the balance the
 * backend holds (the boost then counts down); with no boosts, picking one opens the boost rate card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class BoostSelectionTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // The property carries the backend's URL to the app's network config, and tearDown clears
        // it again once the backend is stopped.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550004444").apply { registered = true }.userId
        // Blocks until the provider first reports a valid id, and only then replaces it with the
        // test account's id. The token the backend issues for that id then goes to the token
        // manager.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Reads this user's member record from the first PremiumEndpoints area. Tests set its boosts
     * before the sheet opens and read them again afterwards to see what was spent.
     */
    private fun member() = backend.areas.filterIsInstance<PremiumEndpoints>().first().member(userId)

    private fun openSheet(): Pair<PremiumHostActivity, BoostSelectionBottomSheet> {
        // Member info is refreshed before the activity and sheet exist, so the sheet starts from
        // the balance the test seeded on the backend.
        runBlocking { app.memberManager.refreshMemberInfoSuspend() }
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val sheet = BoostSelectionBottomSheet.newInstance(BoostSource.MAIN)
        sheet.show(activity.supportFragmentManager, BoostSelectionBottomSheet.TAG)
        // Idling the main looper runs the pending fragment transaction, so the sheet is added and
        // has a view before the caller waits on its content.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms between checks so
     * posted UI work and background results both get to run. It returns silently on timeout, which
     * is why each test asserts its condition again afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pickedPowerBoostIsActivatedFromTheBalanceAndCountsDown() {
        // Two boosts are seeded. Picking the power-boost title takes the balance from 2 to 0, as
        // the assertion below expects.
        member().boosts = 2
        val (activity, sheet) = openSheet()
        val powerBoost = activity.getString(R.string.boost_main_many_boost_title)
        ComposeNodes.waitFor({ sheet.view }, powerBoost)

        ComposeNodes.click(sheet.view!!, powerBoost)
        waitUntil { !sheet.isAdded }

        assertFalse("the sheet closes once the boost is on", sheet.isAdded)
        assertEquals(0, member().boosts)
        assertTrue(app.memberManager.isBoostActive())
        // Samples the remaining time, lets 1.5 s of real time pass, then expects a smaller value.
        // This shows the manager's balances flow keeps updating while the boost runs.
        val first = app.memberManager.balancesFlow.value.boostTimeRemaining
        Thread.sleep(1_500)
        assertTrue("the boost counts down", app.memberManager.balancesFlow.value.boostTimeRemaining < first)
    }

    /** A tap on a boost's row beside its title (on the row's padding) picks that boost too. */
    @Test
    fun aTapBesideTheBoostTitlePicksIt() {
        member().boosts = 2
        val (activity, sheet) = openSheet()
        val powerBoost = activity.getString(R.string.boost_main_many_boost_title)
        ComposeNodes.waitFor({ sheet.view }, powerBoost)

        // Flattens the sheet's view tree depth-first, so the Compose host view (the one
        // implementing ViewRootForTest) can be picked out of it.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val root = views(sheet.view!!).filterIsInstance<ViewRootForTest>().single()
        // The unmerged semantics tree is searched so the title's own Text node is found rather
        // than its merged row; that node's bounds give the tap position.
        val title = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == powerBoost }.boundsInRoot
        // The tap lands 12 dp left of the title's left edge, at its vertical centre. At a density
        // of 2.0 that is 24 px to the left of the text, on the row's padding.
        val x = title.left - 12 * activity.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        // A DOWN and then an UP at the same time and point make one tap, sent straight to the
        // Compose host view.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, title.center.y, 0))
        }
        waitUntil { !sheet.isAdded }

        assertFalse("the sheet closes once the boost is on", sheet.isAdded)
        assertEquals(0, member().boosts)
    }

    @Test
    fun withoutBoostsTheRateCardOpensAndNothingIsSpent() {
        // No balance is seeded in this test.
        val (activity, sheet) = openSheet()
        val oneBoost = activity.getString(R.string.boost_main_one_boost_title)
        ComposeNodes.waitFor({ sheet.view }, oneBoost)

        ComposeNodes.click(sheet.view!!, oneBoost)
        waitUntil { !sheet.isAdded }

        // Takes the intent the sheet started; only the suffix of its class name is checked.
        val next = shadowOf(activity).nextStartedActivity
        assertTrue(next.component!!.className.endsWith("RateCardActivity"))
        assertEquals(0, member().boosts)
        assertFalse(app.memberManager.isBoostActive())
    }

    @Test
    fun activeBoostDialogShowsTheTimeLeft() {
        // This test bypasses the sheet. It starts a boost from a one-boost balance directly
        // through the member manager, then binds the active-boost layout to a timer view model by
        // hand.
        member().boosts = 1
        runBlocking {
            app.memberManager.refreshMemberInfoSuspend()
            // The non-null assertion fails the test if startBoost returns no job, and join waits
            // until the activation has finished.
            app.memberManager.startBoost(BoostSource.MAIN, 1)!!.join()
        }
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val binding = BoostActiveBinding(AppBindingComponent(app.appConfiguration, activity),
            LayoutInflater.from(activity).inflate(R.layout.fragment_boost_active_dialog_fragment, null, false))
        val timer = BoostTimerViewModel(app.memberManager.memberInfo, app.memberManager)
        binding.setMemberInfoViewModel(timer)
        // executePendingBindings applies the view model to the views at once, so the time text can
        // be read right after.
        binding.executePendingBindings()

        assertTrue(timer.isBoostActive)
        val shown = binding.boostTimeDisplayed.text.toString()
        // Accepts 29 or 30 minutes with any seconds; for example "29:59 Premium boost" matches, as
        // does "30:00 Premium boost".
        assertTrue(shown, Regex("(29|30):\\d\\d Premium boost").matches(shown))
    }
}
