package com.aa.swipe.swiper

import com.aa.swipe.giveDeviceALocation
import android.Manifest
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.config.NetworkConfig
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.swipe.SwipeDecision
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchMode
import java.util.Collections

/**
 * Through the app's own swiper view model (from its view-model wiring), against the stand-in
 * backend: the stack holds the other users; a super like with none left offers the rate card; a like on Alice, who
 * liked me, makes the match; a pass on Bob leaves the stack empty; rewinding without the rewind feature is declined. Blocking or reporting a user
 * takes them out of the stack for good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SwiperBrowseTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var me: String
    private lateinit var alice: String
    private lateinit var bob: String
    private val scope = CoroutineScope(Dispatchers.Default)
    private val commands = Collections.synchronizedList(mutableListOf<MviCommand>())

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam"; data["photos"] = photo }.userId
        alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice"; data["photos"] = photo }.userId
        bob = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Bob"; data["photos"] = photo }.userId
        swipe().decisions.getOrPut(alice) { java.util.concurrent.ConcurrentHashMap() }[me] = "like"
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        // The device knows where it is, and the app may read it.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        giveDeviceALocation()
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    private fun swipe() = backend.areas.filterIsInstance<SwipeEndpoints>().single()

    private fun swiperViewModel(): SwiperViewModel {
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        app.putViewModelProviders(providers, SavedStateHandle())
        val viewModel = providers.getValue(SwiperViewModel::class.java).get() as SwiperViewModel
        scope.launch { viewModel.commands.collect { commands.add(it) } }
        return viewModel
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : MviCommand> awaitCommand(): T {
        waitUntil { commands.any { it is T } }
        val command = commands.first { it is T } as T
        commands.remove(command)
        return command
    }

    /** The stack as the swiper's pager would show it: the users of the last loaded page. */
    private fun loadStack(viewModel: SwiperViewModel): List<User> {
        viewModel.loadUsers(null, null, false, null, null, null, true)
        return awaitCommand<SwiperCommand.LoadUsersIntoSwiper>().swiperItems.map { it.user }
    }

    /** What the pager does with a decision the view model asks for: the top card leaves the stack with it. */
    private fun decide(viewModel: SwiperViewModel, action: SwiperAction, top: User) {
        Thread.sleep(600) // the decision buttons take one tap per half second
        viewModel.dispatch(action)
        val attempt = awaitCommand<SwiperCommand.AttemptDecision>()
        viewModel.dispatch(SwiperAction.DecisionFinalized(attempt.decision, SourceEvent.UNKNOWN, top, null, null))
    }

    @Test
    fun likeMakesTheMatchPassEmptiesTheStackAndRewindNeedsTheFeature() {
        val viewModel = swiperViewModel()
        val stack = loadStack(viewModel)
        assertEquals(listOf("Alice", "Bob"), stack.map { it.name })
        waitUntil { viewModel.state.value is SwiperState.SwiperItemsLoaded }
        assertTrue(viewModel.state.value is SwiperState.SwiperItemsLoaded)

        // The mistake: a super like with none left offers the super-like rate card and decides nothing.
        viewModel.dispatch(SwiperAction.SuperLikeTapped)
        assertEquals(RateCardType.SuperLikeType, awaitCommand<SwiperCommand.ShowRateCard>().rateCardType)
        assertTrue(commands.none { it is SwiperCommand.AttemptDecision })

        decide(viewModel, SwiperAction.YesTapped, stack[0])
        val matched = awaitCommand<SwiperCommand.ShowUserMatched>()
        assertEquals(alice, matched.user.id)
        assertEquals(SearchMode.Dating, matched.mySearchMode)
        assertTrue(swipe().isMatch(me, alice))

        decide(viewModel, SwiperAction.NoTapped, stack[1])
        waitUntil { swipe().decisionOf(me, bob) == "pass" }
        assertEquals("pass", swipe().decisionOf(me, bob))
        assertTrue(commands.none { it is SwiperCommand.ShowUserMatched })

        // The mistake: rewinding the pass without the rewind feature is declined; Bob stays passed.
        Thread.sleep(600)
        viewModel.dispatch(SwiperAction.RewindTapped)
        awaitCommand<SwiperCommand.PlayRewindDeclined>()
        assertEquals("pass", swipe().decisionOf(me, bob))

        // Out of users: the next page is empty.
        viewModel.dispatch(SwiperAction.OutOfUsers(bob))
        waitUntil { viewModel.state.value is SwiperState.EmptyUsers }
        assertTrue(viewModel.state.value is SwiperState.EmptyUsers)
    }

    @Test
    fun blockedAndReportedUsersLeaveTheStack() {
        val viewModel = swiperViewModel()
        val stack = loadStack(viewModel)
        val bobUser = stack.single { it.id == bob }

        viewModel.dispatch(SwiperAction.BlockTapped(bobUser))
        assertEquals(ConnectionsOptionsCommand.ShowBlockConfirmation(bob, "Bob"), awaitCommand<ConnectionsOptionsCommand.ShowBlockConfirmation>())
        viewModel.dispatch(SwiperAction.ConfirmBlockTapped(bob))
        assertEquals(bob, awaitCommand<ConnectionsOptionsCommand.CloseConnection>().userId)
        assertTrue(swipe().blocks[me]?.contains(bob) == true)

        viewModel.dispatch(SwiperAction.ReportConfirmed(alice, "t-$alice", "spam", 2))
        assertEquals(alice, awaitCommand<ConnectionsOptionsCommand.CloseConnection>().userId)

        val again = swiperViewModel()
        again.loadUsers(null, null, false, null, null, null, true)
        waitUntil { again.state.value is SwiperState.EmptyUsers }
        assertTrue(again.state.value is SwiperState.EmptyUsers)
        assertTrue(commands.none { it is SwiperCommand.LoadUsersIntoSwiper })
    }
}
