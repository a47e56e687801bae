/*
 * Starts the whole app from SplashActivity through to MainActivity against the backend returned by
 * mainTestSetUp, with one registered account whose id and token go into the app's singletons
 * before the splash is built. Each test first seeds the backend's areas directly: likes in
 * SwipeEndpoints.decisions, plan features in PremiumEndpoints, flags in ConfigEndpoints. It then
 * moves between tabs through NavViewModel and checks the fragment held under "currentFragmentTag",
 * its adapter and its views. The upsell a tap opens is read from the activity shadow's
 * started-activity queue by class name and extras rather than run. Only SeeWhoLikedYouActivity is
 * also built on its own.
 */
package com.aa.swipe.swly

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.premium.ratecard.RateCardType
import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.currentTab
import com.aa.swipe.openTab
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.main.MemberFeature
import com.elvodex.databinding.ConnectionsBinding
import backend.ConfigEndpoints
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.splash.view.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap

/**
 * From the app's start: MainActivity's who-liked-you tab lists the likes waiting for the member;
 * unpaid, they come blurred and nameless and a tap opens the upsell instead of the profile; with a boost in
 * the backend's balance, the tab's boost button activates it and its time runs down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SeeWhoLikedYouScreenTest {
    private lateinit var backend: Backend
    private lateinit var userId: String

    /**
     * A getter rather than a stored value, so it always reads the singletons of the application
     * Robolectric created for the running test.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        // Only the account is created here. Each test seeds its likes, features and flags before
        // calling startMain or openLikesTab.
        userId = backend.accounts.create("+15550008888").apply { registered = true }.userId
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    private fun startMain(): MainActivity {
        // The provider first has to report a valid id; only then is it replaced by the test
        // account's id. The token is stored next, so both are in place before SplashActivity is
        // built.
        runBlocking { singletons.userIdProvider.currentUserId.first { it.isValid } }
        singletons.userIdProvider.setUserId(userId)
        runBlocking { singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId))) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the splash's intent queued, so nextStartedActivity on the
        // following line can take it.
        await("the launcher to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        // MainActivity is built from the very intent the splash started, so it keeps whatever
        // extras that intent carries.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun openLikesTab(): Pair<MainActivity, SeeWhoLikedYouFragment> {
        val main = startMain()
        ViewModelProvider(main)[NavViewModel::class.java].navigateToMenuItem(NavOption.SWLY.id, main)
        // The tab counts as open only once the fragment under the tag is a SeeWhoLikedYouFragment
        // with a created view. The safe cast yields null while another tab holds the tag.
        await("the who-liked-you tab") { (main.supportFragmentManager.findFragmentByTag("currentFragmentTag") as? SeeWhoLikedYouFragment)?.view != null }
        return main to main.supportFragmentManager.findFragmentByTag("currentFragmentTag") as SeeWhoLikedYouFragment
    }

    @Test
    fun unpaidLikesAreBlurredAndATapOpensTheUpsell() {
        val liker = backend.accounts.create("+15550008889").apply { registered = true; data["firstName"] = "Ann" }.userId
        // decisions maps decider to (target to decision). liker → userId = "like" is a like
        // waiting for userId, who has made no decision on the liker.
        backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(liker) { ConcurrentHashMap() }[userId] = "like"

        val (main, fragment) = openLikesTab()
        await("the like to be listed") { fragment.swlyAdapter.userCount() == 1 }
        val list = fragment.binding.usersList
        // The liker's card is read at adapter position 1, even though the adapter lists one user.
        await("its card") { list.findViewHolderForAdapterPosition(1) != null }
        val card = list.findViewHolderForAdapterPosition(1) as memberlist.MemberViewHolder
        // Unpaid, the card's name is blank and the listed user carries a null userId, so nothing
        // on screen identifies the liker.
        assertEquals("", card.name.text.toString())
        assertEquals(null, fragment.swlyAdapter.users.single().userId)

        card.itemView.performClick()
        // Idling the main looper runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(com.aa.swipe.ratecard.ui.RateCardActivity::class.java.name, opened.component?.className)
        // The upsell is opened for the TierTwoType rate card, passed as the enum's name under
        // "extraType".
        assertEquals(RateCardType.TierTwoType.name, opened.getStringExtra("extraType"))
    }

    /** Back on the likes tab after the swiper tab, the same screen shows its likes again. */
    @Test
    fun theLikesTabShowsAgainAfterAnotherTab() {
        val liker = backend.accounts.create("+15550008893").apply { registered = true }.userId
        backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(liker) { ConcurrentHashMap() }[userId] = "like"
        val (main, fragment) = openLikesTab()
        val nav = ViewModelProvider(main)[NavViewModel::class.java]
        nav.navigateToMenuItem(NavOption.Swiper.id, main)
        // Both conditions must hold: the current tab has changed, and the likes fragment's view
        // has been destroyed (view == null). The fragment object itself must still be there, which
        // the === check below depends on.
        await("the swiper tab, the likes view gone") { main.currentTab() !is SeeWhoLikedYouFragment && fragment.view == null }

        nav.navigateToMenuItem(NavOption.SWLY.id, main)
        // === checks that the same fragment instance comes back, not a new one.
        await("the likes tab again") { main.currentTab() === fragment && fragment.isResumed }
        // isShown also needs the list and every ancestor to be visible, so a list that is attached
        // but hidden fails.
        await("the like listed again") { fragment.swlyAdapter.userCount() == 1 && fragment.binding.usersList.isShown }
    }

    /** Back on the likes tab after another tab, the filter strip still follows the filters. */
    @Test
    fun theLikesFiltersFollowTheFiltersAfterAnotherTab() {
        val (main, fragment) = openLikesTab()
        val nav = ViewModelProvider(main)[NavViewModel::class.java]
        nav.navigateToMenuItem(NavOption.Swiper.id, main)
        await("the likes view gone") { fragment.view == null }
        nav.navigateToMenuItem(NavOption.SWLY.id, main)
        await("the likes tab again") { main.currentTab() === fragment && fragment.isResumed }
        // The strip is read only after the tab has returned, so it belongs to the view created
        // again after the old one was destroyed.
        val strip = fragment.binding.swlyCategories.categoryRecyclerView
        await("the global filter") { strip.findViewHolderForAdapterPosition(0) != null }

        // Setting globalFilter on the view model directly, without a click, checks that the
        // recreated strip still observes it. The global_filter view must then turn selected.
        fragment.binding.swlyFiltersViewModel!!.globalFilter.value = true
        await("the global filter shown on") { strip.findViewById<View>(R.id.global_filter)?.isSelected == true }
    }

    /** A member whose plan shows the likes reaches them from the connections tab's likes row. */
    @Test
    fun theConnectionsLikesRowOpensTheLikesTab() {
        val liker = backend.accounts.create("+15550008891").apply { registered = true; data["firstName"] = "Ann" }.userId
        backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(liker) { ConcurrentHashMap() }[userId] = "like"
        // The likes row gets three things set: the InterestReceived feature on the member in
        // PremiumEndpoints, the InterestReceived entry under "featureFlags", and the three config
        // features in the loop below.
        backend.areas.filterIsInstance<PremiumEndpoints>().single().member(userId).features += "InterestReceived"
        val config = backend.areas.filterIsInstance<ConfigEndpoints>().single()
        config.featureStatus["featureFlags"] = mapOf("InterestReceived" to true)
        for (flag in listOf("connections:SwlyCta:Shown", "connections:SwlyCta:Enabled", "seeWhoLikedYou:MonetizationConnectionsCtaEnabled")) config.features[flag] = true
        val main = startMain()
        // The tab is opened only after the member manager reports InterestReceived, so the
        // connections screen loads with the plan already known.
        await("the member's plan") { singletons.memberManager.isFeatureEnabled(MemberFeature.InterestReceived) }

        val connections = main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        // ConnectionsFragment keeps its binding in a private field, read here by reflection.
        // swlyConnectionsButton is an included layout whose root is the row that gets clicked.
        val likesRow = (ConnectionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(connections) as ConnectionsBinding)
            .swlyConnectionsButton.root
        await("the likes row") { likesRow.isShown }
        likesRow.performClick()
        await("the likes tab") { main.currentTab() is SeeWhoLikedYouFragment }
    }

    /** Another member's like reaches the member at once: its real-time toast shows on the main screen and a tap opens the likes tab. */
    @Test
    fun aLikesRealTimeToastOpensTheLikesTab() {
        // The toast shows the liker's photo once it has loaded (a tap then opens the likes tab).
        val photo = java.io.File.createTempFile("ann-thumb", ".png").apply {
            deleteOnExit()
            // A 1x1 PNG is enough for a photo. The file's Uri becomes the liker's thumbnailUrl.
            outputStream().use { android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val liker = backend.accounts.create("+15550008892").apply {
            registered = true; data["firstName"] = "Ann"; data["photos"] = listOf(mapOf("thumbnailUrl" to android.net.Uri.fromFile(photo).toString()))
        }.userId
        backend.areas.filterIsInstance<PremiumEndpoints>().single().member(userId).features += "InterestReceived"
        backend.areas.filterIsInstance<ConfigEndpoints>().single().featureStatus["featureFlags"] = mapOf("InterestReceived" to true)
        com.aa.swipe.startProcessLifecycle()
        val main = startMain()
        await("the member's plan") { singletons.memberManager.isFeatureEnabled(MemberFeature.InterestReceived) }
        // The like is sent only after backend.rtn reports userId connected, so it can reach the
        // app over that connection.
        await("the app's real-time connection") { backend.rtn.connected(userId) }

        // This like goes through the backend's HTTP API as the liker, authorised with the liker's
        // issued token, instead of being written into SwipeEndpoints as the other tests do.
        val liked = (java.net.URL(backend.url + "/api/likes").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", backend.accounts.issue(liker))
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(backend.toJson(mapOf("recipientUserId" to userId)).toByteArray()) }
            // Reading responseCode sends the request, and the code is the block's result.
            responseCode
        }
        assertEquals(200, liked)
        // The toast view is looked up by its resource id in the main layout, and !! fails right
        // here if it is absent.
        val toast = main.findViewById<com.aa.swipe.rtn.RtnToastView>(R.id.id_0x7f0a0612)!!
        await("the like's toast") { toast.isShown }
        toast.performClick()
        await("the likes tab") { main.currentTab() is SeeWhoLikedYouFragment }
    }

    /** The same likes on their own screen (SeeWhoLikedYouActivity, as a host other than the main screen opens them); Up closes it. */
    @Test
    fun theLikesScreenListsTheLikesAndUpClosesIt() {
        val liker = backend.accounts.create("+15550008890").apply { registered = true }.userId
        backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(liker) { ConcurrentHashMap() }[userId] = "like"
        val (main, _) = openLikesTab()

        // createIntent is given main as its context, so the screen is built as though main had
        // opened it.
        val screen = Robolectric.buildActivity(SeeWhoLikedYouActivity::class.java, SeeWhoLikedYouActivity.createIntent(main)).setup().get()
        // The fragment is found in the screen's own fragment manager, inside R.id.container, not
        // in main's.
        await("the likes") { (screen.supportFragmentManager.findFragmentById(R.id.container) as? SeeWhoLikedYouFragment)?.swlyAdapter?.userCount() == 1 }
        assertEquals(screen.getString(R.string.interest_intent_label_liked_you), screen.supportActionBar!!.title)
        assertTrue(screen.findViewById<View>(R.id.container)!!.isShown)

        // A RoboMenuItem with android.R.id.home stands for the action bar's Up button.
        screen.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun boostFromTheBackendBalanceRunsDown() {
        val member = backend.areas.filterIsInstance<PremiumEndpoints>().single().member(userId)
        // The balance is set in the backend before the tab opens, so the member info the app loads
        // afterwards carries one boost.
        member.boosts = 1

        val (_, fragment) = openLikesTab()
        await("the boost balance") { singletons.memberManager.hasBoost() }
        val boost = fragment.binding.boost
        await("the boost button") { boost.visibility == View.VISIBLE && boost.isEnabled }

        boost.performClick()
        // Activation is checked at both ends: the backend's balance drops from 1 to 0, and the
        // member manager reports the boost active.
        await("the boost to be activated") { member.boosts == 0 && singletons.memberManager.isBoostActive() }
        assertTrue(member.boostExpiresAt > System.currentTimeMillis())
        // A snapshot of the remaining time. The next wait passes once a later read is smaller,
        // which shows the countdown moving.
        val left = singletons.memberManager.memberInfo.boostTimeRemaining
        await("the boost time to run down") { singletons.memberManager.memberInfo.boostTimeRemaining < left }
        // With the only boost spent, the button turns disabled and hasBoost reports false.
        await("the boost button to be disabled") { !boost.isEnabled }
        assertFalse(singletons.memberManager.hasBoost())
    }
}
