/*
 * Builds the app's MatchInteractionsService and AffinityInteractionsService on Retrofit clients
 * bound to a local Backend, one client per account carrying that account's bearer token. Through
 * them it checks connections, messages, read receipts and refused sends. setUp creates three
 * registered accounts and registers likes both ways between the first two, so they match while the
 * third matches no one. Two further checks render Message objects through MessageItemViewModel,
 * under ConversationTestApplication, for the text, direction, date and wave icon a message row
 * shows.
 */
package com.aa.swipe.conversation

import backend.Accounts
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.R
import com.aa.swipe.core.AppConfig
import com.aa.swipe.conversation.viewmodel.MessageItemViewModel
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.di.MoshiModule
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.service.AffinityInteractionsApi
import com.aa.swipe.network.domains.interactions.service.AffinityInteractionsService
import com.aa.swipe.network.domains.interactions.service.MatchInteractionsApi
import com.aa.swipe.network.domains.interactions.service.MatchInteractionsService
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import messagedate.DefaultDateParser
import messaging.ChatType
import messaging.MessageDirection
import messaging.MessageType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import types.ConnectionType

/** The application base the date parser reaches the app through. */
class ConversationTestApplication : AppConfig()

/**
 * Through the app's interactions services against the stand-in backend: the connections
 * list shows a match, two messages sent to it come back in order, the match's reply arrives and is
 * marked read when the conversation is viewed; an empty message and a message to a non-match are refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConversationTestApplication::class)
class ConversationFlowTest {
    private lateinit var backend: Backend
    private lateinit var me: Accounts.Account
    private lateinit var alice: Accounts.Account
    private lateinit var bob: Accounts.Account
    /**
     * One Moshi instance serves both the Retrofit converter and the services built on it.
     */
    private val moshi = MoshiModule.provideMoshi()

    @Before
    fun setUp() {
        backend = Backend().start()
        me = user("Me")
        alice = user("Alice")
        bob = user("Bob")
        runBlocking {
            // Likes are registered in both directions so the pair becomes a match; the third
            // account gets none.
            match(me, alice)
            match(alice, me)
        }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The profile fields set here are what the connections list reads back; for example, firstName
     * comes back as the match's handle.
     */
    private fun user(name: String) = backend.accounts.create(null).apply {
        registered = true
        data["firstName"] = name
        data["age"] = 30
        data["photos"] = listOf(mapOf("url" to "http://localhost/$name.jpg"))
    }

    private fun retrofit(account: Accounts.Account): Retrofit {
        // Each call issues a fresh token for the account, and the interceptor adds it to every
        // request.
        val token = backend.accounts.issue(account.userId)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The slash is appended because Retrofit requires a base URL ending in one.
        return Retrofit.Builder().baseUrl(backend.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    /**
     * The Provider lambda returns the API just created, so each call to matches or affinity gives
     * a service bound to that account's own client.
     */
    private fun matches(account: Accounts.Account) =
        retrofit(account).create(MatchInteractionsApi::class.java).let { MatchInteractionsService(Provider { it }, moshi) }

    private fun affinity(account: Accounts.Account) =
        retrofit(account).create(AffinityInteractionsApi::class.java).let { AffinityInteractionsService(Provider { it }, moshi) }

    private suspend fun match(from: Accounts.Account, to: Accounts.Account) =
        matches(from).registerLike(RegisterDecisionDto(to.userId, 1001, "t-" + to.userId))

    /**
     * Returns the service's response without asserting, so callers can check both accepted and
     * refused sends.
     */
    private suspend fun send(from: Accounts.Account, to: Accounts.Account, text: String) =
        matches(from).sendMessage(SendMessageDto(to.userId, text, ChatType.Conversation, MessageType.Message, false, false, null, ""))

    private suspend fun conversation(account: Accounts.Account, with: Accounts.Account): List<Message> {
        // Asks for page 0 with up to 40 messages. The assert message carries the HTTP code and
        // text when the request fails, and a missing message list reads as empty.
        val page = affinity(account).getConversation(with.userId, 0, 40)
        assertTrue("${page.code} ${page.message}", page.isSuccessful)
        return page.data!!.messages.orEmpty()
    }

    @Test
    fun openMatchFromConnections_sendTwo_seeThemInOrder_andTheReplyArrives() = runBlocking {
        val connections = affinity(me).getConnections(0, 20, 0, ConnectionType.Dating, false, false)
        assertTrue("${connections.code} ${connections.message}", connections.isSuccessful)
        // single() fails unless exactly one connection is listed, which holds because setUp made
        // only one match for this account.
        val match = connections.data!!.matches!!.connections.single()
        assertEquals(alice.userId, match.userId)
        assertEquals("Alice", match.handle)

        assertTrue(send(me, alice, "Hi Alice").isSuccessful)
        assertTrue(send(me, alice, "How are you?").isSuccessful)
        // The page comes newest first; the screen lists it oldest first.
        val mine = conversation(me, alice).reversed()
        assertEquals(listOf("Hi Alice", "How are you?"), mine.map { it.message })
        assertTrue(mine.all { it.direction == MessageDirection.Sent })
        // Each row as the message list shows it.
        val context = RuntimeEnvironment.getApplication()
        val rows = mine.map { MessageItemViewModel(it, context, AppConfiguration(), DefaultDateParser(context)) }
        assertEquals(listOf("Hi Alice", "How are you?"), rows.map { it.getMessageText() })
        assertTrue(rows.all { it.isSent() })
        // The first row was just sent, so it must show the relative text for a very recent date.
        assertEquals("Just now", rows[0].formatDate(0, mine))

        assertTrue(send(alice, me, "Fine, thanks!").isSuccessful)
        val after = conversation(me, alice)
        // The reply heads the newest-first page and is marked as received on this side.
        assertEquals("Fine, thanks!", after.first().message)
        assertEquals(MessageDirection.Received, after.first().direction)
        // Now that the last message came from the match, the connection marks it as this account's
        // turn.
        assertEquals(true, affinity(me).getConnections(0, 20, 0, ConnectionType.Dating, false, false)
            .data!!.matches!!.connections.single().isYourTurn)

        // Viewing the conversation sends the read receipt the other side sees.
        assertEquals(false, conversation(alice, me).first().hasRecipientRead)
        assertTrue(matches(me).markAsViewed(MarkAsViewedDto(alice.userId, Date())).isSuccessful)
        assertEquals(true, conversation(alice, me).first().hasRecipientRead)
    }

    @Test
    fun aMutualLikeShowsTheSelectedWave() {
        val context = RuntimeEnvironment.getApplication()
        // Built locally with no backend call: a received mutual like must pick the selected wave
        // drawable.
        val like = Message(id = 1, direction = MessageDirection.Received, type = MessageType.Like, isMutual = true)
        val row = MessageItemViewModel(like, context, AppConfiguration(), DefaultDateParser(context))
        assertEquals(R.drawable.conversation_history_message_wave_selected, row.getMatchedWaveRes())
    }

    @Test
    fun emptyMessageIsRefused_andOnlyMatchesCanBeWritten() = runBlocking {
        // Whitespace-only text is refused with 400 and code EMPTY_MESSAGE, and nothing is stored
        // in the conversation.
        val empty = send(me, alice, "   ")
        assertFalse(empty.isSuccessful)
        assertEquals(400, empty.code)
        assertEquals("EMPTY_MESSAGE", empty.error?.errorCode)
        assertTrue(conversation(me, alice).isEmpty())

        // Writing to the unmatched account gets 403. The checks after it show the matched pair
        // from setUp is still a match and the third account still has no connections.
        val stranger = send(me, bob, "Hello")
        assertFalse(stranger.isSuccessful)
        assertEquals(403, stranger.code)
        assertTrue(backend.areas.filterIsInstance<SwipeEndpoints>().single().isMatch(me.userId, alice.userId))
        assertTrue(affinity(bob).getConnections(0, 20, 0, ConnectionType.Dating, false, false).data!!.matches!!.connections.isEmpty())
    }
}
