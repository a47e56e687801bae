/*
 * Checks the communities tab in the host activity against a local backend and chat server, with
 * the user signed in during `setUp`. Without an accepted terms consent, the tab shows the terms
 * screen and stays unselected. With a recorded consent, the tab's container fragment is placed in
 * the content by hand. The test then clicks into its left menu and expects an in-app notifications
 * list built from a reply and a reaction seeded on the chat server. The view helpers at the end
 * walk the view tree depth first.
 */
package com.aa.swipe.communities.ui.container

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.CommunitiesEndpoints
import backend.ConfigEndpoints
import backend.LegalConsentEndpoints
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsFragment
import com.aa.swipe.communities.ui.tos.CommunitiesTosInterstitialFragment
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.waitFor
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap

/**
 * Communities tab: the tab asks for the communities terms first; with them accepted it opens the
 * container, whose left menu opens the in-app notifications screen listing what others did to the user's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
class CommunitiesTabTest {
    /**
     * Started in `setUp`, and stopped in `tearDown` after the base URL property is cleared.
     */
    private lateinit var backend: Backend
    private lateinit var userId: String
    /**
     * Reads the app-wide singletons from the test application's generated component on each
     * access.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as StartupTestApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        // The backend's URL is put in a system property under the network config's base-URL key,
        // which `tearDown` clears.
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        // A registered account supplies the user id used for sign-in, consents and chat posts.
        val me = backend.accounts.create(null).apply { registered = true }
        userId = me.userId
        runBlocking {
            // Suspends until the provider emits a valid current id. Only then are the user id set
            // and a backend-issued token stored.
            singletons.userIdProvider.currentUserId.first { it.isValid }
            singletons.userIdProvider.setUserId(userId)
            singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        }
        // Initialises the global config manager with the default configuration and nav options
        // before any screen is built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
    }

    @After
    fun tearDown() {
        SendbirdChat.disconnect(null)
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Builds and fully sets up the host activity, then asks its nav view model to go to the
     * Communities item. Returns both, so tests can check the selection and the fragments.
     */
    private fun openCommunitiesTab(): Pair<PremiumHostActivity, NavViewModel> {
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val nav = ViewModelProvider(screen)[NavViewModel::class.java]
        nav.navigateToMenuItem(NavOption.Communities.id, screen)
        return screen to nav
    }

    @Test
    fun termsNotAccepted_theTabShowsTheTermsFirst() {
        val (screen, nav) = openCommunitiesTab()
        waitFor("the terms") {
            screen.supportFragmentManager.findFragmentByTag(CommunitiesTosInterstitialFragment::class.java.simpleName)?.view != null
        }
        // While the terms are shown, the Communities option is not selected.
        assertFalse(nav.isOptionSelected(NavOption.Communities))
    }

    @Test
    fun termsAccepted_theTabOpensTheContainer_andItsMenuTheNotifications() {
        // Records a consent map for this user before the tab opens; this is the terms-accepted
        // case.
        backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents[userId] = ConcurrentHashMap(mapOf(2 to 1))
        // No chat app id: the container can't join the chat, so it stays on its loading state (the spaces list it
        // shows once joined is not part of this test).
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features.remove("communities:AppId")
        // Ben replied to Ana's message in a space.
        val communities = backend.areas.filterIsInstance<CommunitiesEndpoints>().single()
        communities.profiles[userId] = "Ana"
        // Uses the first space's channel, which the notifications text later names as "Music".
        val channel = communities.spaces.values.first().channelUrl
        val mine = SendbirdChat.server.post(channel, userId, "Anyone for jazz tonight?")
        SendbirdChat.server.user("ben", "Ben")
        // The fourth argument makes Ben's post a reply to the user's message.
        SendbirdChat.server.post(channel, "ben", "Count me in", mine.messageId)
        // The reaction is stamped a millisecond ahead of now, so it is not older than the reply
        // just posted.
        mine.applyReactionEvent(ReactionEvent(mine.messageId, "heart", "ben", ReactionEventAction.ADD, System.currentTimeMillis() + 1))

        val (screen, nav) = openCommunitiesTab()
        waitFor("the tab") { nav.isOptionSelected(NavOption.Communities) }
        // As the main screen does with a selected tab: its fragment goes into the content.
        val fragment: Fragment = nav.navFlow.value!!.item.resolveFragment()
        // `commitNow` runs the transaction at once, so the container's view exists for the next
        // assert.
        screen.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, "current").commitNow()
        val container = fragment as CommunitiesContainerFragment
        assertTrue(container.view != null)
        // The container must hold the very same UI kit facade instance as the singletons.
        assertSame(singletons.uiKitFacade, container.sendBirdAdapter)

        val menu = container.createLeftContextMenu()
        assertTrue(menu.size == 1)
        // The menu view is attached to the content before the click, so it sits in the activity's
        // view tree.
        screen.findViewById<ViewGroup>(android.R.id.content)!!.addView(menu[0])
        clickFirstClickable(menu[0])
        waitFor("the notifications screen") {
            (screen.supportFragmentManager.findFragmentByTag(InAppNotificationsFragment.fragmentTag) as? InAppNotificationsFragment)?.view != null
        }
        val list = screen.supportFragmentManager.findFragmentByTag(InAppNotificationsFragment.fragmentTag)!!.requireView()
            .let { findList(it) }!!
        // The elvis binds before `>=`, so a missing adapter counts as 0 items. Two items cover the
        // reply and the reaction.
        waitFor("the notifications") { list.adapter?.itemCount ?: 0 >= 2 }
        // The first row is the newest: Ben's reaction in the space "Music" (rows bind on the next frame).
        val texts = mutableListOf<String>()
        waitFor("the first row's text") {
            // The list is measured unspecified and laid out at 1080 by 1920 on each check, so
            // visible rows are bound before their text is read.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            texts.clear(); collectText(list, texts)
            texts.any { "Music" in it }
        }
    }

    /**
     * Depth first, clicks the first view with a click listener and returns its `performClick`
     * result. Returns false when no view in the tree has one.
     */
    private fun clickFirstClickable(view: View): Boolean {
        if (view.hasOnClickListeners()) return view.performClick()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickFirstClickable(view.getChildAt(i))) return true
        return false
    }

    /**
     * Returns the view itself if it is a `RecyclerView`, otherwise the first one found depth
     * first, or null.
     */
    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Appends the text of every `TextView` in the tree, parents before children, in child order.
     */
    private fun collectText(view: View, out: MutableList<String>) {
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), out)
    }
}
