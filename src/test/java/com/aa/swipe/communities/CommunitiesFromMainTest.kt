/*
 * Runs the communities flows from a real launch. startMain creates a registered account on the
 * backend, optionally with a consent entry already stored, and signs it in through the app
 * singletons. It then starts the splash and builds MainActivity from the intent the splash
 * started. SendbirdChat is disconnected and its server reset around each test, so chat users and
 * messages do not carry over. Tests click views directly and find fragments by polling the
 * fragment manager with await. They check effects on both sides: backend consents and chat server
 * messages, and the app's repositories and started activities.
 */
package com.aa.swipe.communities

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import auth.AuthToken
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.openTab
import com.elvodex.databinding.AccountSettingsBinding
import com.aa.swipe.communities.ui.container.CommunitiesContainerFragment
import com.aa.swipe.communities.ui.space.GroupSpaceActivity
import com.aa.swipe.communities.ui.tos.CommunitiesTosInterstitialFragment
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.communities.ui.tos.CommunitiesTOSState
import backend.CommunitiesEndpoints
import backend.LegalConsentEndpoints
import java.util.concurrent.ConcurrentHashMap
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.settings.SettingsActivity
import com.elvodex.databinding.SettingsBinding
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.splash.view.SplashActivity
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsFragment
import kotlinx.coroutines.Dispatchers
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

/**
 * From the app's start (signed in -> MainActivity): the communities tab asks for the terms first; accepted,
 * the tab shows the spaces list, and a tap on a space opens that space. The tab's menu opens the
 * notifications feed; tapping an item marks it read and opens its space.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class CommunitiesFromMainTest {
    private lateinit var backend: Backend
    private lateinit var userId: String

    /**
     * Looked up on every access from the current application's generated component, so it always
     * uses the application Robolectric created for the running test.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        // Clears any connected chat user and the server's stored data before the backend and main
        // test setup run.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        SendbirdChat.disconnect(null)
        mainTestTearDown(backend)
    }

    /** Signed in as a new member ([consented]: who accepted the communities terms before). */
    private fun startMain(consented: Boolean = false): MainActivity {
        val account = backend.accounts.create("+15550007777").apply { registered = true; data["firstName"] = "Ana" }
        userId = account.userId
        // With consented, the backend holds a consent entry for this user before launch. The tests
        // that pass it skip the terms and go straight to the spaces.
        if (consented) backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents[userId] = ConcurrentHashMap(mapOf(2 to 1))
        // Waits for the provider's first valid id, then sets the account's id and hands over a
        // backend-issued token. Only after that is the splash started, so it launches signed in.
        runBlocking { singletons.userIdProvider.currentUserId.first { it.isValid } }
        singletons.userIdProvider.setUserId(account.userId)
        runBlocking { singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId))) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash opens its next screen asynchronously, so the test polls for a started intent
        // and then asserts that it targets MainActivity.
        await("the launcher to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // MainActivity is built from the splash's own intent, so it receives whatever extras the
        // splash put there.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun theTabAsksForTheTerms_acceptingThemShowsTheSpaces() {
        val main = startMain()
        val nav = selectCommunities(main)

        // Not accepted yet: the tab shows the terms (intro, then the terms page); the member accepts them.
        val terms = findTerms(main)
        // While the terms are showing, the nav bar does not mark Communities as selected; it does
        // only after acceptance.
        assertFalse(nav.isOptionSelected(NavOption.Communities))
        val cta = terms.requireView().findViewById<View>(com.aa.swipe.R.id.intro_screen_cta_btn)!!
        // The same button is clicked twice. The first click moves from the intro to the terms page
        // (the view model's state becomes TOS), and the second accepts.
        cta.performClick()
        await("the terms page") { terms.getViewModels()[0]!!.state.value is CommunitiesTOSState.TOS }
        cta.performClick()

        await("the tab") { nav.isOptionSelected(NavOption.Communities) }
        val list = findList(shownSpacesHome(main).requireView())!!
        await("the spaces") { rows(list).any { "Music" in texts(it) } }
        // The backend must hold exactly one user's consent record, and it must not be empty.
        assertTrue(backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents.values.single().isNotEmpty())
    }

    @Test
    fun openASpaceFromTheList() {
        val space = openSpace(startMain(consented = true), "Music")
        // The opened space must carry the channel URL that the backend assigned to the "Music"
        // space.
        assertEquals(spaceChannel(backend, "Music"), space.intent.getStringExtra(GroupSpaceActivity.KEY_CHANNEL_URL))
        assertFalse(space.isFinishing)
    }

    /** In the opened space the member types a text and sends it; a blank input sends nothing. */
    @Test
    fun sendATextInASpace_aBlankOneIsNotSent() {
        val space = openSpace(startMain(consented = true), "Music")
        val channel = space.intent.getStringExtra(GroupSpaceActivity.KEY_CHANNEL_URL)!!
        lateinit var input: EditText
        // The await lambda stores the first EditText it finds into input; the poll turns true only
        // once such a view exists.
        await("the space's message input") { views(space.window.decorView).filterIsInstance<EditText>().firstOrNull()?.also { input = it } != null }
        // The screen binds its input once the space's channel is loaded; its name then shows in the header.
        await("the space ready") { views(space.window.decorView).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "Music" } }
        val send = space.findViewById<ImageButton>(com.aa.swipe.R.id.ibtnSend)!!

        // Whitespace-only text leaves send disabled, and the click that follows must post nothing.
        // The later check that this user has exactly one message confirms it.
        input.setText("   ")
        assertFalse(send.isEnabled)
        send.performClick()
        input.setText("Hello Music")
        send.performClick()

        // Only this user's messages in the channel are considered, so the single non-blank text is
        // the only one expected.
        await("the text stored by the chat server") { SendbirdChat.server.messages(channel).any { it.sender?.userId == userId } }
        assertEquals(listOf("Hello Music"), SendbirdChat.server.messages(channel).filter { it.sender?.userId == userId }.map { it.message })
        val list = findList(space.window.decorView)!!
        await("the text in the space") { rows(list).any { "Hello Music" in texts(it) } }
        // The input is emptied once the text has been sent.
        assertEquals("", input.text.toString())
    }

    @Test
    fun openTheNotificationsAndMarkOneRead() {
        val main = startMain(consented = true)
        // Ben replied to Ana's message in a space and reacted to it.
        val communities = backend.areas.filterIsInstance<CommunitiesEndpoints>().single()
        // Gives the user a display name on the communities backend.
        communities.profiles[userId] = "Ana"
        val channel = communities.spaces.values.first { it.name == "Music" }.channelUrl
        // Seeds a message by this user, a second user's reply threaded under it by messageId, and
        // a reaction to it. The notifications repository later counts two unread items from these.
        val mine = SendbirdChat.server.post(channel, userId, "Anyone for jazz tonight?")
        SendbirdChat.server.user("ben", "Ben")
        SendbirdChat.server.post(channel, "ben", "Count me in", mine.messageId)
        mine.applyReactionEvent(ReactionEvent(mine.messageId, "heart", "ben", ReactionEventAction.ADD, System.currentTimeMillis() + 1))
        selectCommunities(main)

        // The container's top-left menu (on the main screen's bar) opens the notifications.
        lateinit var bell: View
        // Takes the top-left menu items of the container fragment that has a view, and requires
        // there to be exactly one. The next await waits until that item is attached to the main
        // screen's bar.
        await("the communities container's menu") {
            main.supportFragmentManager.fragments.filterIsInstance<CommunitiesContainerFragment>()
                .firstOrNull { it.view != null }?.topLeftMenuItems()?.singleOrNull()?.also { bell = it } != null
        }
        await("the menu on the main screen") { bell.parent != null }
        // Clicks the menu item itself, or the first descendant with a click listener if the item
        // has none.
        clickFirstClickable(bell)
        lateinit var feed: InAppNotificationsFragment
        await("the notifications screen") {
            main.supportFragmentManager.fragments.filterIsInstance<InAppNotificationsFragment>().firstOrNull { it.view != null }
                ?.also { feed = it } != null
        }
        val list = findList(feed.requireView())!!
        assertEquals(2, runBlocking { singletons.communitiesNotificationRepository.getUnreadCount() })
        lateinit var row: View
        // A row is taken as the reply when one of its texts mentions the space name and it has a
        // click listener.
        await("Ben's reply in the list") { rows(list).firstOrNull { r -> texts(r).any { "Music" in it } && r.hasOnClickListeners() }?.also { row = it } != null }
        row.performClick()

        // The tapped item is read (one unread left) and its space opens.
        assertEquals(channel, startedBy(main, GroupSpaceActivity::class.java).getStringExtra(GroupSpaceActivity.KEY_CHANNEL_URL))
        // The tapped item is marked read asynchronously, so the unread count is polled until it
        // drops from 2 to 1.
        await("the item marked read") { runBlocking { singletons.communitiesNotificationRepository.getUnreadCount() } == 1 }
    }

    /** Signed out from settings (the profile tab's button) after the communities tab was left, the member has left the
     *  chat and the cached spaces go; back on the tab before that, the member still posts in a space. */
    @Test
    fun signingOutFromSettings_leavesTheChat() {
        val main = startMain(consented = true)
        selectCommunities(main)
        // Opening the tab connects the chat as this user; the test waits for that before switching
        // to the profile tab.
        await("the chat connected") { SendbirdChat.currentUser?.userId == userId }
        main.openTab(NavOption.Profile, AccountFragment::class.java)

        val space = openSpace(main, "Music")
        await("the space ready") { views(space.window.decorView).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "Music" } }
        views(space.window.decorView).filterIsInstance<EditText>().first().setText("Back again")
        space.findViewById<ImageButton>(com.aa.swipe.R.id.ibtnSend)!!.performClick()
        await("the text stored by the chat server") { SendbirdChat.server.messages(spaceChannel(backend, "Music")).any { it.sender?.userId == userId } }
        space.finish()

        val account = main.openTab(NavOption.Profile, AccountFragment::class.java)
        // Reads the local spaces on Dispatchers.IO and treats a null result as empty. The check
        // below requires spaces to be cached before sign-out.
        fun cachedSpaces() = runBlocking(Dispatchers.IO) { singletons.swipeDatabase.communitiesRepository.getAll().orEmpty() }
        assertTrue(cachedSpaces().isNotEmpty())
        (AccountFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(account) as AccountSettingsBinding).settings.performClick()
        // Settings is built from the intent the main activity started. Its binding is reached
        // through the reflected getBinding method so the logout button can be clicked.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, startedBy(main, SettingsActivity::class.java)).setup().get()
        (SettingsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }.invoke(settings) as SettingsBinding)
            .logoutCta.performClick()
        // Sign-out must open sign-in, disconnect the chat user and empty the cached spaces. Each
        // of these is polled, because they complete asynchronously.
        await("sign-in opened") { shadowOf(settings).peekNextStartedActivity()?.component?.className == SignInActivity::class.java.name }
        await("the chat disconnected") { SendbirdChat.currentUser == null }
        await("the cached spaces cleared") { cachedSpaces().isEmpty() }
    }

    /**
     * Depth-first search that checks a view before its children. It returns performClick's result
     * for the first view with a click listener, or false when no view in the tree has one.
     */
    private fun clickFirstClickable(view: View): Boolean {
        if (view.hasOnClickListeners()) return view.performClick()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickFirstClickable(view.getChildAt(i))) return true
        return false
    }

    /**
     * Polls the fragment manager until a terms fragment with a view exists and returns that
     * fragment. If none appears, await's own timeout applies.
     */
    private fun findTerms(main: MainActivity): CommunitiesTosInterstitialFragment {
        lateinit var found: CommunitiesTosInterstitialFragment
        await("the terms") {
            main.supportFragmentManager.fragments.filterIsInstance<CommunitiesTosInterstitialFragment>().firstOrNull { it.view != null }
                ?.also { found = it } != null
        }
        return found
    }
}
