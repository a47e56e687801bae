/*
 * Starts the app signed in through startMainSignedIn, with the see-who-likes-you consumable turned
 * on in ConfigEndpoints, and works the SwiperFragment through its private binding.
 * offerOnTheSwiper creates four members sharing one photo and has the last of them like the
 * signed-in member. It then pre-counts ten swipes and passes on the first three members until the
 * offer's card shows. Each test then acts on that offer. One checks the card, one declines it to
 * reach the timer and the full-screen offer, and one accepts it with the app's billing client
 * swapped for StorePaying. Views inside the pager are found by walking the view tree.
 */
package com.aa.swipe.swlyalc

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.ConfigEndpoints
import backend.PremiumEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.billing.client.BillingClient
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.model.User
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swlyalc.alcbomb.view.AlcBombView
import com.aa.swipe.swlyalc.carousel.view.SwlyCarouselActivity
import com.aa.swipe.swlyalc.fullscreen.view.SwlyAlcRateCardActivity
import com.android.billingclient.api.Purchase
import com.elvodex.databinding.SwiperFragmentBinding
import features.FeatureFlags
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductType
import purchases.PurchaseResult
import purchases.PurchaseType

/**
 * From the app's start: with the who-liked-you offer on and a like waiting, the swiper puts the offer's card in
 * the stack once the member has swiped enough; "no" leaves the offer's timer, whose tap opens the full-screen offer;
 * bought (the store answering paid, as only a test may make it), the offer opens the carousel with the likers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SwlyAlcFromSwiperTest {
    private lateinit var backend: Backend
    private lateinit var liker: String

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["monetization:SeeWhoLikedYouConsumable:Enabled"] = true
    }

    @After
    fun tearDown() {
        mainTestTearDown(backend)
        // Resets a process-wide flag, which outlives the test.
        FeatureFlags.ContextualMenu.value = false
    }

    /**
     * Lists root and every descendant depth-first, each parent before its children.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * True if any visible TextView under root reads exactly text. isShown also requires every
     * ancestor to be visible.
     */
    private fun shown(root: View, text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Lets 600 ms pass both in real time and on the main looper's clock before the click, so work
     * the previous action scheduled on either clock has had its time.
     */
    private fun tap(button: View) {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        button.performClick()
    }

    /** Signs in a member whom Zoe liked, with three others to pass on first; passes until the offer's card is on top. */
    private fun offerOnTheSwiper(): Triple<MainActivity, SwiperFragment, SwiperFragmentBinding> {
        // One photo entry, marked primary and served from the backend's URL, is shared by every
        // account.
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        val people = listOf("Al", "Bo", "Cy", "Zoe").map { name ->
            backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["photos"] = photo }.userId
        }
        // Zoe, created last, is the liker, and she comes after the three passed cards.
        liker = people.last()
        giveDeviceALocation()
        // The like needs the member's own id, so it is written inside the account block, which
        // receives that account.
        val main = startMainSignedIn(backend, "+15550006171", account = { me ->
            me.data["firstName"] = "Sam"
            me.data["photos"] = photo
            backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(liker) { ConcurrentHashMap() }[me.userId] = "like"
        })
        val fragment = main.currentTab() as SwiperFragment
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
        // The label includes the name currently on top, so a timeout shows which card was there
        // instead of Al.
        await("Al's card, not ${screen.swiperPager.primaryUser.value?.name}") { screen.swiperPager.primaryUser.value?.name == "Al" }
        // A consumed count of 1 shows the app has counted Zoe's like.
        await("the like counted") { appSingletons.memberManager.getSwlyConsumedCount() == 1 }
        // The member has swiped before: the offer comes after ten swipes.
        repeat(10) { appSingletons.swipeCountManager.incrementSwlyAlcSwipeCount() }
        for (name in listOf("Al", "Bo", "Cy")) {
            await("$name's card") { screen.swiperPager.primaryUser.value?.name == name }
            tap(screen.fabNoNew)
        }
        // The offer card is recognised by its visible text, since it is not a user card.
        await("the offer's card") { shown(screen.swiperPager, "See who likes you") }
        return Triple(main, fragment, screen)
    }

    @Test
    fun theOfferCardShowsInTheSwiper() {
        val (_, _, screen) = offerOnTheSwiper()
        // With the offer on top, primaryUser is null rather than Zoe.
        assertEquals(null, screen.swiperPager.primaryUser.value)
        assertTrue(shown(screen.swiperPager, "Get See who likes you"))
    }

    @Test
    fun noThanksLeavesTheOffersTimerWhoseTapOpensTheFullScreenOffer() {
        val (main, fragment, screen) = offerOnTheSwiper()
        // cta_no must match exactly one view in the pager, or single throws.
        tap(views(screen.swiperPager).single { it.id == com.aa.swipe.R.id.cta_no })
        await("Zoe's card and the offer's timer") {
            // After declining, Zoe's card is on top, and exactly one AlcBombView is among the
            // fragment's contextual menu views and shown.
            screen.swiperPager.primaryUser.value?.name == "Zoe" && fragment.contextualMenuViews().filterIsInstance<AlcBombView>().singleOrNull()?.isShown == true
        }
        tap(fragment.contextualMenuViews().filterIsInstance<AlcBombView>().single())
        // The full-screen offer is only peeked, so its intent stays queued.
        await("the full-screen offer") { shadowOf(main).peekNextStartedActivity()?.component?.className == SwlyAlcRateCardActivity::class.java.name }
    }

    @Test
    fun aPaidPurchaseOpensTheCarouselWithTheLikers() {
        // AppSingletons holds billingClient as a lazy delegate. Replacing the delegate with
        // lazyOf(StorePaying()) before offerOnTheSwiper starts the app makes reads of
        // billingClient return the fake.
        setField(AppSingletons::class.java.getDeclaredField("billingClient\$delegate"), appSingletons, lazyOf(StorePaying()))
        val (main, _, screen) = offerOnTheSwiper()
        tap(views(screen.swiperPager).single { it.id == com.aa.swipe.R.id.cta_yes })
        await("the carousel") { shadowOf(main).peekNextStartedActivity()?.component?.className == SwlyCarouselActivity::class.java.name }
        // The carousel receives the likers as a parcelable list under "users", and
        // nextStartedActivity takes its intent off the queue.
        val users = shadowOf(main).nextStartedActivity.getParcelableArrayListExtra<User>("users")!!
        // Only Zoe liked the member, so the list holds just her id.
        assertEquals(listOf(liker), users.map { it.id })
    }

    /**
     * Makes the field accessible and sets it to value on owner.
     */
    private fun setField(field: java.lang.reflect.Field, owner: Any, value: Any) = field.apply { isAccessible = true }.set(owner, value)

    /** The store answering paid: the backend's store check confirms each purchase, which the app's billing then provisions. */
    private inner class StorePaying : BillingClient {
        // Starts as null: there is no purchase result until launchPurchaseFlow sets one.
        private val updates = MutableStateFlow<PurchaseResult?>(null)
        override fun purchaseUpdates() = updates
        // Runs the completion callback at once with a null sku and blocks until it finishes.
        override fun setCompletionCallback(onComplete: suspend (sku: String?) -> Unit) = runBlocking { onComplete(null) }
        override fun restorePurchases() = Unit
        override fun launchPurchaseFlow(activity: Activity, purchaseType: PurchaseType, sku: String, appRateCardKey: Int?, rateCardRefId: String?, offerTag: String?) {
            // The backend is told the store confirmed token-<sku> before provisioning is
            // attempted.
            backend.areas.filterIsInstance<PremiumEndpoints>().single().confirmStorePurchase("token-$sku")
            // The purchase carries the same token-<sku> the backend was just told about, so both
            // sides refer to one purchase.
            val purchase = Purchase("""{"orderId":"GPA.5","productId":"$sku","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$sku"}""", "signature")
            // Provisioning runs synchronously through the app's billing repository, with the rate
            // card key and reference handed to the launch.
            val provisioned = runBlocking { appSingletons.billingRepository.provisionPurchase(purchase, appRateCardKey, rateCardRefId, ProductType.UnitProduct) }
            // Its outcome becomes the purchase update the app observes: success, or a failure
            // carrying the provisioning message.
            updates.value = if (provisioned.isSuccessful) PurchaseResult.PurchaseSuccess else PurchaseResult.Failure.MessageFailure(provisioned.message)
        }
    }
}
