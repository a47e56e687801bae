/*
 * Builds a notification repository over a CommunitiesRig. It seeds a channel with one message from
 * the user, plus a reply and a heart reaction to it from another member. The tests then check what
 * the paging source and the activity feed view model make of them. The first page lists the
 * reaction before the reply; tapping an item marks it cleared, lowers the unread count and asks to
 * open its space. Clear-all zeroes the count in both the view model and the repository. A second
 * tap right after the first is ignored, tapping an already read item keeps the count, and a
 * stopped backend turns a load into an error page.
 */
package com.aa.swipe.communities.ui.inappnotifications

import androidx.paging.PagingSource
import app.community2.CommunitiesNotificationItem
import com.aa.swipe.communities.CommunitiesRig
import com.aa.swipe.communities.repositories.InAppNotificationPager
import com.aa.swipe.communities.repositories.NotificationRepository2
import com.aa.swipe.mvi.vm.MviCommand
import com.elvodex.communities.domain.InAppNotificationRecorder
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import kotlinx.coroutines.flow.first
import notification.NotificationType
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

/** The activity feed lists replies and reactions to the user's messages; items are marked read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InAppNotificationsTest {
    private lateinit var c: CommunitiesRig
    private lateinit var repo: NotificationRepository2
    /**
     * Ids of the items the recorder saved; the double-tap test counts these to see how many taps
     * went through.
     */
    private val opened = mutableListOf<Long>()
    private val recorder = object : InAppNotificationRecorder {
        override suspend fun saveMessage(channelId: String, createdAt: Long, messageId: Long) = messageId
        override suspend fun countForChannel(channelId: String) = 0L
        // Saving an item records its id and echoes createdAt; saveMessage echoes the message id,
        // and the per-channel count is always 0.
        override suspend fun saveItem(item: CommunitiesNotificationItem): Long? = item.createdAt.also { opened += item.id.toLong() }
    }

    @Before
    fun setUp() {
        Thread.sleep(600) // taps of the previous test are long past
        c = CommunitiesRig(RuntimeEnvironment.getApplication())
        repo = NotificationRepository2(c.service, c.dispatchers.io)
        // Ana has a profile; Ben replies to her message and reacts to it.
        c.endpoints.profiles[c.userId] = "Ana"
        // All seeded messages go into the channel of the first space on the endpoints.
        val channel = c.endpoints.spaces.values.first().channelUrl
        val mine = SendbirdChat.server.post(channel, c.userId, "Anyone for jazz tonight?")
        SendbirdChat.server.user("ben", "Ben")
        // The last argument is the parent message id, which makes this post a reply to the user's
        // message.
        SendbirdChat.server.post(channel, "ben", "Count me in", mine.messageId)
        // The reaction is stamped one millisecond after now; the first page below lists it before
        // the reply.
        mine.applyReactionEvent(ReactionEvent(mine.messageId, "heart", "ben", ReactionEventAction.ADD, System.currentTimeMillis() + 1))
        c.settle()
    }

    @After
    fun tearDown() = c.close()

    /**
     * Each call builds a new pager and loads a refresh of up to 20 items, so it sees the
     * repository's current read state; a result other than Page fails the cast.
     */
    private fun firstPage(): List<CommunitiesNotificationItem> {
        val result = c.await { InAppNotificationPager(repo).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        return (result as PagingSource.LoadResult.Page).data
    }

    @Test
    fun listAndMarkRead() {
        val items = firstPage()
        // Page order: the reaction is at index 0 and the reply at index 1.
        assertEquals(listOf(NotificationType.Reaction, NotificationType.DirectReply), items.map { it.type })
        assertEquals("Ben", items[1].senderName)

        val vm = CommunitiesInAppNotificationsViewModel(repo, recorder)
        vm.dispatch(CommunitiesInAppNotificationsAction.DataShown)
        c.settle(300)
        // Both items start unread, which is what enables clear-all.
        assertEquals(2, vm.state.value.unreadCount)
        assertTrue(vm.state.value.enableClearAll)

        // Tapping the reply at index 1 clears only it: the count drops from 2 to 1, and the
        // reaction at index 0 stays uncleared.
        vm.dispatch(CommunitiesInAppNotificationsAction.NotificationTapped(1, items[1]))
        val command: MviCommand = c.await { vm.commands.first() }
        assertTrue(command is CommunitiesInAppNotificationsCommand.NavigateToSpace)
        assertEquals(items[1].channelId, (command as CommunitiesInAppNotificationsCommand.NavigateToSpace).item.channelId)
        assertEquals(1, vm.state.value.unreadCount)
        assertTrue(firstPage()[1].isCleared)
        assertFalse(firstPage()[0].isCleared)

        c.settle(600) // a later tap, not a double tap
        vm.dispatch(CommunitiesInAppNotificationsAction.ClearAllPressed)
        c.settle(300)
        assertEquals(0, vm.state.value.unreadCount)
        // Clear-all must reach the repository as well as the view model state, and every item on a
        // fresh page must read as cleared.
        assertEquals(0, c.await { repo.getUnreadCount() })
        assertTrue(firstPage().all { it.isCleared })
    }

    @Test
    fun aSecondTapRightAwayIsIgnored() {
        val items = firstPage()
        val vm = CommunitiesInAppNotificationsViewModel(repo, recorder)
        // Two taps back to back: only the first reaches the recorder, so the reply at index 1
        // stays uncleared.
        vm.dispatch(CommunitiesInAppNotificationsAction.NotificationTapped(0, items[0]))
        vm.dispatch(CommunitiesInAppNotificationsAction.NotificationTapped(1, items[1]))
        c.settle(300)
        assertEquals(1, opened.size)
        assertFalse(firstPage()[1].isCleared)
    }

    @Test
    fun tappingAReadItemKeepsTheUnreadCount() {
        val items = firstPage()
        // Marking the reaction read through the repository before the view model exists leaves one
        // unread item for DataShown to report.
        c.await { repo.updateNotification(items[0]) }
        val vm = CommunitiesInAppNotificationsViewModel(repo, recorder)
        vm.dispatch(CommunitiesInAppNotificationsAction.DataShown)
        c.settle(300)
        assertEquals(1, vm.state.value.unreadCount)

        // The page is reloaded so the tapped item carries its cleared flag; the count stays at 1
        // because that item was already read.
        vm.dispatch(CommunitiesInAppNotificationsAction.NotificationTapped(0, firstPage()[0]))
        c.await { vm.commands.first() }
        assertEquals(1, vm.state.value.unreadCount)
        assertTrue(vm.state.value.enableClearAll)
    }

    @Test
    fun aFailedLoadIsAnErrorPage() {
        // With the backend stopped, the pager returns an Error result instead of throwing.
        c.backend.stop()
        val result = c.await { InAppNotificationPager(repo).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        assertTrue(result is PagingSource.LoadResult.Error)
    }
}
