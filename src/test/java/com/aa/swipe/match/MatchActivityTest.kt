/*
 * Drives MatchActivity under Robolectric against a local Backend. Setup signs in a registered
 * member through the app's singletons. The test records the other member's like in the swipe area,
 * registers a YES through the interactions repository, then opens the screen with the fetched
 * user. It reads the activity's private binding by reflection and waits on it for the matched
 * name. It then types a message and taps send, and checks that the swipe area stored exactly that
 * message for the pair and that the activity finishes.
 */
package com.aa.swipe.match

import app.network.config.NetworkConfig
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.waitFor
import com.elvodex.databinding.ActivityMatchBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import search.SearchMode

/**
 * It's a match on the screen: after a mutual like across modes the match screen opens naming the matched member,
 * and the first message typed there reaches the member through the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class MatchActivityTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var me: String
    /**
     * Read on each access; Robolectric supplies the application under test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        // The app-wide singletons are taken from the application's generated component, so setup
        // and the test act on the same repositories and token manager.
        app = ((context as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam" }.userId
        // Waits for the provider's first valid id to be emitted before replacing it with this
        // member's id.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun matchScreenShowsTheMatchedMemberAndSendsTheFirstMessage() {
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        // Alice's like of me is written straight into the decisions map, keyed by the liker and
        // then the liked member, so my YES below completes a mutual like.
        swipes.decisions.getOrPut(alice) { java.util.concurrent.ConcurrentHashMap() }[me] = "like"
        val user = runBlocking { app.profileRepository.fetchUser(alice).data!! }
        runBlocking { app.interactionsRepository.registerDecision(user, SwipeDecision.YES, EventInfoDTO(SourceEvent.UNKNOWN, SourceOrigin.MAIN)) }

        // The two search modes differ, which is what opens the screen across modes.
        val intent = MatchActivity.createIntent(context, "http://localhost/alice.jpg", SearchMode.Dating, SearchMode.Social, user)
        val activity = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        // binding is private to the activity, so it is read by reflection to reach the text and
        // send views.
        val binding = MatchActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as ActivityMatchBinding

        waitFor("the match") { binding.theyWavedText.text.contains("Alice") }
        binding.mutualMatchEt.setText("Hi Alice")
        waitFor("the send button") { binding.btnMutualMatchSend.isEnabled }
        binding.btnMutualMatchSend.performClick()

        // Messages are keyed by the unordered set of both ids, so the lookup does not depend on
        // who sent the message.
        waitFor("the message at the backend") { !swipes.messages[setOf(me, alice)].isNullOrEmpty() }
        assertEquals("Hi Alice", swipes.messages.getValue(setOf(me, alice)).single()["message"])
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
