/*
 * Builds a communities test rig and wires the real SendBird connection manager, initializer, login
 * service and connection use case around it. The channel status, terms, analytics config and
 * worker scheduler are stubs, and analytics writes to an in-memory database. The status stub's
 * title reads the mutable appId field on each access, so a test can blank it before the use case
 * runs and make the SDK set-up fail. The main test sets up and logs in through refreshFlag and
 * checks the init result, the connection state, the SDK's current user and the profile the rig's
 * endpoints recorded. It then logs out through the logout handler and waits for the current user
 * to clear. The rig is closed after each test.
 */
package com.elvodex.communities.domain

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.analytics.work.AnalyticWorkerScheduler
import app.chat.connection.ConnectionResult
import app.chat.connection.SendBirdConnectionManager
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.communities.CommunitiesRig
import com.aa.swipe.communities.repositories.ChannelStatusInfo
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.NewTagRepositoryImpl
import com.aa.swipe.communities.repositories.TosRepository
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.sync.Mutex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uikit.UiKitFragmentFactory
import java.time.Duration

/** The chat SDK is set up, the user logs in (profile created on first use), and logs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunitiesConnectionTest {
    private lateinit var c: CommunitiesRig
    private lateinit var manager: SendBirdConnectionManager
    private lateinit var useCase: ConnectionUseCaseImpl
    /**
     * Read through the channel-status stub's title getter; one test empties it so that the set-up
     * fails.
     */
    private var appId = "swipe-chat"

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        c = CommunitiesRig(context)
        manager = SendBirdConnectionManager(c.facade)
        val status = object : ChannelStatusInfo {
            override val count = 0
            override val isPinned = true
            override val isVisible = true
            // A getter, not a stored value, so a change to appId after setUp still reaches the
            // initializer when the use case runs.
            override val title get() = appId
        }
        val tos = object : TosRepository {
            override suspend fun acceptTos() = true
            override suspend fun isTosAccepted() = true
        }
        // The channel-status configuration the initializer takes, built from the stub status, the
        // rig's settings manager and dispatchers, and a terms stub that always reports acceptance.
        val config: MutableChannelStatus = NewTagRepositoryImpl(status, c.rig.settingsManager, c.dispatchers, tos)
        val initializer = CommunitiesSendBirdInitializer(context, Mutex(), config, c.userRepository, manager, c.facade, UiKitFragmentFactory())
        val analyticsConfig = object : AnalyticsConfigRepository {
            override fun isAnalyticsEnabled() = false
            override fun getConfiguredValue() = 1
            override fun isDebuggable() = false
        }
        // An in-memory Room database, so analytics events written during a test go away with it.
        val db = Room.inMemoryDatabaseBuilder(context, AnalyticsDatabase::class.java).build()
        // The scheduler does nothing, so no background work runs; the same stub fills both
        // scheduler parameters below.
        val scheduler = object : AnalyticWorkerScheduler { override fun schedule() = Unit }
        val analytics = AnalyticsEventDispatcher(emptySet(), EventDataRepository(db.analyticsEventDao(), analyticsConfig, c.dispatchers), scheduler, scheduler)
        // The use case gets a ten-second Duration, and the rig's user-id provider supplies the
        // user who logs in.
        useCase = ConnectionUseCaseImpl(initializer, SendBirdLoginService(c.facade), manager, c.dispatchers, Duration.ofSeconds(10), c.rig.userIdProvider, analytics)
    }

    @After
    fun tearDown() = c.close()

    @Test
    fun setUpLogInAndLogOut() {
        // Before any refresh the flag is off.
        assertFalse(useCase.isEnabled())

        // c.await runs the suspend call and returns its result; true means the SDK set up and the
        // user connected.
        assertTrue(c.await { useCase.refreshFlag() })

        assertEquals(ConnectionResult.SUCCESS, manager.initState.value)
        assertTrue(manager.userConnectionState.value)
        assertEquals(c.userId, SendbirdChat.currentUser?.userId)
        // The first login created the communities profile under the user's name.
        assertEquals("Ana", c.endpoints.profiles[c.userId])
        // Connected users are already in: a second call does not connect again.
        assertTrue(c.await { useCase.refreshFlag() })

        // A group-space repository stub that holds nothing and stores nothing, so logout has no
        // group spaces to clear.
        CommunitiesLogoutHandler(c.facade, c.userRepository, object : com.aa.swipe.communities.repositories.GroupSpaceRepository {
            override suspend fun createGroupSpace(communitiesGroupSpace: app.community2.CommunitiesGroupSpace) = null
            override suspend fun getGroupSpace(id: String) = null
            override suspend fun getAllGroupSpaces() = emptyList<app.community2.CommunitiesGroupSpace>()
            override suspend fun updateGroupSpace(communitiesGroupSpace: app.community2.CommunitiesGroupSpace) = null
            override suspend fun removeGroupSpace(channelId: String) = Unit
            override suspend fun refreshGroupSpaces() = Unit
        }, manager, c.dispatchers).execute()
        // Logout does not finish within execute, so this polls every 10 ms until the SDK has no
        // current user; settle then lets remaining work finish before the checks.
        c.await { while (SendbirdChat.currentUser != null) kotlinx.coroutines.delay(10) }
        c.settle()
        assertNull(SendbirdChat.currentUser)
        assertFalse(manager.userConnectionState.value)
    }

    @Test
    fun anEmptyChatAppIdFailsTheSetUp() {
        appId = ""
        // A longer timeout is passed to await here, leaving room for the failing set-up to report
        // its result.
        assertFalse(c.await(15_000) { useCase.refreshFlag() })
        assertEquals(ConnectionResult.FAILED, manager.initState.value)
        assertNull(SendbirdChat.currentUser)
    }

    @Test
    fun withoutAProfileNameNoSessionIsHandedOut() {
        // Clearing the rig's name leaves nothing to create the communities profile with.
        c.affinityName = null
        // No profile can be made, so the chat server refuses the user and the flag stays off.
        assertFalse(c.await(15_000) { useCase.refreshFlag() })
        assertNull(SendbirdChat.currentUser)
        assertFalse(c.endpoints.profiles.containsKey(c.userId))
    }
}
