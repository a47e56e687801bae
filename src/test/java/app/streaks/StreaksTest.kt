/*
 * Drives the streak feature end to end against a signed-in rig. Each open sets the rig's clock to
 * a chosen day, sends an app-open event through the real repository and reads back the status the
 * backend computes. The day field is shared state, read by the clock lambda installed in setUp, so
 * openAppOn must set it before sending. The tests cover streak growth and dismissal, the
 * seventh-day reward with a missed-day restart and a reset, and a failing fetch once the account
 * is signed out. tearDown closes the rig after each test.
 */
package app.streaks

import android.os.Looper
import app.streaks.interstitial.StreaksInterstitialViewModel
import backend.ProfileSelfEndpoints
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialAction
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialCommand
import events.StreakEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rewards.RewardType

/**
 * A user who opens the app on consecutive days sees the streak grow (the interstitial's
 * data), gets the reward on day seven, and dismisses the streaks interstitial, through the screen's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreaksTest {
    private lateinit var rig: SignedInRig
    private lateinit var repo: StreaksRepository
    private var day = LocalDate.of(2026, 3, 1)

    @Before
    fun setUp() {
        rig = SignedInRig()
        // A lambda, so the backend sees each later change to day rather than the value at setup.
        rig.area<ProfileSelfEndpoints>().today = { day }
        repo = rig.app.streaksRepository
    }

    @After
    fun tearDown() = rig.close()

    private fun openAppOn(date: LocalDate) = runBlocking {
        day = date
        assertTrue(repo.sendEvent(StreakEvent.AppOpen).isSuccessful)
        // Fails with a NullPointerException if the fetch returned no data.
        repo.fetchStreaksStatus().data!!
    }

    @Test
    fun openOnConsecutiveDays_streakGrowsAndDismisses() {
        val first = openAppOn(day)
        assertEquals(1, first.streak.streakDayAchieved)
        assertNull(first.reward)
        val second = openAppOn(day.plusDays(1))
        assertEquals(2, second.streak.streakDayAchieved)
        // A second consecutive day keeps the run's startCount at 1.
        assertEquals(1, second.streak.startCount)

        val vm = StreaksInterstitialViewModel(rig.app.userPreferenceStore, rig.app.eventTrackingManager)
        vm.trackDisplayed()
        assertTrue(rig.app.userPreferenceStore.isStreaksV2InterstitialShown)
        vm.dispatch(StreaksInterstitialAction.GotItTapped)
        // Runs the work the tap posted to the main looper before the command is awaited; the 5 s
        // timeout turns a missing command into a failure rather than a hang.
        shadowOf(Looper.getMainLooper()).idle()
        val command = runBlocking { withTimeout(5000) { vm.commands.first() } }
        assertEquals(StreaksInterstitialCommand.DismissInterstitial, command)
    }

    @Test
    fun seventhDayGivesReward_missedDayRestarts_resetClears() {
        var status = openAppOn(day)
        // openAppOn moves day forward, so each of the six calls advances one more day, reaching
        // days 2 to 7.
        repeat(6) { status = openAppOn(day.plusDays(1)) }
        assertEquals(7, status.streak.streakDayAchieved)
        assertEquals(RewardType.SUPERLIKE, status.reward!!.rewardType)

        // Skipping a day (day + 2) breaks the run, and the streak restarts at 1.
        status = openAppOn(day.plusDays(2))
        assertEquals(1, status.streak.streakDayAchieved)

        runBlocking {
            assertTrue(repo.resetStreaks().isSuccessful)
            assertEquals(0, repo.fetchStreaksStatus().data!!.streak.streakDayAchieved)
        }
    }

    @Test
    fun signedOut_statusFails() = runBlocking {
        // Revoking the user's tokens and disabling the account leaves the repository without a
        // valid session.
        rig.backend.accounts.revokeAll(rig.account.userId)
        rig.account.disabled = true
        assertFalse(repo.fetchStreaksStatus().isSuccessful)
    }
}
