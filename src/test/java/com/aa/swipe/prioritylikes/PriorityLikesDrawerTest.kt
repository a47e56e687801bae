/*
 * Checks that each drawer action dispatched to the view model becomes its command, in dispatch
 * order. It does this by collecting the command flow on a main scope and idling the main looper
 * once.
 */
package com.aa.swipe.prioritylikes

import android.os.Looper
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerAction
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerCommand
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Priority likes drawer: unlocking opens the rate card; closing or buying closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriorityLikesDrawerTest {
    @Test
    fun drawerTapsBecomeCommands() {
        val viewModel = PriorityLikesDrawerViewModel()
        val commands = mutableListOf<MviCommand>()
        val scope = MainScope()
        viewModel.commands.onEach { commands += it }.launchIn(scope)

        // Unlock maps to LaunchRateCard, while both the purchase and the close tap map to Close,
        // so the expected list holds Close twice.
        viewModel.dispatch(PriorityLikesDrawerAction.UnlockTierTapped)
        viewModel.dispatch(PriorityLikesDrawerAction.TierPurchased)
        viewModel.dispatch(PriorityLikesDrawerAction.CloseTapped)
        // The collector runs on the main looper, so the commands reach the list only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(PriorityLikesDrawerCommand.LaunchRateCard, PriorityLikesDrawerCommand.Close, PriorityLikesDrawerCommand.Close),
            commands,
        )
        // Stops the collection started above.
        scope.cancel()
    }
}
