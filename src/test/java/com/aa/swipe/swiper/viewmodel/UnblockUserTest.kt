/*
 * Drives SwiperViewModel, taken from the app's own view-model provider map, against a Backend
 * started per test, and reads the block list straight out of its SwipeEndpoints. A coroutine on
 * Dispatchers.Default collects every command the view model emits into a synchronized list, and
 * closed() counts the CloseConnection commands for alice in it. The test does not wait on
 * blockUser and reportUser directly. Instead, await polls both the backend's blocks map and that
 * count.
 */
package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.await
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * Unblocking: the app has no blocked-users list; a user blocked from the swiper is unblocked from their
 * options (the "-1" choice), which removes the block at the backend. Choosing it for someone never blocked
 * removes nothing and only closes their card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class UnblockUserTest {
    private lateinit var backend: Backend
    private lateinit var swipes: SwipeEndpoints
    private lateinit var me: String
    private lateinit var alice: String
    private lateinit var viewModel: SwiperViewModel
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * The collector on Dispatchers.Default writes to this list while the test thread reads it,
     * hence synchronizedList and the synchronized block in closed().
     */
    private val commands = Collections.synchronizedList(mutableListOf<MviCommand>())

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val app: AppSingletons = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        me = backend.accounts.create(null).apply { registered = true }.userId
        alice = backend.accounts.create(null).apply { registered = true }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        app.putViewModelProviders(providers, SavedStateHandle())
        // putViewModelProviders fills the map keyed by view-model class; getValue throws if
        // SwiperViewModel has no entry.
        viewModel = providers.getValue(SwiperViewModel::class.java).get() as SwiperViewModel
        // Collection starts in setUp, before either test acts on the view model.
        scope.launch { viewModel.commands.collect { commands.add(it) } }
        // Ending with Unit makes the runBlocking lambda, and so setUp, return Unit rather than the
        // launched Job. JUnit 4 requires a @Before method to return void.
        Unit
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Iterating a synchronizedList needs its own lock held by hand. The count climbs by one each
     * time alice's card is closed.
     */
    private fun closed() = synchronized(commands) { commands.count { it == ConnectionsOptionsCommand.CloseConnection(alice) } }

    @Test
    fun aBlockedUserIsUnblockedFromTheirOptions() {
        viewModel.blockUser(alice)
        // blocks[me] is null until me has blocked someone, so the check compares with true.
        await("blocked at the backend") { swipes.blocks[me]?.contains(alice) == true && closed() == 1 }

        viewModel.reportUser(alice, "t1", "", -1)
        // contains == false needs me's entry to still exist, only without alice, because a null
        // entry would not satisfy it. A count of 2 shows that unblocking closes the card a second
        // time.
        await("unblocked at the backend") { swipes.blocks[me]?.contains(alice) == false && closed() == 2 }
    }

    @Test
    fun unblockingSomeoneNeverBlockedRemovesNothing() {
        viewModel.reportUser(alice, "t1", "", -1)
        await("the card closed") { closed() == 1 }
        // isNullOrEmpty accepts both a missing entry for me and an empty one.
        assertTrue(swipes.blocks[me].isNullOrEmpty())
        // The absence of any ErrorReporting command shows the unblock of a never-blocked user was
        // not reported as an error.
        assertTrue(commands.none { it is ConnectionsOptionsCommand.ErrorReporting })
    }
}
