/*
 * Starts a Backend and the chat server, signs a fresh account in through the app's singletons,
 * joins communities and then launches GroupSpaceActivity under Robolectric. A channel URL and
 * starting point put into the intent must come out as the arguments of the single chat fragment.
 * An empty channel URL must make the activity finish without adding a fragment. setUp waits for
 * the join through idleUntil while the main looper keeps running.
 */
package com.aa.swipe.communities.ui.space

import android.os.Looper
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.CommunitiesEndpoints
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.sendbird.android.SendbirdChat
import com.sendbird.uikit.fragments.UIKitFragmentFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
 * The signed-in member joins communities through the app's own wiring and opens a space: the
 * space screen shows the chat of that space's channel. A space link without a channel closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class OpenSpaceTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var channelUrl: String

    @Before
    fun setUp() {
        // Clears any chat connection and server data a previous test left behind.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = Backend().start()
        // The base URL property is set before the singletons are reached, so their network calls
        // go to this backend; tearDown clears it.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // A registered account with a first name; its id and a token issued for it become the
        // session.
        val me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Ana" }.userId
        runBlocking {
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(me)
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        }
        channelUrl = backend.areas.filterIsInstance<CommunitiesEndpoints>().single().spaces.values.first().channelUrl
        // The communities tab loads the remote settings (the chat app id) and joins the chat before any space opens.
        assertTrue(idleUntil { app.appConfigLoader.load(); app.communitiesJoin.refreshFlag() } == true)
    }

    @After
    fun tearDown() {
        SendbirdChat.disconnect(null)
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun openingASpaceShowsItsChat() {
        // The starting point passed here must reach the chat fragment unchanged.
        val intent = GroupSpaceActivity.createIntent(RuntimeEnvironment.getApplication(), channelUrl, 1234L)
        val activity = Robolectric.buildActivity(GroupSpaceActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        // single() also asserts that the activity added exactly one fragment.
        val chat = activity.supportFragmentManager.fragments.single()
        assertEquals(channelUrl, chat.requireArguments().getString(UIKitFragmentFactory.KEY_CHANNEL_URL))
        assertEquals(1234L, chat.requireArguments().getLong(GroupSpaceActivity.KEY_STARTING_POINT))
    }

    @Test
    fun aSpaceLinkWithoutAChannelClosesTheScreen() {
        // An empty channel URL with a zero starting point.
        val intent = GroupSpaceActivity.createIntent(RuntimeEnvironment.getApplication(), "", 0L)
        val activity = Robolectric.buildActivity(GroupSpaceActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        // The activity finishes before it adds any fragment.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    /** Runs [block] off the main thread while the main looper (where chat callbacks arrive) keeps running. */
    private fun <T> idleUntil(block: suspend () -> T): T {
        // Polls every 5 ms and idles the main looper each time; it fails with "timed out" after 20
        // seconds, and await gives back the result or the block's exception.
        val job = CoroutineScope(Dispatchers.Default).async { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
        return runBlocking { job.await() }
    }
}
