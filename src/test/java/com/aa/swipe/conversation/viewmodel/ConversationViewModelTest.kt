package com.aa.swipe.conversation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.conversation.model.ConversationAction
import com.aa.swipe.conversation.model.ConversationCommand
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.service.MatchInteractionsApi
import com.aa.swipe.network.domains.interactions.service.MatchInteractionsService
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import org.robolectric.Shadows.shadowOf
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

/**
 * Through the conversation screen's view model as the app builds it (its providers, the app's network client
 * against the stand-in backend): the screen loads the conversation with a match, the user types and sends two
 * messages and sees each added, the match's reply arrives with the real-time refresh; blanks are not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class ConversationViewModelTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var me: Accounts.Account
    private lateinit var alice: Accounts.Account

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        me = user("Me")
        alice = user("Alice")
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me.userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me.userId)))
        matches(me).registerLike(RegisterDecisionDto(alice.userId, 1001, "t-a"))
        matches(alice).registerLike(RegisterDecisionDto(me.userId, 1001, "t-m"))
        Unit
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    private fun user(name: String) = backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["age"] = 30 }

    /** The other user's side, through the same service the app uses. */
    private fun matches(account: Accounts.Account): MatchInteractionsService {
        val token = backend.accounts.issue(account.userId)
        val client = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        val retrofit = Retrofit.Builder().baseUrl(backend.url + "/").client(client).addConverterFactory(MoshiConverterFactory.create(app.moshi)).build()
        return MatchInteractionsService(Provider { retrofit.create(MatchInteractionsApi::class.java) }, app.moshi)
    }

    private fun screen(): ConversationViewModel {
        val providers = HashMap<Class<*>, Provider<ViewModel>>()
        app.putViewModelProviders(providers, SavedStateHandle())
        return providers[ConversationViewModel::class.java]!!.get() as ConversationViewModel
    }

    private val commands = LinkedBlockingQueue<MviCommand>()

    /** The view model works on the main looper: run it until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** The next command of type [T] (the screen's other commands, e.g. scrolling the emptied input, are passed over). */
    private inline fun <reified T : MviCommand> next(): T {
        var command: MviCommand? = null
        idleUntil { command = commands.poll(); command is T }
        return command as T
    }

    private fun ConversationViewModel.type(text: String) {
        dispatch(ConversationAction.UpdateMessage(text))
        idleUntil { state.value.message == text }
        Thread.sleep(600) // the send button lets one tap through per half second
        dispatch(ConversationAction.SendMessageTapped)
    }

    @Test
    fun openAConversation_sendTwo_seeThemAdded_andTheReplyArrives_blanksAreNotSent() {
        val vm = screen()
        CoroutineScope(Dispatchers.IO).launch { vm.commands.collect { commands.add(it) } }
        vm.loadUser(alice.userId, "Alice", "", 0, Match.DEFAULT, null)
        vm.dispatch(ConversationAction.RetrieveMessages(loadMoreMessages = true))
        assertEquals(emptyList<Any>(), next<ConversationCommand.LoadMessages>().messages)
        assertEquals("Alice", vm.state.value.username)

        vm.type("Hi Alice")
        assertEquals("Hi Alice", next<ConversationCommand.AddMessageToList>().sentMessage.message)
        assertEquals("", vm.state.value.message)
        vm.type("How are you?")
        val second = next<ConversationCommand.AddMessageToList>().sentMessage
        assertEquals("How are you?", second.message)
        assertEquals(MessageDirection.Sent, second.direction)

        // Blanks: the send button stays hidden and a tap sends nothing.
        vm.dispatch(ConversationAction.UpdateMessage("   "))
        idleUntil { vm.state.value.message == "   " }
        assertFalse(vm.state.value.sendButtonEnabled)
        Thread.sleep(600)
        vm.dispatch(ConversationAction.SendMessageTapped)

        assertTrue(runBlocking { matches(alice).sendMessage(SendMessageDto(me.userId, "Fine, thanks!", ChatType.Conversation, MessageType.Message, false, false, null, "c1")) }.isSuccessful)
        vm.dispatch(ConversationAction.RealTimeMessageReceived)
        // The page lists the newest first: the reply, then the two sent in order (no blank message among them).
        val page = next<ConversationCommand.LoadMessages>().messages
        assertEquals(listOf("Fine, thanks!", "How are you?", "Hi Alice"), page.map { it.message })
        assertEquals(MessageDirection.Received, page.first().direction)
    }
}
