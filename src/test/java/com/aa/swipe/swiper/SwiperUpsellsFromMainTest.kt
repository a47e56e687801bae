/*
 * Signs a member in through MainActivity with one configuration feature switched on, after
 * recording three other accounts' like decisions on that member at the swipe endpoints. The member
 * then passes on the first card, which belongs to a fourth account. The first test expects
 * PriorityLikesDialog in the activity's fragment manager and clicks its unlock through
 * ComposeNodes. The second expects SwlyPopupDialog in the swiper's child fragment manager and
 * reads its binding by reflection. Both check that the intent started targets RateCardActivity and
 * carries the expected rate card type: the first is started for a result, the second is not.
 */
package com.aa.swipe.swiper

import android.os.Looper
import app.premium.ratecard.RateCardType
import backend.Backend
import backend.ConfigEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.ComposeNodes
import com.aa.swipe.R
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.prioritylikes.view.PriorityLikesDialog
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swly.popup.view.SwlyPopupDialog
import com.elvodex.databinding.FennoLiaPopupBinding
import com.elvodex.databinding.SwiperFragmentBinding
import features.FeatureFlags
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start: three members' likes wait for an unpaid member; after a pass on a fourth, with
 * the configuration's offer on, the priority likes drawer opens (its unlock opens the platinum rate card), or the
 * who-liked-you popup shows how many like the member (its button opens the elite rate card).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SwiperUpsellsFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        mainTestTearDown(backend)
        FeatureFlags.SWLYSwiperInterstitialsEnabled.value = false // a flag lives in the process: later tests start without it
    }

    /**
     * This throws unless the backend has exactly one SwipeEndpoints area.
     */
    private fun swipe() = backend.areas.filterIsInstance<SwipeEndpoints>().single()

    /** The swiper of a member whom three members like, once the member has passed on the first card (another member's). */
    private fun swiperAfterAPass(phone: String, feature: String): Pair<MainActivity, SwiperFragment> {
        // The feature is set before startMainSignedIn, so it is already present when the app
        // starts and reads its configuration.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features[feature] = true
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        // Al, who did not like the member, comes first in the stack (by name).
        backend.accounts.create(null).apply { registered = true; data["firstName"] = "Al"; data["photos"] = photo }
        // Only the likers' ids are kept, since they are needed as keys for the like decisions.
        val likers = listOf("Ann", "Bea", "Cy").map { name ->
            backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["photos"] = photo }.userId
        }
        giveDeviceALocation()
        val main = startMainSignedIn(backend, phone, account = { me ->
            me.data["photos"] = photo
            likers.forEach { swipe().decisions.getOrPut(it) { ConcurrentHashMap() }[me.userId] = "like" }
        })
        val swiper = main.currentTab() as SwiperFragment
        // The fragment's binding field is private, so it is read through reflection.
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(swiper) as SwiperFragmentBinding
        // The test waits for a top card before tapping, so the pass has a card to act on.
        await("a card") { screen.swiperPager.primaryUser.value != null }
        // The decision buttons take one tap per half second.
        Thread.sleep(600)
        // This advances the main looper's clock as well as the wall clock, so both are past the
        // half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.fabNoNew.performClick()
        return main to swiper
    }

    @Test
    fun priorityLikesDrawerOpensAndItsUnlockOpensThePlatinumRateCard() {
        val (main, _) = swiperAfterAPass("+15550009191", "monetization:PriorityLikes:Enabled")
        await("the priority likes drawer") { main.supportFragmentManager.findFragmentByTag(PriorityLikesDialog.TAG)?.isResumed == true }
        val drawer = main.supportFragmentManager.findFragmentByTag(PriorityLikesDialog.TAG)!!
        await("the drawer's unlock") { main.getString(R.string.unlock_priority_likes_v3) in ComposeNodes.texts(drawer.requireView()) }

        ComposeNodes.click(drawer.requireView(), main.getString(R.string.unlock_priority_likes_v3))
        // The peek leaves the intent queued, so the next line can take the same intent.
        await("the rate card") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val rateCard = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RateCardActivity::class.java.name, rateCard.component?.className)
        // The drawer's unlock must ask for TierThreeType.
        assertEquals(RateCardType.TierThreeType.name, rateCard.getStringExtra(RateCardActivity.rateCardTypeParameter))
    }

    @Test
    fun whoLikedYouPopupShowsTheLikesAndItsButtonOpensTheEliteRateCard() {
        val (main, swiper) = swiperAfterAPass("+15550009292", "seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled")
        // This popup is looked up in the swiper's child fragment manager, not the activity's.
        await("the who-liked-you popup") { (swiper.childFragmentManager.findFragmentByTag("SwlyPopupFragment") as? SwlyPopupDialog)?.isResumed == true }
        val popup = swiper.childFragmentManager.findFragmentByTag("SwlyPopupFragment") as SwlyPopupDialog
        val binding = SwlyPopupDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(popup) as FennoLiaPopupBinding
        // The popup's count is expected to be exactly the three likers created in
        // swiperAfterAPass.
        assertEquals("3", binding.popupText.text.toString())
        // The presentation counter must show that the popup was counted once.
        assertEquals(1, appSingletons.userPreferenceStore.swlyPopupPresentationCount)

        binding.fennoLiaBtn.performClick()
        // The popup's button starts RateCardActivity as a plain start, so the next started
        // activity is checked rather than a started-for-result one.
        await("the elite rate card") { shadowOf(main).peekNextStartedActivity() != null }
        val rateCard = shadowOf(main).nextStartedActivity
        assertEquals(RateCardActivity::class.java.name, rateCard.component?.className)
        assertEquals(RateCardType.TierTwoType.name, rateCard.getStringExtra(RateCardActivity.rateCardTypeParameter))
        // Tapping the button must also remove the popup.
        await("the popup to close") { !popup.isAdded }
    }
}
