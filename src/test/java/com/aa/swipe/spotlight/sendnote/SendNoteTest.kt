/*
 * Tests the send-note view model bound to its real layout without launching the activity. setUp
 * initializes ConfigManager, opens a SignedInRig and takes SendNoteViewModel from the providers
 * the rig's app registers. It records every command the view model emits, then inflates
 * send_note_v2 in a plain activity and binds it. Tests move the main looper by hand through idle
 * and waitFor. They then check the views, the recorded commands and the backend's endpoint areas.
 */
package com.aa.swipe.spotlight.sendnote

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.NotesEndpoints
import backend.PremiumEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.spotlight.sendnote.model.SendNoteCommand
import com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel
import com.elvodex.databinding.SendNoteBinding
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Send a note: the send-note screen's binding with the app's own view model: the receiver's name
 * shows, the typed note is sent and paid from the notes balance the backend holds, and the screen is told
 * to close with success. With no notes left the backend refuses and the screen shows its error; an empty
 * note keeps the send button off. (The activity itself opens once the app's binding mapper builds.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendNoteTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: SendNoteViewModel
    private lateinit var binding: SendNoteBinding
    /**
     * Filled by a collector on Dispatchers.Main, so new commands land only as the main looper
     * runs.
     */
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        // putViewModelProviders fills this map keyed by view model class. getValue throws if
        // SendNoteViewModel is missing, and get() builds the instance.
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        rig.app.putViewModelProviders(providers, SavedStateHandle())
        vm = providers.getValue(SendNoteViewModel::class.java).get() as SendNoteViewModel
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The theme wrapper makes the layout's theme attributes resolve. The root is inflated
        // without a parent and attached by setContentView below.
        val root = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.send_note_v2, null, false)
        binding = SendNoteBinding(AppBindingComponent(rig.app.appConfiguration, activity), root)
        // A lifecycle owner lets the binding observe the view model's live data, so views update
        // when it changes.
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Runs all queued main-looper tasks, then flushes bindings, so views and commands reflect work
     * that has finished.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    /**
     * Polls for up to 10,000 ms, idling the looper and sleeping 20 ms per round, so background
     * requests can complete. check throws IllegalStateException naming the command on timeout.
     */
    private fun waitFor(command: MviCommand) {
        val deadline = System.currentTimeMillis() + 10_000
        while (command !in commands) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $command" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * A registered member named Alice, created fresh on each call.
     */
    private fun alice() = rig.backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId

    @Test
    fun noteIsPaidFromTheBalanceAndSent() {
        val alice = alice()
        // One note in the balance, so the send is paid and leaves 0.
        rig.area<PremiumEndpoints>().member(rig.account.userId).notes = 1
        vm.setUser(runBlocking { rig.app.profileRepository.fetchUser(alice).data!! })
        idle()
        assertEquals("Alice", binding.name.text.toString())
        // The button stays off while the note is empty.
        assertFalse(binding.cta.isEnabled)

        binding.message.setText("Loved your profile")
        idle()
        assertTrue(binding.cta.isEnabled)
        binding.cta.performClick()
        // Returns once ExitOnSuccess is among the recorded commands.
        waitFor(SendNoteCommand.ExitOnSuccess)

        // StartSuccessAnimation must be the first command, ahead of the exit.
        assertEquals(SendNoteCommand.StartSuccessAnimation, commands.first())
        assertEquals("Loved your profile", rig.area<NotesEndpoints>().received.getValue(alice).single()["message"])
        assertEquals(0, rig.area<PremiumEndpoints>().member(rig.account.userId).notes)
    }

    @Test
    fun withoutNotesLeftTheNoteIsRefused() {
        val alice = alice()
        vm.setUser(runBlocking { rig.app.profileRepository.fetchUser(alice).data!! })
        // Sets the note straight on the view model instead of typing it into the view.
        vm.message.value = "Hi"
        idle()
        binding.cta.performClick()
        // With no balance set, the refusal surfaces as ExitOnError.
        waitFor(SendNoteCommand.ExitOnError)
        // Passes whether Alice has no entry or an empty one.
        assertTrue(rig.area<NotesEndpoints>().received[alice].isNullOrEmpty())
    }
}
