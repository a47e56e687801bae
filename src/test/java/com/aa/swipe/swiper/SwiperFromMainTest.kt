package com.aa.swipe.swiper

import com.aa.swipe.giveDeviceALocation
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.apptik.widget.MultiSlider
import com.aa.swipe.settings.SettingsActivity
import org.robolectric.Robolectric
import backend.Backend
import backend.ConfigEndpoints
import backend.SwipeEndpoints
import backend.PremiumEndpoints
import app.premium.ratecard.RateCardType
import com.aa.swipe.appSingletons
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.clickablePart
import features.FeatureFlags
import search.SearchMode
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swiper.view.viewholder.ShareReportBlockViewHolder
import com.elvodex.databinding.SettingsBinding
import com.elvodex.databinding.SwiperFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start (signed in -> MainActivity, whose first tab is the swiper), with three other
 * members: a like on Alice, who liked the member back, opens the match screen; a pass on Bob moves on to Carol;
 * Block on Carol's card (once cancelled, then confirmed) takes her out of the stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SwiperFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        mainTestTearDown(backend)
        FeatureFlags.ContextualMenu.value = false // a flag lives in the process: later tests start without it
    }

    private fun swipe() = backend.areas.filterIsInstance<SwipeEndpoints>().single()

    private fun tap(button: View) {
        // The buttons take one tap per half second (the decision buttons on the wall clock, the card's rows on the app's).
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        button.performClick()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** True when the top card on screen shows [name]. */
    private fun cardShows(screen: SwiperFragmentBinding, name: String) =
        views(screen.swiperPager).any { it is TextView && it.isShown && it.text.contains(name) }

    /** The top card's list of profile rows. */
    private fun cardRows(screen: SwiperFragmentBinding) = views(screen.swiperPager).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()

    /** Scrolls the card's list to the row at [position] and lays it out on a phone-sized screen. */
    private fun layOutRow(recycler: androidx.recyclerview.widget.RecyclerView, position: Int) {
        recycler.scrollToPosition(position)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
    }

    /** The texts the top card shows, row by row. */
    private fun cardTexts(screen: SwiperFragmentBinding): List<String> = cardRows(screen).let { recycler ->
        (0 until recycler.adapter!!.itemCount).flatMap { position ->
            layOutRow(recycler, position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // a frame: the rows' bindings run after it
            views(recycler).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        }
    }

    @Test
    fun likeOneWhoLikedBackMatches_passMovesOn_blockedUserIsGone() {
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        val (alice, _, carol) = listOf("Alice", "Bob", "Carol").map { name ->
            backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["photos"] = photo }.userId
        }
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        giveDeviceALocation()
        var me = ""
        val main: MainActivity = startMainSignedIn(backend, "+15550007777", account = { account ->
            me = account.userId
            account.data["firstName"] = "Sam"
            account.data["photos"] = photo
            swipe().decisions.getOrPut(alice) { java.util.concurrent.ConcurrentHashMap() }[me] = "like"
        })
        val fragment = main.currentTab() as SwiperFragment
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
        val pager = screen.swiperPager
        await("Alice's card") { pager.primaryUser.value?.name == "Alice" && cardShows(screen, "Alice") }

        // The pad shows pass and like (the backend's configuration turns the contextual menu on).
        assertTrue(screen.fabYesNew.isShown && screen.fabNoNew.isShown)
        // Like Alice, who liked the member: the match screen opens; Bob's card comes next.
        tap(screen.fabYesNew)
        await("the match screen") { shadowOf(main).peekNextStartedActivity()?.component?.className == MatchActivity::class.java.name }
        assertTrue(swipe().isMatch(me, alice))
        shadowOf(main).nextStartedActivity
        await("Bob's card") { cardShows(screen, "Bob") }

        // Pass on Bob: stored as a pass, no match screen, Carol is next.
        val bob = pager.primaryUser.value!!.id
        tap(screen.fabNoNew)
        await("the pass") { swipe().decisionOf(me, bob) == "pass" && cardShows(screen, "Carol") }
        assertFalse(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == MatchActivity::class.java.name })

        // Block from Carol's card: cancelling the confirmation keeps her; confirming takes her out of the stack.
        val recycler = cardRows(screen)
        // The report/block row is near the end of the card's profile list: scroll up from the end until it is laid out.
        fun blockButton(): View? = (recycler.adapter!!.itemCount - 1 downTo 0).firstNotNullOfOrNull { position ->
            layOutRow(recycler, position)
            ((0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
                .firstOrNull { it is ShareReportBlockViewHolder }?.itemView as? ViewGroup)?.getChildAt(2)
        }
        await("the block button") { blockButton() != null }
        tap(blockButton()!!)
        await("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals("Carol", pager.primaryUser.value?.name)
        assertFalse(swipe().blocks[me]?.contains(carol) == true)
        tap(blockButton()!!)
        await("the confirmation again") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("Carol gone") { pager.primaryUser.value == null && !cardShows(screen, "Carol") }
        assertTrue(swipe().blocks[me]?.contains(carol) == true)
    }
    /**
     * The backend's feature configuration turns the contextual menu on and offers the social mode, so the swiper puts
     * its Filters item in the app bar; tapping it opens the filters page (settings), a narrower age range is saved, and back
     * on the swiper the stack follows it.
     */
    @Test
    fun narrowingTheAgeRangeInFilters_changesTheStack() {
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        for ((name, age) in listOf("Alice" to 40, "Bob" to 25)) {
            backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["age"] = age; data["photos"] = photo }
        }
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        giveDeviceALocation()
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features.putAll(
            mapOf("contextualMenu" to true, "appUse:SupportedModes" to listOf(SearchMode.Dating.value, SearchMode.Social.value)),
        )
        var me: backend.Accounts.Account? = null
        val main: MainActivity = startMainSignedIn(backend, "+15550008888", account = { account ->
            me = account
            account.data["firstName"] = "Sam"
            account.data["attributes"] = mapOf(414 to 3) // the app-use intent: social and dating
            account.data["photos"] = photo
        })
        val fragment = main.currentTab() as SwiperFragment
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
        await("Alice's card") { screen.swiperPager.primaryUser.value?.name == "Alice" && cardShows(screen, "Alice") }

        // The swiper's Filters item in the app bar; without advanced filters it opens the filters page.
        val filters = fragment.topLeftMenuItems().single()
        assertTrue(filters.isShown && filters.rootView === main.window.decorView)
        tap(clickablePart(filters)!!)
        await("the filters page") { shadowOf(main).peekNextStartedActivity()?.component?.className == SettingsActivity::class.java.name }
        val filtersIntent = shadowOf(main).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, filtersIntent).setup().get()
        // The dating search preferences (the page also shows the social ones, the social mode being offered).
        val dating = ((SettingsActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(settings) as Lazy<*>)
            .value as SettingsBinding).contentSearchPreferencesViewDating
        val slider = { views(dating).filterIsInstance<MultiSlider>().firstOrNull { it.max == 99 } }
        await("the age range") { slider() != null }
        slider()!!.getThumb(1).setValue(30)
        @Suppress("DEPRECATION") settings.onBackPressed()
        await("the age range saved") { ((me!!.data["seekAttributes"] as? Map<*, *>)?.get(-1001) as? List<*>) == listOf(18, 30) }
        await("the filters page to close") { settings.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // Back on the swiper: the stack is searched again with the new range; Alice (40) is out, Bob (25) on top.
        shadowOf(main).receiveResult(filtersIntent, Activity.RESULT_OK, null)
        await("Bob's card") { screen.swiperPager.primaryUser.value?.name == "Bob" && cardShows(screen, "Bob") }
    }

    /**
     * The swiper's super-like button (shown with ads on, as the backend's configuration sets them) with one super like
     * left: the super like is stored at the backend and spent; with none left the next tap opens the super-like rate card.
     */
    @Test
    fun superLikeSpendsTheLastOne_thenTheButtonOpensTheRateCard() {
        // The super-like button shows with the contextual menu off (with it on, the pad shows pass and like instead).
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features.putAll(mapOf("ads:Enabled" to true, "contextualMenu" to false))
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        val (alice, bob) = listOf("Alice", "Bob").map { name ->
            backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["photos"] = photo }.userId
        }
        giveDeviceALocation()
        val balance = { id: String -> backend.areas.filterIsInstance<PremiumEndpoints>().single().member(id) }
        var me = ""
        val main: MainActivity = startMainSignedIn(backend, "+15550006666", account = { account ->
            me = account.userId
            account.data["photos"] = photo
            balance(me).superLikes = 1
        })
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main.currentTab()) as SwiperFragmentBinding
        await("Alice's card and the super-like button") { cardShows(screen, "Alice") && screen.fabSuperLikeNew.isShown }

        tap(screen.fabSuperLikeNew)
        await("the super like") { swipe().decisionOf(me, alice) == "superlike" && cardShows(screen, "Bob") }
        assertEquals(0, balance(me).superLikes)
        await("the balance spent") { !appSingletons.memberManager.hasSuperLike() }

        tap(screen.fabSuperLikeNew)
        await("the rate card") { shadowOf(main).peekNextStartedActivity()?.component?.className == RateCardActivity::class.java.name }
        assertEquals(RateCardType.SuperLikeType.name, shadowOf(main).nextStartedActivity.getStringExtra(RateCardActivity.rateCardTypeParameter))
        assertEquals(null, swipe().decisionOf(me, bob))
    }

    /** The backend measures each card's distance from the member's location: 10 miles reads 10; no location shows none. */
    /** A member who uses the app for dating only (intent 1) is shown the dating stack. */
    @Test
    fun aDatingOnlyMemberSeesTheStack() {
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice"; data["photos"] = photo }
        giveDeviceALocation()
        val main: MainActivity = startMainSignedIn(backend, "+15550004444", account = { account ->
            account.data["attributes"] = mapOf(414 to 1)
            account.data["photos"] = photo
        })
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main.currentTab()) as SwiperFragmentBinding
        await("Alice's card") { cardShows(screen, "Alice") }
    }

    @Test
    fun cardsShowTheirDistanceInMiles() {
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        backend.accounts.create(null).apply {
            registered = true; data["firstName"] = "Alice"; data["photos"] = photo
            data["location"] = mapOf("latitude" to 40.7 + 10 / 69.09, "longitude" to -74.0) // 10 miles north of the device
        }
        backend.accounts.create(null).apply { registered = true; data["firstName"] = "Bob"; data["photos"] = photo }
        giveDeviceALocation()
        val main: MainActivity = startMainSignedIn(backend, "+15550005555", account = { it.data["photos"] = photo })
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main.currentTab()) as SwiperFragmentBinding
        await("Alice's card") { cardShows(screen, "Alice") }
        val distance = { miles: Any? -> main.getString(com.aa.swipe.R.string.swiper_miles_away, miles) }
        assertTrue(cardTexts(screen).contains(distance(10)))
        await("the pass button") { screen.fabNoNew.isShown }
        tap(screen.fabNoNew)
        await("Bob's card") { cardShows(screen, "Bob") }
        // A missing distance: the card's distance row stays hidden.
        assertTrue(cardTexts(screen).none { it.contains(distance("").trim()) })
    }
}
