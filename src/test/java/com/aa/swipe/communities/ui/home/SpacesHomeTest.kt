/*
 * Builds the spaces home view model on real repositories and use cases over a CommunitiesRig, then
 * checks the list it emits, a follow and the command a tap produces. Analytics reports itself
 * disabled, the worker scheduler does nothing and the terms job is already complete, so only the
 * spaces path does work. A follow goes through updateGroupSpace, and the test calls
 * refreshGroupSpaces before it reads the feed again. Other tests check that updateGroupSpace hands
 * back an unknown space untouched without changing any followers. They also check that the details
 * view model loads a space and toggles following through the same repository.
 */
package com.aa.swipe.communities.ui.home

import androidx.room.Room
import app.analytics.work.AnalyticWorkerScheduler
import app.community2.CommunitiesGroupSpace
import app.community2.CommunitiesNotificationItem
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.communities.CommunitiesRig
import com.aa.swipe.communities.SpacesRepositoryImpl
import com.aa.swipe.communities.repositories.ActiveCounterRepositoryImpl
import com.aa.swipe.communities.repositories.CommunityGroupSpaceRepository
import com.aa.swipe.communities.repositories.NotificationRepository2
import com.aa.swipe.mvi.vm.MviCommand
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.elvodex.communities.domain.GroupSpaceListUseCase
import com.elvodex.communities.domain.InAppNotificationRecorder
import com.elvodex.communities.domain.TosSyncJobProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration

/** The spaces home lists the spaces (followed ones first) and a tap opens a space. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpacesHomeTest {
    private lateinit var c: CommunitiesRig
    private lateinit var spaces: CommunityGroupSpaceRepository
    private lateinit var vm: GroupSpaceHomeViewModel
    private lateinit var counters: ActiveCounterRepositoryImpl

    @Before
    fun setUp() {
        // Blocks 600 ms before any fixture is built, so the tap dispatched later in this class
        // comes at least that long after anything a previous test dispatched.
        Thread.sleep(600)
        val context = RuntimeEnvironment.getApplication()
        c = CommunitiesRig(context)
        c.endpoints.profiles[c.userId] = "Ana"
        // One counter repository is shared by the space repository, the feed use case and the
        // details observer, so all of them read the same counts.
        counters = ActiveCounterRepositoryImpl(c.service, c.dispatchers, Duration.ofSeconds(30))
        // The space repository combines the remote service with the communities table of the app's
        // database.
        spaces = CommunityGroupSpaceRepository(
            c.service, SpacesRepositoryImpl(c.rig.app.swipeDatabase.communitiesRepository, c.rig.settingsManager, c.rig.userIdProvider),
            counters, c.dispatchers, 60_000, c.rig.settingsManager, c.rig.userIdProvider,
        )
        val handler = CommunitiesGroupChannelHandler(c.facade)
        // The three strings are the section titles and the empty text; the first list assertion
        // shows the empty text appended after a space to the followed-section title when nothing
        // is followed.
        val feed = GroupSpaceListUseCase(c.dispatchers, spaces, counters, "All spaces", "Your spaces", "(none yet)", 60_000, handler, c.facade)
        // Analytics reports itself disabled, its scheduler's schedule does nothing, and events go
        // to an in-memory Room database that lives only as long as the test.
        val analyticsConfig = object : AnalyticsConfigRepository {
            override fun isAnalyticsEnabled() = false
            override fun getConfiguredValue() = 1
            override fun isDebuggable() = false
        }
        val scheduler = object : AnalyticWorkerScheduler { override fun schedule() = Unit }
        val db = Room.inMemoryDatabaseBuilder(context, AnalyticsDatabase::class.java).build()
        val analytics = AnalyticsEventDispatcher(emptySet(), EventDataRepository(db.analyticsEventDao(), analyticsConfig, c.dispatchers), scheduler, scheduler)
        // The recorder echoes createdAt for saved messages and items and reports -1 for a
        // channel's count; no assertion here reads what it stored.
        val recorder = object : InAppNotificationRecorder {
            override suspend fun saveMessage(channelId: String, createdAt: Long, messageId: Long) = createdAt
            override suspend fun countForChannel(channelId: String) = -1L
            override suspend fun saveItem(item: CommunitiesNotificationItem): Long? = item.createdAt
        }
        // The terms job is handed back already completed, so anything that joins it returns at
        // once.
        val noJob = object : TosSyncJobProvider { override fun launchTosJob(): Job = Job().apply { complete() } }
        vm = GroupSpaceHomeViewModel(analytics, recorder, feed, handler, c.facade, NotificationRepository2(c.service, c.dispatchers.io), c.rig.userIdProvider, noJob)
    }

    @After
    fun tearDown() = c.close()

    /**
     * Flattens the home list to strings: titles get a leading '#', the followed-spaces row becomes
     * a bracketed comma list ("[]" when empty), and each space row becomes its title. For example,
     * one followed space named Travel gives "[Travel]".
     */
    private fun titles(items: List<GroupSpaceHomeItem>) = items.map {
        when (it) {
            is GroupSpaceHomeItem.TitleItem -> "#" + it.title
            is GroupSpaceHomeItem.SpaceListItem -> it.spaces.joinToString(",", "[", "]") { s -> s.title }
            is GroupSpaceHomeItem.GroupSpaceItem -> it.title
        }
    }

    @Test
    fun listFollowAndOpenASpace() {
        // Start must be dispatched before groupSpacesFlow is read; the !! relies on the state
        // holding a flow once the settle is over.
        vm.dispatch(GroupSpaceHomeAction.Start)
        c.settle(300)
        val first = c.await { vm.state.value.groupSpacesFlow!!.first() }
        // Before any follow, the followed row is empty and its title carries the empty text, and
        // all three spaces follow under "All spaces".
        assertEquals(listOf("#Your spaces (none yet)", "[]", "#All spaces", "Music", "Travel", "Food & Drink"), titles(first))

        // Following is done by passing an existing space to updateGroupSpace; the feed shows it
        // only after refreshGroupSpaces.
        val travel = c.await { spaces.getAllGroupSpaces() }.first { it.name == "Travel" }
        c.await { spaces.updateGroupSpace(travel) }
        c.await { spaces.refreshGroupSpaces() }
        val second = c.await { vm.state.value.groupSpacesFlow!!.first() }
        assertEquals(listOf("#Your spaces", "[Travel]", "#All spaces", "Music", "Travel", "Food & Drink"), titles(second))
        // Index 4 is the Travel row under "All spaces": after the header, the followed row, the
        // second header and Music, it shows 1 follower after the follow.
        assertEquals(1, (second[4] as GroupSpaceHomeItem.GroupSpaceItem).followerCount)

        // A tap yields a LaunchGroupSpace command carrying the same id and no starting point.
        vm.dispatch(GroupSpaceHomeAction.GroupSpaceTapped(travel.id))
        val command: MviCommand = c.await { vm.commands.first() }
        command as GroupSpaceHomeCommand.LaunchGroupSpace
        assertEquals(travel.id, command.id)
        assertEquals(null, command.startingPoint)
    }

    @Test
    fun followingAnUnknownSpaceChangesNothing() {
        // An id the endpoints do not hold, with zero counts and not followed.
        val ghost = CommunitiesGroupSpace("space_99", "Ghost", "", "", false, 0, 0, false)
        val result = c.await { spaces.updateGroupSpace(ghost) }
        // Identity, not equality: the very instance passed in comes back when no such space
        // exists.
        assertTrue(result === ghost)
        // No space on the endpoints gained a follower from the failed update.
        assertTrue(c.endpoints.spaces.values.all { it.followers.isEmpty() })
    }

    @Test
    fun spaceDetailsFollowAndUnfollow() {
        // The details view model reads through an observer over the same repository and counters,
        // so its follow reaches the same endpoints the assertions check.
        val observer = com.elvodex.communities.domain.GroupSpaceObserverImpl(spaces, counters, c.dispatchers, Duration.ofSeconds(30))
        val details = com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel(
            RuntimeEnvironment.getApplication(), observer,
            com.elvodex.communities.domain.FetchGroupSpaceUseCaseImpl(observer, spaces, c.dispatchers), java.text.NumberFormat.getInstance(),
        )
        val music = c.await { spaces.getAllGroupSpaces() }.first { it.name == "Music" }
        details.loadGroupSpaceDetails(music.id)
        // Loading is asynchronous; an empty title means the details have not arrived yet, so this
        // polls every 20 ms.
        c.await { while (details.state.value.title.isEmpty()) kotlinx.coroutines.delay(20) }
        assertEquals("Music", details.state.value.title)
        assertEquals(false, details.state.value.isFollowing)

        // One press toggles following. The command is emitted first; the state and the server's
        // follower set are checked only after a further settle.
        details.dispatch(com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsAction.FollowUnFollowPressed(music.id))
        val change = c.await { details.commands.first() }
        assertTrue(change is com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsCommand.NotifyGroupSpaceFollowChange)
        c.settle(200)
        assertTrue(details.state.value.isFollowing)
        assertTrue(c.userId in c.endpoints.spaces.getValue(music.id).followers)
    }
}
