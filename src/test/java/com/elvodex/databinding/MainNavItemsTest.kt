/*
 * Robolectric tests of main-screen parts built against the app's singleton component: a spotlight
 * nav item binding driven by a NavViewModel, a GenericTooltip placed under an anchor, the TikTok
 * tooltip view model's click handling, and nav counts loaded from a local Backend. Each test pumps
 * the main looper with ShadowLooper, and where a binding is involved also calls
 * executePendingBindings, so that posted work and bound values reach the views before it asserts.
 * Background work is awaited by polling with short sleeps. Singletons are read through the
 * generated component, so assertions compare against the same instances the app code received.
 */
package com.elvodex.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.option.NavOption3
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.counts.model.Counts
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.tiktok.repo.TikTokRepo
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipAction
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipCommand
import com.aa.swipe.tiktok.tooltip.viewmodel.TikTokTooltipViewModel
import com.aa.swipe.ui.GenericTooltip
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.SettingType

/** Main screen parts that build: the spotlight nav item, the app-bar tooltip and the profile tooltip's rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
class MainNavItemsTest {
    /**
     * Recomputed on every access from the application Robolectric built for the current test. The
     * casts fail if that application is not a StartupTestApplication or its component is not a
     * SingletonC.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as StartupTestApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    /**
     * Minimal nav option for ChatOption, with an empty fragment and a bare view, so the registry
     * in the first test holds this one option only.
     */
    class ChatTab : NavOption3(NavOption.ChatOption, 0, "chat") {
        override fun createFragment(): Fragment = Fragment()
        override fun <T> createView(context: T, root: ViewGroup, navViewModel: NavViewModel): View
            where T : Context, T : LifecycleOwner = View(context)
    }

    /**
     * Every countsFlow call returns a new flow holding default Counts, and refresh and
     * updateCounts do nothing, so counts in the first test never change.
     */
    private val counts = object : CountsProvider {
        override fun countsFlow(): StateFlow<Counts> = MutableStateFlow(Counts())
        override fun refresh() {}
        override fun updateCounts(update: (Counts) -> Counts) {}
    }

    @Test
    fun spotlightItemTapSelectsTheChatTab() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // binding's lifecycle owner.
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        // Inflated with no parent and not attached, so the tree belongs only to the binding built
        // on the next line.
        val root = LayoutInflater.from(screen).inflate(R.layout.nav_item_spotlight, null, false)
        val binding = NavSpotlightBindingImpl(AppBindingComponent(AppConfiguration(), screen), root)
        // The badge view is a Hilt-style view: the app's component gave it the notes spotlight state.
        assertSame(singletons.notesSpotlightState, binding.spotlightBadge.notesSpotlightConfigRepository)

        val nav = NavViewModel(DefaultNavOptionRegistry(listOf(ChatTab())), counts)
        binding.navViewModel = nav
        // Without a lifecycle owner, the binding would not observe the view model's state, and
        // selection changes would never reach the views.
        binding.lifecycleOwner = screen
        binding.executePendingBindings()
        // Before any tap no option is selected, so the item is not selected and the spotlight
        // badge stays GONE.
        assertFalse(binding.navSwipe.isSelected)
        assertEquals(View.GONE, binding.spotlightBadge.visibility)

        (root as ViewGroup).getChildAt(0).performClick()
        // The tap on the item's first child posts its handling, so the looper is idled before
        // bindings are re-run.
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        // The tap must select ChatOption in the view model and also mark the item selected and
        // show the badge.
        assertTrue(nav.isOptionSelected(NavOption.ChatOption))
        assertTrue(binding.navSwipe.isSelected)
        assertEquals(View.VISIBLE, binding.spotlightBadge.visibility)
    }

    @Test
    fun tooltipShowsBelowItsAnchorThenHides() {
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val tooltip = GenericTooltip(screen)
        val anchor = View(screen)
        // The anchor and tooltip share one FrameLayout, so showBelow has an anchor in the same
        // laid-out hierarchy to position against.
        screen.setContentView(android.widget.FrameLayout(screen).apply { addView(anchor); addView(tooltip) })
        var tapped = false
        // Shown for 3000 ms with the alert style. The lambda records that the tooltip's tap
        // callback ran.
        tooltip.showBelow("Try it", 3000, anchor, R.style.tooltip_alert_style) { tapped = true }
        assertEquals(View.VISIBLE, tooltip.visibility)
        assertEquals("Try it", tooltip.findViewById<TextView>(R.id.message)!!.text.toString())
        // Runs the work showBelow posted, so the click handler is in place before the tap.
        ShadowLooper.idleMainLooper()
        tooltip.performClick()
        assertTrue(tapped)
        // Advancing the clock by 3500 ms passes the 3000 ms duration given to showBelow, so the
        // scheduled hide has run.
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, tooltip.visibility)
    }

    @Test
    fun profileTooltipTapIsCountedAndHidesIt() {
        // The user id is set first, so the shown count is stored under this user's settings.
        singletons.userIdProvider.setUserId("tooltip-user")
        val vm = TikTokTooltipViewModel(EventTrackingManager(singletons.eventTrackingManager), singletons.userSettingsManager, TikTokRepo())
        // The click is dispatched before anyone collects commands, so the test passes only if the
        // view model keeps the command for a later collector.
        vm.dispatch(TikTokTooltipAction.TooltipClicked)
        var command: MviCommand? = null
        // MainScope runs on the main dispatcher, which under Robolectric advances only when the
        // main looper is idled, hence the loop below.
        val scope = MainScope()
        scope.launch { command = vm.commands.first() }
        // At most 100 rounds of idling plus a 50 ms sleep, about 5 s in all, stopping once a
        // command has arrived.
        repeat(100) { if (command == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        // Cancelling stops the collector if no command ever came, so it does not outlive the test.
        scope.cancel()
        assertSame(TikTokTooltipCommand.HideEffect, command)
        assertEquals(View.GONE, vm.state.value.toolTipVisibility)
        // The show is counted in the user's settings (written on the IO dispatcher).
        var stored: String? = null
        // Up to 100 reads. Until the IO write lands, fetchSetting yields no value, the elvis
        // branch sleeps 50 ms and yields null, and the next round tries again.
        repeat(100) {
            if (stored == null) {
                stored = runBlocking { singletons.userSettingsManager.fetchSetting(SettingType.TikTokTooltipShownCount) }?.value
                    ?: run { Thread.sleep(50); null }
            }
        }
        assertEquals("1", stored)
    }

    @Test
    fun navCountsLoadFromTheBackend() {
        // The backend is started before its URL is published through the system property, and the
        // finally block below undoes both even when an assertion fails.
        val backend = Backend().start()
        try {
            System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
            // Three registered accounts: the member under test, one who liked that member, and one
            // matched with the member.
            val me = backend.accounts.create("+15550004444").apply { registered = true }
            val fan = backend.accounts.create("+15550004445").apply { registered = true }
            val match = backend.accounts.create("+15550004446").apply { registered = true }
            val swipe = backend.areas.filterIsInstance<SwipeEndpoints>().first()
            // The fan's decision on the member is a like, which should account for one of the
            // expected counts.
            swipe.decisions[fan.userId] = mutableMapOf(me.userId to "like")
            swipe.matches.add(setOf(me.userId, match.userId))
            // One message from the match in their shared conversation.
            swipe.messages[setOf(me.userId, match.userId)] = mutableListOf(mapOf("from" to match.userId, "message" to "hi"))
            runBlocking {
                // Waits until the provider holds a valid id before switching it to the member,
                // then gives the token manager a token the backend issued for that member.
                singletons.userIdProvider.currentUserId.first { it.isValid }
                singletons.userIdProvider.setUserId(me.userId)
                singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me.userId)))
            }

            // ConfigManager is initialised before the activity is built, so the activity's startup
            // finds a configuration.
            ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
            // The main screen's nav view model, as the app's view-model factory makes it, over the app's counts.
            val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
            // Fetched through the activity's ViewModelProvider, so it is the instance the app's
            // factory creates for the main screen, not one built by hand.
            val nav = ViewModelProvider(screen)[NavViewModel::class.java]
            nav.refreshCounts()
            // Polls up to 100 times, 50 ms apart, until swly is non-zero, meaning the load from
            // the backend has landed.
            repeat(100) { if (nav.counts.value.swly == 0) Thread.sleep(50) }
            assertEquals(Counts(count = 1, newActivityCount = 1, conversationsCount = 1, swly = 1), nav.counts.value)
            assertEquals("1", nav.counts.value.badgeText)
            // A local change (a conversation read) shows at once, before the next load.
            nav.offsetCounts(-1)
            assertEquals("", singletons.countsProvider.countsFlow().value.badgeText)
        } finally {
            System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
