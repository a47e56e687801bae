package com.aa.swipe.boost

import com.aa.swipe.giveDeviceALocation
import android.os.Looper
import android.view.View
import app.premium.ratecard.RateCardType
import backend.Backend
import backend.PremiumEndpoints
import com.aa.swipe.R
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.user.BoostActiveDialogFragment
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.user.BoostProfileDialogFragment
import com.aa.swipe.user.BoostSummaryDialogFragment
import com.elvodex.databinding.BoostSummaryBinding
import com.elvodex.databinding.SwiperFragmentBinding
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start: the swiper's boost button (MainActivity's first tab). With a boost in the backend's
 * balance it offers the boost, "boost" activates it from that balance, and a tap on the button while it runs shows the
 * boost's time left counting down; with none, the button opens the boost rate card and nothing is activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class BoostFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    private fun premium() = backend.areas.filterIsInstance<PremiumEndpoints>().single()

    /**
     * Starts the app as a member with [boosts] boosts in the backend's balance, who has swiped ten times (the swiper
     * shows its boost button from then on) and whose phone has a location fix (the swiper loads with one).
     */
    private fun start(phone: String, boosts: Int): Pair<MainActivity, PremiumEndpoints.Member> {
        val application = RuntimeEnvironment.getApplication()
        giveDeviceALocation()
        lateinit var member: PremiumEndpoints.Member
        val main = startMainSignedIn(backend, phone, account = {
            member = premium().member(it.userId).apply { this.boosts = boosts }
            application.getSharedPreferences(UserPreferenceStore.SWIPE_COUNT_REACHED_TEN_FILE, 0).edit().putInt(it.userId, 10).commit()
        })
        return main to member
    }

    private fun boostButton(main: MainActivity): View {
        val swiper = main.currentTab() as SwiperFragment
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(swiper) as SwiperFragmentBinding
        return screen.boostIconBottomBar
    }

    private fun awaitButton(main: MainActivity) = await("the boost button") { boostButton(main).visibility == View.VISIBLE }

    private fun tap(button: View) {
        // The swiper's buttons take one tap per half second.
        Thread.sleep(600)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun boostFromTheBalanceCountsDownOnScreen() {
        val (main, member) = start("+15550006161", boosts = 1)
        await("the boost balance") { appSingletons.memberManager.hasBoost() }
        awaitButton(main)

        tap(boostButton(main))
        await("the boost offer") { (main.supportFragmentManager.findFragmentByTag(BoostProfileDialogFragment.getTag()))?.isResumed == true }
        val offer = main.supportFragmentManager.findFragmentByTag(BoostProfileDialogFragment.getTag()) as BoostProfileDialogFragment
        offer.requireView().findViewById<View>(R.id.boost_yes)!!.performClick()
        await("the boost to be activated and the offer closed") { member.boosts == 0 && appSingletons.memberManager.isBoostActive() && !offer.isAdded }

        tap(boostButton(main))
        await("the boost's time") { main.supportFragmentManager.findFragmentByTag(BoostActiveDialogFragment.TAG)?.isResumed == true }
        val timer = main.supportFragmentManager.findFragmentByTag(BoostActiveDialogFragment.TAG)!!.requireView()
        // The dialog's first line is the time left (its binding's boostTimeDisplayed).
        val timeLeft = (timer as android.view.ViewGroup).getChildAt(0) as TextView
        await("the time shown") { timeLeft.text.isNotEmpty() }
        val shown = timeLeft.text.toString()
        await("the time shown to count down") { timeLeft.text.toString() != shown }
        assertEquals(0, member.boosts)
    }

    /** The boost summary: once an activated boost has ended, the swiper shows the backend's summary of it; its exit closes it. */
    @Test
    fun anEndedBoostsSummaryShows() {
        premium().boostDurationMs = 1_000
        val (main, member) = start("+15550006363", boosts = 1)
        await("the boost balance") { appSingletons.memberManager.hasBoost() }
        awaitButton(main)
        tap(boostButton(main))
        await("the boost offer") { (main.supportFragmentManager.findFragmentByTag(BoostProfileDialogFragment.getTag()))?.isResumed == true }
        main.supportFragmentManager.findFragmentByTag(BoostProfileDialogFragment.getTag())!!.requireView().findViewById<View>(R.id.boost_yes)!!.performClick()
        await("the boost to be activated") { member.boosts == 0 && member.boostExpiresAt > 0 }

        // The swiper follows the member's balances once the main screen's launch interstitials have run (none is due).
        Thread.sleep(1_100)
        appSingletons.memberManager.refreshMemberInfo()
        await("the boost summary") { main.supportFragmentManager.findFragmentByTag("BoostSummaryDialogFragment")?.isResumed == true }
        val summary = main.supportFragmentManager.findFragmentByTag("BoostSummaryDialogFragment") as BoostSummaryDialogFragment
        val binding = BoostSummaryDialogFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(summary) as BoostSummaryBinding
        assertEquals("Boosts used: 1. Boosts left: 0.", binding.boostSummarySubtitle.text.toString())
        assertEquals("Get more boosts", binding.boostActionCta.text.toString())
        binding.boostExitCta.performClick()
        await("the summary to close") { !summary.isAdded }
    }

    @Test
    fun withoutABoostTheButtonOpensTheBoostRateCard() {
        val (main, member) = start("+15550006262", boosts = 0)
        awaitButton(main)
        assertFalse(appSingletons.memberManager.hasBoost())

        tap(boostButton(main))
        await("the boost rate card") { shadowOf(main).peekNextStartedActivity() != null }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RateCardActivity::class.java.name, opened.component?.className)
        assertEquals(RateCardType.BoostType.name, opened.getStringExtra(RateCardActivity.rateCardTypeParameter))
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(BoostProfileDialogFragment.getTag()))
        assertFalse(appSingletons.memberManager.isBoostActive())
        assertEquals(0, member.boosts)
    }
}
