/*
 * Tests the MVI base classes with a minimal counter. CountViewModel turns each Increment into a
 * new CountState and sends a Reached command when the count reaches two. CountActivity registers
 * that view model and records every state and command it is handed. Each test dispatches actions,
 * idles the main looper so the view model's work and the delivery run, and then checks the
 * recorded lists, once with the activity started and once with it stopped.
 */
package com.aa.swipe.mvi

import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import com.aa.swipe.R
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mvi.view.MviActivity
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class CountState(val count: Int) : MviState()

object Increment : MviAction()

object Unknown : MviAction()

class Reached(val count: Int) : MviCommand()

/**
 * Starts at count 0, and handleAction ignores every action but Increment. The command fires only
 * when the new count equals 2, which is on the second Increment (0 to 1 to 2).
 */
class CountViewModel : MviViewModel<CountState>(CountState(0)) {
    override suspend fun handleAction(action: MviAction) {
        if (action == Increment) {
            setState(CountState(state.value.count + 1))
            if (state.value.count == 2) sendCommand(Reached(2))
        }
    }
}

class CountActivity : MviActivity() {
    /**
     * viewModels() creates it lazily, on first access.
     */
    val viewModel: CountViewModel by viewModels()
    val states = mutableListOf<Int>()
    val commands = mutableListOf<MviCommand>()

    /**
     * Hands this view model to MviActivity, whose delivery feeds the two handlers below.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so it is in place when the base activity builds
        // its window.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun handleState(state: MviState) {
        states += (state as CountState).count
    }

    override fun handleCommand(command: MviCommand) {
        commands += command
    }
}

/**
 * The MVI base the screens rest on: an activity gets its component from the application and its view
 * model from the component's factory; actions reach the view model, its states and commands reach the
 * activity while it is started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class MviBaseTest {

    @Test
    fun actionsChangeStateAndSendCommandsToTheStartedActivity() {
        val activity = Robolectric.buildActivity(CountActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The initial state is delivered once on start, before any action.
        assertEquals(listOf(0), activity.states)

        activity.viewModel.dispatch(Increment)
        activity.viewModel.dispatch(Unknown)
        activity.viewModel.dispatch(Increment)
        shadowOf(Looper.getMainLooper()).idle()

        // Three dispatches give only two new states, because Unknown produced none: the list reads
        // 0, 1, 2.
        assertEquals(listOf(0, 1, 2), activity.states)
        assertEquals(2, (activity.commands.single() as Reached).count)
    }

    @Test
    fun commandsSentWhileStoppedArriveOnNextStart() {
        val controller = Robolectric.buildActivity(CountActivity::class.java).setup()
        val activity = controller.get()
        // Stopping the activity first means the states and the Reached command are produced while
        // the activity is not started.
        controller.pause().stop()
        activity.viewModel.dispatch(Increment)
        activity.viewModel.dispatch(Increment)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.commands.isEmpty())

        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        // The command is held until the next start and then delivered once, and the latest state
        // arrives too, so the last recorded count is 2.
        assertEquals(2, (activity.commands.single() as Reached).count)
        assertEquals(2, activity.states.last())
    }
}
