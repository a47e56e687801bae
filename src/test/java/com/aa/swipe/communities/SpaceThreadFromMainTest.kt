package com.aa.swipe.communities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messageinteraction.MessageInteractionType
import backend.Backend
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.communities.ui.space.GroupSpaceFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.sendbird.android.SendbirdChat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start (signed in -> MainActivity -> communities tab -> the space Music): the member replies to another
 * member's message in a thread (long press -> Reply -> the thread in the space's place); the chat server holds the
 * reply under the message it answers, and the thread shows it. Back in the space the message tells its replies,
 * which open the thread again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SpaceThreadFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        SendbirdChat.disconnect(null)
        mainTestTearDown(backend)
    }

    @Test
    fun replyToAMessageInItsThread() {
        val (main, me) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        SendbirdChat.server.user("ben", "Ben")
        val bens = SendbirdChat.server.post(channel, "ben", "Who's playing tonight?")
        val space = openSpace(main, "Music")
        val screen = shownSpaceScreen(space)
        val list = findList(screen.requireView())!!
        lateinit var row: View
        await("Ben's message") { rows(list).firstOrNull { "Who's playing tonight?" in texts(it) }?.also { row = it } != null }
        views(row).first { it.hasOnLongClickListeners() }.performLongClick()

        val bar = shownSheet(screen, "MessageInteractionBarDialogFragment")
        val replyName = space.getString(MessageInteractionType.Reply.nameId)
        lateinit var reply: View
        await("Reply in the bar") {
            views(bar.requireView()).filterIsInstance<RecyclerView>().flatMap(::rows).firstOrNull { replyName in texts(it) }
                ?.let { r -> views(r).firstOrNull { it.hasOnClickListeners() } }?.also { reply = it } != null
        }
        reply.performClick()

        // The thread (the space screen in its thread mode) takes the space's place, around Ben's message.
        lateinit var thread: GroupSpaceFragment
        await("the thread") {
            (space.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? GroupSpaceFragment)
                ?.takeIf { it !== screen && it.getMessageMode() == 1 && it.view != null }?.also { thread = it } != null
        }
        assertEquals(bens.messageId, thread.getPendingEntryMessage()?.messageId)
        // The thread shows the message it answers once it is loaded; its input is bound then.
        await("Ben's message in the thread") { findList(thread.requireView())?.let { l -> rows(l).any { "Who's playing tonight?" in texts(it) } } == true }
        val input = views(thread.requireView()).filterIsInstance<EditText>().first()
        input.setText("Me, at nine")
        thread.requireView().findViewById<View>(R.id.ibtnSend)!!.performClick()

        await("the reply on the chat server") { SendbirdChat.server.messages(channel).any { it.sender?.userId == me && it.parentMessageId != 0L } }
        val sent = SendbirdChat.server.messages(channel).single { it.sender?.userId == me }
        assertEquals("Me, at nine" to bens.messageId, sent.message to sent.parentMessageId)
        await("the reply in the thread") { rows(findList(thread.requireView())!!).any { "Me, at nine" in texts(it) } }

        // Back in the space, Ben's message tells its replies; a tap there opens the thread again.
        Thread.sleep(600) // the screen ignores a second opening within 500 ms
        space.onBackPressedDispatcher.onBackPressed()
        lateinit var back: GroupSpaceFragment
        await("the space again") {
            (space.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? GroupSpaceFragment)
                ?.takeIf { it.getMessageMode() == 0 && it.view != null }?.also { back = it } != null
        }
        val replies = space.resources.getQuantityString(R.plurals.thread_replies_count_pb, 1, 1)
        lateinit var count: View
        await("the reply count under Ben's message") {
            findList(back.requireView())?.let(::rows)?.flatMap(::views)
                ?.firstOrNull { it is TextView && it.isShown && it.text.toString() == replies }?.also { count = it } != null
        }
        Thread.sleep(600)
        count.performClick()
        await("the thread again") { (space.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? GroupSpaceFragment)?.getMessageMode() == 1 }
    }
}
