/*
 * Drives the message moderation view model through three consent rounds under Robolectric. Each
 * round starts a check, dispatches the member's answer, idles the main looper and compares the
 * commands the view model emitted. A collector that starts when the view model is built appends
 * every command to a shared list, which the test clears between rounds. The third round passes
 * only if the agreement from the second round is kept.
 */
package com.aa.swipe.messagemoderation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.blocked.BlockedActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.messagemoderation.model.MessageModerationAction
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.splash.ShadowProviderInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A first message to a match rests on it: the member is asked once for consent to message
 * moderation; declining sends nothing, agreeing sends now and is not asked again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class MessageModerationConsentTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in each test.
     */
    private val commands = mutableListOf<MviCommand>()

    private fun viewModel(): MessageModerationViewModel {
        // The activity serves only as the owner of the view model; setup() takes it to resumed so
        // the provider can scope a view model to it.
        val activity = Robolectric.buildActivity(BlockedActivity::class.java, BlockedActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        // The collector runs on Dispatchers.Main, which here is the main looper, so commands reach
        // the list only when idle() runs.
        return ViewModelProvider(activity)[MessageModerationViewModel::class.java].also { vm ->
            vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        }
    }

    /**
     * Runs queued main-looper work, including the view model's coroutines and the collector,
     * before each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun declining_sendsNothing_agreeing_isRememberedForTheNextMessage() {
        val vm = viewModel()
        vm.checkModerationConsents()
        vm.dispatch(MessageModerationAction.DisagreeTapped())
        idle()
        assertEquals(listOf(MessageModerationCommand.Show, MessageModerationCommand.Done(false)), commands)

        commands.clear()
        vm.checkModerationConsents()
        vm.dispatch(MessageModerationAction.AgreeTapped())
        idle()
        assertEquals(listOf(MessageModerationCommand.Show, MessageModerationCommand.Done(true)), commands)

        commands.clear()
        vm.checkModerationConsents()
        idle()
        // No Show this time: the consent from the round before is reused, so the check ends with
        // Done(true) at once.
        assertEquals(listOf<MviCommand>(MessageModerationCommand.Done(true)), commands)
    }
}
