/*
 * Pins the backend's "today", builds the toasts view model over the app's preference store and
 * streaks repository, and collects every command it emits into `commands` on the main dispatcher.
 * Each test dispatches actions and then waits for an outcome before asserting on the backend's
 * streak status, the collected commands or the view model's state. `FeatureFlags.Streaks` is a
 * process-wide flag, so its value is saved when the test object is built and put back in tearDown.
 */
package com.aa.swipe.streaks

import android.os.Looper
import backend.ProfileSelfEndpoints
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.Streak
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.streaks.toasts.model.StreaksToastsAction
import com.aa.swipe.streaks.toasts.model.StreaksToastsCommand
import com.aa.swipe.streaks.toasts.model.StreaksToastsState
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.waitFor
import features.FeatureFlags
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rewards.RewardType

/**
 * Streaks, the main screen's toasts: when the main screen resumes, the toasts' view model posts
 * the day's app-open streak event, so the backend counts the day; with the streaks feature off nothing is
 * posted. A reward that is not a boost or super like shows the plain reward toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreaksToastsTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: StreaksToastsViewModel
    private val commands = mutableListOf<MviCommand>()
    /**
     * Read once per test object, before any test changes the flag, so tearDown can put back
     * whatever value the process had.
     */
    private val flag = FeatureFlags.Streaks.value
    private val day = LocalDate.of(2026, 3, 1)

    @Before
    fun setUp() {
        rig = SignedInRig()
        // The rig's profile endpoints report `day` as today on every call, so the streak day the
        // tests read does not follow the wall clock.
        rig.area<ProfileSelfEndpoints>().today = { day }
        val app = rig.app
        vm = StreaksToastsViewModel(app.userPreferenceStore, app.streaksRepository, EventTrackingManager(app.eventTrackingManager))
        // The collector runs on the main dispatcher, so a command reaches `commands` only when the
        // main looper runs its queue.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
    }

    @After
    fun tearDown() {
        FeatureFlags.Streaks.value = flag
        rig.close()
    }

    /**
     * Fetches the status through the app's repository and blocks until it returns; `!!` throws if
     * the response has no data, so a failed fetch fails the test instead of reading as a day
     * count.
     */
    private fun streakDay() = runBlocking { rig.app.streaksRepository.fetchStreaksStatus().data!!.streak.streakDayAchieved }

    @Test
    fun resume_postsTheAppOpenDay() {
        FeatureFlags.Streaks.value = true
        vm.dispatch(StreaksToastsAction.PostStreakLogin)
        // On this fresh account, one app-open post moves the backend's streak day from 0 to 1.
        waitFor("the streak day") { streakDay() == 1 }

        vm.dispatch(StreaksToastsAction.ShowReward)
        waitFor("the toast") { commands.isNotEmpty() }
        // The reward toast is emitted only as a command, exactly once, and the state stays
        // `Initial`.
        assertEquals(listOf<MviCommand>(StreaksToastsCommand.ShowRewardToast), commands)
        assertEquals(StreaksToastsState.Initial, vm.state.value)
    }

    @Test
    fun dismissedStreakToast_showsNoRewardToastLater() {
        vm.showStreaksToast(StreaksStatusResponse(Streak("Day 7", 1, 7), false, Reward("Reward", "A boost", RewardType.BOOST, 1)))
        waitFor("the streak toast") { vm.state.value is StreaksToastsState.StreaksToastShown }
        vm.dispatch(StreaksToastsAction.HideStreaksToasts)
        // Moves the main looper's clock 13 seconds ahead so that any delayed task posted while
        // showing or hiding runs before the state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        assertEquals(StreaksToastsState.Initial, vm.state.value)
    }

    @Test
    fun streaksOff_postsNothing() {
        FeatureFlags.Streaks.value = false
        vm.dispatch(StreaksToastsAction.PostStreakLogin)
        shadowOf(Looper.getMainLooper()).idle()
        // There is no condition to wait for when nothing should happen, so a fixed pause between
        // two idles gives background work time to finish.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // A streak day of 0 means the backend recorded no app-open day.
        assertEquals(0, streakDay())
    }
}
