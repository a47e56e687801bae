/*
 * Tests SelectPromptViewModel against a signed-in rig. Each test calls loadSelectPrompts with the
 * ids the user has already answered and waits until the state is SelectPromptLoaded. It then
 * checks which prompt ids remain, dispatches one action and expects exactly one command in the
 * collected list. The two id assertions together show that the rig's backend offers 301, 302 and
 * 303, in that order.
 */
package com.aa.swipe.prompts

import com.aa.swipe.account.SignedInRig
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.model.SelectPromptCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pick a written prompt: the prompt list comes from the backend without the prompts the user has
 * already answered; picking one leads to the answer screen. When every prompt is answered the list is
 * empty, and closing the list leaves without picking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectPromptTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: SelectPromptViewModel
    /**
     * Collects every command the view model emits during a test; the assertions use single(), so a
     * second command fails the test.
     */
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        rig = SignedInRig()
        vm = SelectPromptViewModel(rig.app.profileRepository, rig.app.eventTrackingManager)
        // Collection starts here, before any test loads or dispatches, so the collector is already
        // running when the tests trigger commands.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Only the second argument of this prompt is set; the other arguments are null.
     */
    private fun newPrompt() = EditUserPrompt(null, 1, null, null, null)

    @Test
    fun answeredPromptsAreLeftOutAndPickingOneOpensTheAnswer() {
        // With 301 answered, only 302 and 303 stay in the list.
        vm.loadSelectPrompts(newPrompt(), listOf(301), true, "Prompts")
        waitFor("the prompts") { vm.state.value is SelectPromptState.SelectPromptLoaded }
        val prompts = vm.state.value.promptsItems
        assertEquals(listOf(302, 303), prompts.map { it.id })

        // The first remaining prompt is 302, so the command below must carry id 302.
        vm.dispatch(SelectPromptAction.PromptSelected(prompts.first()))
        waitFor("the command") { commands.isNotEmpty() }
        assertEquals(302, (commands.single() as SelectPromptCommand.GoToWritePromptCommand).prompt.id)
    }

    @Test
    fun everyPromptAnswered_leavesNothingToPick() {
        // All three offered ids are answered, so promptsItems comes back empty.
        vm.loadSelectPrompts(newPrompt(), listOf(301, 302, 303), true, "Prompts")
        waitFor("the prompts") { vm.state.value is SelectPromptState.SelectPromptLoaded }
        assertEquals(emptyList<Any>(), vm.state.value.promptsItems)
        // Closes without selecting anything; the only command expected is CloseCommand.
        vm.dispatch(SelectPromptAction.CloseAction)
        waitFor("the command") { commands.isNotEmpty() }
        assertEquals(SelectPromptCommand.CloseCommand, commands.single())
    }
}
