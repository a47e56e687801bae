/*
 * Wires the portals screen by hand. The view model comes from the rig's provider map, the layout
 * is inflated and bound through the generated binding, and the view model's command flow is
 * collected into a list. Main-looper work runs only when the test idles it, so every check goes
 * through waitUntil. The test taps close and waits for the Close effect. It then seeds the backend
 * with a member who liked the viewer, loads the portal and reacts to her, checking both the view
 * model's results and the backend's records.
 */
package com.aa.swipe.portals

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.PortalsEndpoints
import backend.SwipeEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.portals.model.PortalsEffect
import com.aa.swipe.portals.viewmodel.PortalsViewModel
import com.elvodex.databinding.PortalsScreenBindingImpl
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
 * Portals screen (activity_portals through PortalsScreenBindingImpl): the close button asks the screen to
 * leave; the current portal loads the other members from the backend, and a like-reaction to a member
 * who already liked the viewer makes a match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortalsTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: PortalsViewModel
    private lateinit var binding: PortalsScreenBindingImpl
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        // This runs before the rig is built, so the app configuration is already initialized when
        // the rig and view model are created.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        // Fills the map with the app's view model providers; the portals view model is then looked
        // up by its class, and getValue throws if it is missing.
        rig.app.putViewModelProviders(providers, SavedStateHandle())
        vm = providers.getValue(PortalsViewModel::class.java).get() as PortalsViewModel
        // The flow is collected on Dispatchers.Main, so commands land in the list only when the
        // main looper is idled.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.activity_portals, null, false)
        binding = PortalsScreenBindingImpl(AppBindingComponent(rig.app.appConfiguration, activity), root)
        // Setting the lifecycle owner lets the binding observe the view model's live data.
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
    }

    @After
    fun tearDown() = rig.close()

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Waits up to ten seconds. Each pass idles the main looper so posted work runs, then
        // sleeps 20 ms so background work can move on.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun closeButtonLeavesAndAReactionToAnAdmirerMatches() {
        // Binds the view model first, so the close button has its click handler when it is
        // clicked.
        binding.executePendingBindings()
        binding.closeButton.performClick()
        waitUntil("Close") { PortalsEffect.Close in commands }

        val alice = rig.backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        // Records in the swipe backend that Alice liked the viewer. The map under Alice's id is
        // created if it is missing, and it is keyed by the viewer's id.
        rig.area<SwipeEndpoints>().decisions.getOrPut(alice) { java.util.concurrent.ConcurrentHashMap() }[rig.account.userId] = "like"
        vm.loadPortal(null)
        waitUntil("the portal") { vm.portalsResponse.value != null }
        // single() also checks that the portal holds exactly one other member.
        val member = vm.portalsResponse.value!!.portal!!.users.single()
        assertEquals("Alice", member.name)

        vm.reactToPortalUser(member, 1)
        waitUntil("the reaction") { vm.portalReactionResults.value != null }
        assertTrue(vm.portalReactionResults.value!!.isMatch)
        // The backend keeps the reaction value 1 for Alice under the viewer's id.
        assertEquals(1, rig.area<PortalsEndpoints>().reactions.getValue(rig.account.userId)[alice])
        assertTrue(rig.area<SwipeEndpoints>().isMatch(alice, rig.account.userId))
    }
}
