/*
 * Drives EditProfileJalsaVexViewModel against a signed-in rig whose account holds one essay. It
 * loads the user's own profile from the profile repository and binds edit profile's written prompt
 * card to the first and to the second prompt slot. The answered slot shows its prompt title and
 * answer, and a tap sends an edit command with its id. The empty slot shows the invitation text,
 * hides one child view and sends a prompt-choice command. Replace-or-delete on the empty slot
 * sends nothing. Commands are gathered on the main dispatcher, so the tests wait or idle before
 * checking them.
 */
package app.jalsavex

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexAction
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexCommand
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexState
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.waitFor
import com.elvodex.databinding.WrittenPromptBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Written prompts on edit profile: the own profile from the backend carries the answered prompt;
 * edit profile's prompt cards (layout select_prompt_written and its binding) show it and an empty slot's
 * invitation; tapping the answered card opens it for editing, the empty one opens the prompt choice, and
 * replace-or-delete on an empty slot does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditProfileWrittenPromptsTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: EditProfileJalsaVexViewModel
    private val commands = mutableListOf<MviCommand>()
    private val resources get() = RuntimeEnvironment.getApplication().resources

    @Before
    fun setUp() {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        // Essay 301 with this text becomes the first written prompt; its id comes back in the edit
        // command checked below.
        rig.account.data["essays"] = mutableMapOf<Any, Any>(301 to "Coffee at sunrise")
        vm = EditProfileJalsaVexViewModel(rig.app.profileRepository, rig.app.eventTrackingManager)
        // Collects every command into the list on the main dispatcher, so a command is seen only
        // once the main looper has run.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        // The !! makes setUp fail at once if the load returned no data.
        val user = runBlocking { rig.app.profileRepository.loadSelfUser(true).data!! }
        vm.initialize(resources, user.userPrompts)
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Inflates a fresh card in a new activity under AppTheme and sets the view model, the prompt
     * and both actions. It then executes the pending bindings, so the views hold their text and
     * click handling on return.
     */
    private fun card(prompt: EditUserPrompt?, tap: EditProfileJalsaVexAction): WrittenPromptBinding {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.select_prompt_written, null, false)
        val binding = WrittenPromptBinding(AppBindingComponent(), root)
        binding.setEditProfileJalsaVexViewModel(vm)
        binding.setEditUserPrompt(prompt)
        binding.setOnWrittenPromptTapped(tap)
        // Every card gets slot two's replace-or-delete action; these tests never tap it.
        binding.setOnReplaceOrDeletePromptTapped(EditProfileJalsaVexAction.OnReplaceOrDeletePromptTwo)
        activity.setContentView(root)
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun answeredAndEmptySlots_showAndOpenTheirScreens() {
        val state = vm.state.value as EditProfileJalsaVexState.JalsaVexLoaded
        assertEquals(View.VISIBLE, state.jalsaVexLayoutVisibility)

        val answered = card(state.userPromptOne, EditProfileJalsaVexAction.OnWrittenPromptOneTapped)
        assertEquals("My simple pleasures", answered.selectAPrompt.text.toString())
        // Child 2 of the card's root holds the answer text.
        assertEquals("Coffee at sunrise", ((answered.root as ViewGroup).getChildAt(2) as TextView).text.toString())
        answered.writtenPromptContainer.performClick()
        // The click's command reaches the list through the main-dispatcher collector, so the test
        // waits for it.
        waitFor("the edit command") { commands.isNotEmpty() }
        assertEquals(301, (commands.single() as EditProfileJalsaVexCommand.EditExistingPromptResponse).editUserPrompt.editUserPromptId)

        val empty = card(state.userPromptTwo, EditProfileJalsaVexAction.OnWrittenPromptTwoTapped)
        assertEquals(resources.getString(R.string.share_more_about_you), ((empty.root as ViewGroup).getChildAt(2) as TextView).text.toString())
        // Child 4 is hidden when the slot has no answer.
        assertEquals(View.GONE, (empty.root as ViewGroup).getChildAt(4).visibility)
        empty.writtenPromptContainer.performClick()
        waitFor("the choice command") { commands.size == 2 }
        // Index 1, because the first click's command stays in the list.
        assertEquals(1, (commands[1] as EditProfileJalsaVexCommand.GoToSelectPrompt).displayOrder)
    }

    @Test
    fun replaceOrDeleteOnAnEmptySlot_doesNothing() {
        vm.dispatch(EditProfileJalsaVexAction.OnReplaceOrDeletePromptTwo)
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeping and idling again gives any command produced off the main thread time to reach
        // the collector before the empty check.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(commands.isEmpty())
    }
}
