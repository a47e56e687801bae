/*
 * Builds SendBirdGroupSpaceViewModel for a space's channel on real repositories over a
 * CommunitiesRig. It connects the chat SDK as the user and observes the view model's message list
 * through a resumed lifecycle owner. Every snapshot replaces shown, which the assertions read
 * newest first. One test sends text and a photo, reacts, replies in a thread and looks up mention
 * suggestions. The other mutes the user so a send fails, then blocks the other member so their
 * messages vanish once the list is rebuilt. The user is connected and joined before the view model
 * is built, and the owner is resumed before observing.
 */
package com.aa.swipe.communities.ui.space

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.community2.CommunitiesGroupSpace
import com.aa.swipe.communities.CommunitiesRig
import com.aa.swipe.communities.repositories.ChannelMessageRepository
import com.aa.swipe.communities.repositories.ChatMessageRepository
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.repositories.MentionUserRepository
import com.aa.swipe.communities.repositories.NotificationRepository2
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageStatus
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.model.FileInfo
import com.sendbird.uikit.vm.ChannelViewModel
import kotlinx.coroutines.flow.first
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
import java.io.File

/** In a space the user sends text and photo messages, reacts, replies in a thread and mentions a member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpaceChatTest {
    private lateinit var c: CommunitiesRig
    private lateinit var channelUrl: String
    private lateinit var reports: ReportUserRepository
    private lateinit var threads: ChatMessageRepository
    private lateinit var mentions: MentionUserRepository
    private lateinit var vm: SendBirdGroupSpaceViewModel
    /**
     * Latest snapshot from the observer; index 0 is the newest message.
     */
    private var shown: List<BaseMessage> = emptyList()
    /**
     * A lifecycle owner whose state the test sets directly, so the observer sees it as resumed
     * without an activity.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        Thread.sleep(600)
        c = CommunitiesRig(RuntimeEnvironment.getApplication())
        channelUrl = c.endpoints.spaces.values.first().channelUrl
        SendbirdChat.server.user("ben", "Ben")
        // The other member joins the channel; the user gets a nickname on the server before
        // connecting.
        SendbirdChat.server.join(channelUrl, SendbirdChat.server.user("ben"))
        SendbirdChat.server.user(c.userId, "Ana")
        SendbirdChat.init("swipe-chat", RuntimeEnvironment.getApplication(), null)
        // connect reports through a callback, so this suspends until it fires and ignores both the
        // user and the error it passes.
        c.await { kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cont -> SendbirdChat.connect(c.userId, null) { _, _ -> cont.resume(Unit) {} } } }
        // The user is joined only after connecting, using the SDK's current user.
        SendbirdChat.server.join(channelUrl, SendbirdChat.currentUser!!)
        // The only message present when the view model loads.
        SendbirdChat.server.post(channelUrl, "ben", "Welcome to the space!")
        reports = ReportUserRepository(c.service, c.facade, c.dispatchers, NotificationRepository2(c.service, c.dispatchers.io))
        val handler = CommunitiesGroupChannelHandler(c.facade)
        threads = ChatMessageRepository(c.dispatchers, reports, handler, c.rig.settingsManager, c.rig.userIdProvider)
        // A space repository that holds no spaces: every lookup returns null or empty, and remove
        // and refresh do nothing.
        val noSpaces = object : GroupSpaceRepository {
            override suspend fun createGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace) = null
            override suspend fun getGroupSpace(id: String) = null
            override suspend fun getAllGroupSpaces() = emptyList<CommunitiesGroupSpace>()
            override suspend fun updateGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace) = null
            override suspend fun removeGroupSpace(channelId: String) = Unit
            override suspend fun refreshGroupSpaces() = Unit
        }
        val status = ChannelMessageRepository(c.rig.settingsManager, c.dispatchers, noSpaces, c.rig.userIdProvider)
        mentions = MentionUserRepository(c.dispatchers, c.facade, reports)
        // The one report repository is shared by the view model, the thread repository and the
        // mention repository.
        vm = SendBirdGroupSpaceViewModel(channelUrl, null, 0, reports, threads, status, mentions, c.facade)
        // The owner is resumed before observing, so the first snapshot arrives during setUp's
        // settle.
        owner.registry.currentState = Lifecycle.State.RESUMED
        vm.getMessageList().observeData(owner) { snapshot: ChannelViewModel.MessageSnapshot -> shown = snapshot.messages.toList() }
        c.settle(300)
    }

    @After
    fun tearDown() {
        vm.onCleared()
        c.close()
    }

    /**
     * Message texts of the latest snapshot, newest first.
     */
    private fun texts() = shown.map { it.message }

    @Test
    fun sendReactReplyAndMention() {
        assertEquals(listOf("Welcome to the space!"), texts())

        vm.sendUserMessage(UserMessageCreateParams("Hi everyone"))
        c.settle(300)
        // The sent text lands at the top with status SUCCEEDED.
        assertEquals(listOf("Hi everyone", "Welcome to the space!"), texts())
        assertEquals(MessageStatus.SUCCEEDED, shown[0].sendingStatus)

        // 2048 bytes of a counting pattern; the same size goes into both the params and the
        // FileInfo.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val params = FileMessageCreateParams(photo).apply { fileName = "photo.jpg"; mimeType = "image/jpeg"; fileSize = 2048 }
        vm.sendFileMessage(params, FileInfo(photo.path, 2048, "image/jpeg", "photo.jpg", Uri.fromFile(photo), 640, 480, null))
        c.settle(300)
        val sentPhoto = shown[0] as FileMessage
        assertEquals("photo.jpg", sentPhoto.name)
        assertEquals("image/jpeg", sentPhoto.type)

        val welcome = shown.first { it.message == "Welcome to the space!" }
        // The reaction goes through the view model's channel; the refreshed snapshot must show the
        // heart with only this user.
        vm.getChannel()!!.addReaction(welcome, "heart", null)
        c.settle(300)
        assertEquals(listOf(c.userId), shown.first { it.messageId == welcome.messageId }.reactions.single { it.key == "heart" }.userIds)

        // parentMessageId makes this a thread reply; the server's reply count on the welcome
        // message becomes 1.
        vm.sendUserMessage(UserMessageCreateParams("Thanks Ben").apply { parentMessageId = welcome.messageId })
        c.settle(300)
        // The thread repository is given the parent, then polled every 20 ms until its list holds
        // both the parent and the reply, parent first.
        c.await { threads.insertMessage(welcome) }
        val thread = c.await {
            var data = threads.observeMessages().value
            while (data.list.size < 2) { kotlinx.coroutines.delay(20); data = threads.observeMessages().value }
            data
        }
        assertEquals(listOf("Welcome to the space!", "Thanks Ben"), thread.list.map { it.message })
        assertEquals(1, SendbirdChat.server.messages(channelUrl).first { it.messageId == welcome.messageId }.threadInfo.replyCount)

        // The channel is set and given time before the keyword, and the keyword matches only the
        // other member's id.
        mentions.setChannel(channelUrl)
        c.settle(200)
        mentions.setKeyword("Be")
        c.await { while (mentions.suggestions.value == null) kotlinx.coroutines.delay(20) }
        assertEquals(listOf("ben"), mentions.suggestions.value!!.suggestionList.map { it.userId })
    }

    @Test
    fun aMutedMemberCannotSendAndABlockedMembersMessagesAreHidden() {
        // With the user muted, the send fails locally: the message shows as FAILED and never
        // reaches the server.
        SendbirdChat.server.mute(channelUrl, c.userId, true)
        vm.sendUserMessage(UserMessageCreateParams("Can anyone hear me?"))
        c.settle(300)
        assertEquals(MessageStatus.FAILED, shown.first { it.message == "Can anyone hear me?" }.sendingStatus)
        assertFalse(SendbirdChat.server.messages(channelUrl).any { it.message == "Can anyone hear me?" })

        // Blocking the other member hides their messages only after rebuildMessageList, so the
        // welcome message disappears from the snapshot.
        c.await { reports.blockUser("ben") }
        vm.rebuildMessageList()
        c.settle(300)
        assertTrue(shown.none { it.sender?.userId == "ben" })
    }
}
