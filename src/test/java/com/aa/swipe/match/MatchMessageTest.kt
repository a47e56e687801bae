/*
 * Exercises MatchViewModel and GemMatchViewModel as the app's view-model wiring builds them, with
 * no activity involved. viewModel() fills a provider map through the singletons'
 * putViewModelProviders and builds the instance for the requested class. mutualLike() places
 * Alice's like at the backend, registers mine and asserts the backend reports a match. Each test
 * collects the view model's commands on a Default-dispatcher scope into a synchronized list. It
 * then dispatches actions and polls with waitUntil, idling the main looper, until the expected
 * state or command appears. The scope is cancelled in tearDown.
 */
package com.aa.swipe.match

import app.network.config.NetworkConfig
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.spotlight.match.model.GemMatchAction
import com.aa.swipe.spotlight.match.model.GemMatchCommand
import com.aa.swipe.spotlight.match.model.GemMatchState
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import search.SearchMode
import java.util.Collections

/**
 * Alice liked me; my like makes the match, and the match screen's view model (the app's own,
 * from its view-model wiring) sends my first message to her; the gem match screen's view model does the same.
 * Sending before typing anything (or before the match is shown) sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class MatchMessageTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var me: String
    private lateinit var alice: String
    /**
     * Collectors launched on this scope outlive each test body; cancelling it in tearDown stops
     * them.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam" }.userId
        alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    private fun swipe() = backend.areas.filterIsInstance<SwipeEndpoints>().single()

    /**
     * Fills a fresh map from the app's view-model wiring, with a new SavedStateHandle, and builds
     * the instance registered for T. getValue throws if T has no provider.
     */
    private inline fun <reified T : ViewModel> viewModel(): T {
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        app.putViewModelProviders(providers, SavedStateHandle())
        return providers.getValue(T::class.java).get() as T
    }

    private fun mutualLike(): com.aa.swipe.model.User {
        // Alice's like of me goes straight into the swipe area, keyed by Alice and then by me, so
        // the YES registered below makes the match.
        swipe().decisions.getOrPut(alice) { java.util.concurrent.ConcurrentHashMap() }[me] = "like"
        val user = runBlocking { app.profileRepository.fetchUser(alice).data!! }
        val decision = runBlocking {
            app.interactionsRepository.registerDecision(user, SwipeDecision.YES, EventInfoDTO(SourceEvent.UNKNOWN, SourceOrigin.ADVANCED_FILTERS_SWIPER))
        }
        // Each test needs a real match at the backend; the message checks below rest on this pair
        // having one.
        assertEquals(true, decision.data?.isMatch)
        return user
    }

    /**
     * Polls for up to 10 seconds, draining the main looper on each pass so main-thread work posted
     * by the view models runs. On timeout it returns without failing and leaves the assertion that
     * follows to fail.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun mutualLikeThenFirstMessageReachesTheMatch() {
        val user = mutualLike()

        val viewModel = viewModel<MatchViewModel>()
        val commands = Collections.synchronizedList(mutableListOf<MviCommand>())
        // Collection starts before any action is dispatched, so commands emitted in response to
        // those actions land in the list.
        scope.launch { viewModel.commands.collect { commands.add(it) } }
        viewModel.loadMatch(user, "http://localhost/alice.jpg", SearchMode.Dating, SearchMode.Dating)
        // The Loaded state is read straight after loadMatch returns, with no wait.
        assertTrue(viewModel.state.value is MatchState.Loaded)

        // The mistake: tapping send before typing a message sends nothing and keeps the screen open.
        viewModel.dispatch(MatchAction.SendClicked)
        // When nothing should happen there is no condition to wait for, so the looper is drained
        // ten times over roughly 300 ms before checking that nothing was sent and no command came.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertTrue(swipe().messages[setOf(me, alice)].isNullOrEmpty())
        assertTrue(commands.isEmpty())

        viewModel.dispatch(MatchAction.MessageUpdated("Hi Alice"))
        waitUntil { viewModel.state.value.sendButtonEnabled }
        viewModel.dispatch(MatchAction.SendClicked)
        // CloseMutualMatch is awaited before the backend is read, so the message lookup below runs
        // after the send has finished.
        waitUntil { MatchCommand.CloseMutualMatch in commands }

        assertTrue(MatchCommand.CloseMutualMatch in commands)
        // single() also checks that exactly one message was stored for the pair.
        val sent = swipe().messages.getValue(setOf(me, alice)).single()
        assertEquals("Hi Alice", sent["message"])
        assertEquals(me, sent["from"])
    }

    @Test
    fun gemMatchSendsTheMessageAndCloses() {
        val user = mutualLike()
        val viewModel = viewModel<GemMatchViewModel>()
        val commands = Collections.synchronizedList(mutableListOf<MviCommand>())
        scope.launch { viewModel.commands.collect { commands.add(it) } }

        // The mistake: sending before the match is shown reports an error and sends nothing.
        viewModel.dispatch(GemMatchAction.SendClicked)
        // Before bindMatch there is no match in the view model, so SendClicked is expected to
        // yield ShowError rather than a request.
        waitUntil { GemMatchCommand.ShowError in commands }
        assertTrue(GemMatchCommand.ShowError in commands)

        viewModel.bindMatch(user, true)
        assertEquals("Alice", (viewModel.state.value as GemMatchState.LoadedState).userNameText)
        // The gem view model takes its text through its message value directly, not through a
        // dispatched action as MatchViewModel does.
        viewModel.message.value = "Nice gem"
        viewModel.dispatch(GemMatchAction.SendClicked)
        // Exit is awaited before the stored message is read.
        waitUntil { GemMatchCommand.Exit in commands }

        assertEquals("Nice gem", swipe().messages.getValue(setOf(me, alice)).single()["message"])
    }
}
