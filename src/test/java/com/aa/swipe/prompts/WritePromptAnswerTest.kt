/*
 * Tests the answer screen's real layout and data binding, wired to WritePromptAnswerViewModel.
 * setUp inflates write_prompt_answer under AppTheme, gives the binding the view model with the
 * activity as lifecycle owner, and loads prompt 301. Tests act on the views, then pump the main
 * looper and pending bindings through idle. They check both the commands collected from the view
 * model and the essays map stored in the rig's account data.
 */
package com.aa.swipe.prompts

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptCommand
import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel
import com.elvodex.databinding.WritePromptAnswerBindingImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Answer a written prompt: the answer screen's layout and binding with its view model: the user
 * types an answer and taps Done; the backend stores it as the prompt's essay and the screen is told to
 * return to edit profile. Done with an empty answer sends nothing. (The activity itself opens once the
 * app's binding mapper builds; the binding is inflated here the way the mapper would.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WritePromptAnswerTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: WritePromptAnswerViewModel
    private lateinit var binding: WritePromptAnswerBindingImpl
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        vm = WritePromptAnswerViewModel(rig.app.profileRepository, rig.app.eventTrackingManager)
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Wrapping the activity in AppTheme lets the layout's theme attributes resolve during
        // inflation.
        val root = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.write_prompt_answer, null, false)
        binding = WritePromptAnswerBindingImpl(AppBindingComponent(), root)
        // Without a lifecycle owner, the observable values that the layout's binding expressions
        // read would not refresh the views.
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
        // The fifth argument, 301, is the prompt id; it is also the key the first test expects in
        // the essays map.
        vm.loadPrompt(EditUserPrompt(null, 1, "My simple pleasures", null, 301), true, -1)
        // Runs the queued work and bindings, so the title is already on screen when the tests read
        // it.
        idle()
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Drains the main looper first, so any state changes land in the view model, then executes the
     * pending bindings so the views show that state.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    /**
     * The Done button is the root's second child, so this depends on the child order in the
     * layout.
     */
    private fun done() = (binding.root as ViewGroup).getChildAt(1)

    /**
     * Polls for up to 10 seconds, running idle between checks; when time runs out, check throws
     * with the message naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun typeAnswerAndTapDone_backendStoresIt() {
        assertEquals("My simple pleasures", binding.selectedPromptTitle.text.toString())
        // Done starts disabled after the prompt loads.
        assertFalse(done().isEnabled)

        binding.writePromptsAnswerEt.setText("Coffee at sunrise")
        vm.setDoneEnabled(true) // what the activity's text watcher does for a non-blank answer
        idle()
        assertTrue(done().isEnabled)
        done().performClick()

        // Waits for ReturnToEditProfile anywhere among the collected commands; it does not need to
        // be the only one.
        waitFor("the return command") { WritePromptCommand.ReturnToEditProfile in commands }
        assertEquals("Coffee at sunrise", (rig.account.data["essays"] as Map<*, *>)[301])
    }

    @Test
    fun doneWithEmptyAnswer_sendsNothing() {
        // Enables Done directly, with no text typed, so the click reaches the view model with an
        // empty answer.
        vm.setDoneEnabled(true)
        idle()
        done().performClick()
        idle()
        // A no-op gives nothing to wait for, so the test idles, sleeps 200 ms and idles again
        // before asserting that nothing happened.
        Thread.sleep(200)
        idle()
        assertTrue(commands.isEmpty())
        // The essays key must be missing entirely, not just empty.
        assertNull(rig.account.data["essays"])
    }
}
