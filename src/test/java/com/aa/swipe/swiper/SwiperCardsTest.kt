/*
 * Signs in through SignedInRig, takes the SwiperViewModel from the app's own provider map,
 * collects its commands on the main dispatcher into a shared list, and starts a
 * PremiumHostActivity to inflate views in. `overlay` inflates the single-user layout into that
 * activity and binds it to the view model. Each test loads a user by id, polls with `waitUntil`
 * (which also drives the main looper), forces pending bindings, and checks the card's visibility
 * and the buttons' enabled state. A user the backend does not know makes the view model emit an
 * error, and the card stays hidden.
 */
package com.aa.swipe.swiper

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.AppBindingComponent
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.SwiperOverlayBindingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * On the swiper's cards, through their bindings and the app's own swiper view model: the single
 * profile's card shows once the user loads and its buttons decide and close; an unknown user leaves it hidden with
 * the buttons off. (The photo card is checked by BindingLayoutsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
class SwiperCardsTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: SwiperViewModel
    private lateinit var activity: PremiumHostActivity
    /**
     * The collector adds to this list and `waitUntil` reads it, so both go through the list's
     * lock.
     */
    private val commands = Collections.synchronizedList(mutableListOf<MviCommand>())

    @Before
    fun setUp() {
        // The configuration singleton is given defaults before the rig and the activity are built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        // Fills the map with one provider per ViewModel class, as the app's own wiring does;
        // `getValue` throws if SwiperViewModel has no entry.
        rig.app.putViewModelProviders(providers, SavedStateHandle())
        vm = providers.getValue(SwiperViewModel::class.java).get() as SwiperViewModel
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = rig.close()

    // Hilt-style views (the toast, the note message) take their component from the app screen they are inflated in.
    private fun inflate(layout: Int): View = LayoutInflater.from(activity).inflate(layout, null, false)

    /**
     * Each pass idles the main looper so main-dispatcher coroutines and bindings advance, then
     * sleeps 20 ms to let background work finish; after 10 seconds, `check` throws with the
     * commands seen so far in the message.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; commands: $commands" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The layout is inflated with the activity as its context and set as the activity's content.
     * The activity is the lifecycle owner, so the binding's observed values can update. The final
     * `executePendingBindings` applies the view model's initial state.
     */
    private fun overlay(): SwiperOverlayBindingImpl {
        val root = inflate(R.layout.activity_single_user)
        return SwiperOverlayBindingImpl(AppBindingComponent(rig.app.appConfiguration, activity), root).apply {
            lifecycleOwner = activity
            setViewModel(vm)
            activity.setContentView(root)
            executePendingBindings()
        }
    }

    @Test
    fun singleProfileCardShowsTheUserAndItsButtonsDecideAndClose() {
        // A registered account is created on the rig's backend; only its id is used to load it.
        val alice = rig.backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val binding = overlay()
        assertTrue(binding.userRecycler.layoutManager is LinearLayoutManager)
        // With no user loaded, the like button starts disabled.
        assertFalse(binding.fabYesNew.isEnabled)

        vm.loadSingleUser(alice, null)
        waitUntil { vm.state.value is SwiperState.SingleUserLoaded }
        // Applies the loaded state to the views now instead of on a later frame.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.card.visibility)
        assertTrue(binding.fabNoNew.isEnabled)

        // Pass makes the view model ask for a decision; close then emits `Close`, which is matched
        // by equality in the list.
        binding.fabNoNew.performClick()
        waitUntil { commands.any { it is SwiperCommand.AttemptDecision } }
        binding.closeButton.performClick()
        waitUntil { SwiperCommand.Close in commands }
    }

    @Test
    fun unknownUserLeavesTheCardHiddenAndTheButtonsOff() {
        val binding = overlay()
        // The backend has no account with this id, so loading ends in an `Error` command instead
        // of a loaded state.
        vm.loadSingleUser("no-such-user", null)
        waitUntil { commands.any { it is SwiperCommand.Error } }
        binding.executePendingBindings()
        // After the error, the card is GONE and like stays disabled, as before any load.
        assertEquals(View.GONE, binding.card.visibility)
        assertFalse(binding.fabYesNew.isEnabled)
    }
}
