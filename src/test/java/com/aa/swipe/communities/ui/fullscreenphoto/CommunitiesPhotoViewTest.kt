/*
 * Checks the full-screen photo screen end to end against SendbirdChat.server. setUp resets the
 * server, creates a channel with one member, connects as that member and sends an image file
 * message. The test then opens CommunitiesPhotoViewActivity for that message. The screen must show
 * the sender's nickname and a visible delete control. Clicking delete must close the screen and
 * remove the message from the server. The member is joined to the channel before connecting, and
 * the channel is fetched only after the connect.
 */
package com.aa.swipe.communities.ui.fullscreenphoto

import android.view.View
import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.waitFor
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.uikit.fragments.PhotoViewFragment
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

/** Space photos: a photo sent in a space opens full screen with its sender; the sender may delete it there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunitiesPhotoViewTest {
    private lateinit var sent: FileMessage

    @Before
    fun setUp() {
        // Disconnecting and resetting first keeps any connection, channel or message from an
        // earlier test out of this one.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        val context = RuntimeEnvironment.getApplication()
        SendbirdChat.init("swipe-chat", context, null)
        SendbirdChat.server.createChannel("space-1", "Jazz")
        SendbirdChat.server.join("space-1", SendbirdChat.server.user("ana", "Ana"))
        SendbirdChat.connect("ana", null, null)
        // The send result arrives in a callback, so it is captured in this local and polled by
        // waitFor; sent is assigned only once it is non-null.
        var message: FileMessage? = null
        GroupChannel.getChannel("space-1") { channel, _ ->
            channel!!.sendFileMessage(FileMessageCreateParams().apply {
                fileUrl = "http://localhost/photo.jpg"; fileName = "photo.jpg"; mimeType = "image/jpeg"
            }) { m, _ -> message = m }
        }
        waitFor("the photo sent") { message != null }
        sent = message!!
    }

    @After
    fun tearDown() = SendbirdChat.disconnect(null)

    @Test
    fun aSentPhotoOpensFullScreen_andItsSenderDeletesIt() {
        // The intent carries the channel type and the sent message, which is all the screen is
        // given to find the photo and its sender.
        val intent = CommunitiesPhotoViewActivity.createIntent(RuntimeEnvironment.getApplication(), ChannelType.GROUP, sent)
        val controller = Robolectric.buildActivity(CommunitiesPhotoViewActivity::class.java, intent).setup()
        val screen = controller.get()
        // The sender and delete views are looked up inside the fragment container by the tags
        // PhotoViewFragment defines, not by view ids.
        val photo = screen.findViewById<View>(R.id.fragment_container)!!
        assertEquals("Ana", photo.findViewWithTag<TextView>(PhotoViewFragment.TAG_SENDER).text.toString())
        val delete = photo.findViewWithTag<View>(PhotoViewFragment.TAG_DELETE)
        assertEquals(View.VISIBLE, delete.visibility)

        // Deletion completes asynchronously, so the screen finishing is awaited before the
        // server's message list is checked.
        delete.performClick()
        waitFor("the screen to close") { screen.isFinishing }
        assertTrue(SendbirdChat.server.messages("space-1").none { it.messageId == sent.messageId })
    }
}
