/*
 * Checks adding, showing and removing the member's own emoji reaction in the space Music, starting
 * from the app's main screen. A long press on a message opens the interaction bar. A tap on one of
 * the bar's emojis sends the reaction, which the tests then look for both on the chat server and
 * on the message's row. One test fills a message with 20 reactions beforehand. Another rebuilds
 * the space activity from saved state and expects the open bar or emoji library to be gone
 * afterwards.
 */
package com.aa.swipe.communities

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.communities.ui.space.GroupSpaceActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.uikit.widgets.EmojiReactionView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * From the app's start (signed in -> MainActivity -> communities tab -> the space Music): the member reacts to another
 * member's message (long press -> an emoji in the bar); the chat server holds her reaction and the message's row shows
 * it, selected as hers; a tap on it there takes it back. A message already holding 20 reactions takes no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SpaceReactionFromMainTest {
    /**
     * Built in `setUp` and stopped through `mainTestTearDown`, once per test.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The chat server is emptied and disconnected before the app starts, so every test sees
        // only the users and messages it posts.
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
    fun reactToAMessage_aTapOnTheReactionTakesItBack() {
        val (main, me) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        SendbirdChat.server.user("ben", "Ben")
        val bens = SendbirdChat.server.post(channel, "ben", "Who's seen the new album?")
        // Reads the server's current copy of Ben's message on each call, so checks see reactions
        // added or removed after the post.
        fun reactions() = SendbirdChat.server.messages(channel).single { it.messageId == bens.messageId }.reactions
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        val list = findList(screen.requireView())!!
        fun bensRow() = rows(list).firstOrNull { "Who's seen the new album?" in texts(it) }
        await("Ben's message") { bensRow() != null }
        // The first view in the row with a long-click listener stands in for the user's long press
        // on the message.
        views(bensRow()!!).first { it.hasOnLongClickListeners() }.performLongClick()

        // The bar offers the emojis she used lately (none yet: the app's defaults, folded hands first).
        val bar = shownSheet(screen, "MessageInteractionBarDialogFragment")
        lateinit var foldedHands: View
        // Searches the rows of every list in the bar for a clickable row holding the folded-hands
        // key.
        await("the emojis in the bar") { views(bar.requireView()).filterIsInstance<RecyclerView>().flatMap(::rows).firstOrNull { "\uD83D\uDE4F" in texts(it) && it.hasOnClickListeners() }?.also { foldedHands = it } != null }
        foldedHands.performClick()

        await("the reaction on the chat server") { reactions().any { it.key == "\uD83D\uDE4F" } }
        // `single()` also proves that exactly one reaction key exists, and `userIds` that only the
        // member holds it.
        assertEquals(listOf(me), reactions().single().userIds)
        lateinit var shown: EmojiReactionView
        await("the reaction on Ben's message") {
            bensRow()?.let { row -> views(row).filterIsInstance<EmojiReactionView>().firstOrNull { it.emojiKey == "\uD83D\uDE4F" } }?.also { shown = it } != null
        }
        // A count of "1" and the selected state together show the reaction is counted and marked
        // as the member's own.
        assertEquals("1", shown.countTextView.text.toString())
        assertTrue(shown.isSelected)

        // A tap on her reaction takes it back.
        shown.performClick()
        await("the reaction gone from the chat server") { reactions().isEmpty() }
        // The row must still exist (`== true`) but show no reaction view at all.
        await("the reaction gone from Ben's message") { bensRow()?.let { row -> views(row).none { it is EmojiReactionView } } == true }
    }

    @Test
    fun aMessageWithTwentyReactionsTakesNoMore() {
        val (main, me) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        SendbirdChat.server.user("ben", "Ben")
        val bens = SendbirdChat.server.post(channel, "ben", "Rate my playlist")
        (1..20).forEach { bens.applyReactionEvent(ReactionEvent(bens.messageId, "r$it", "ben", ReactionEventAction.ADD, System.currentTimeMillis())) }
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        val list = findList(screen.requireView())!!
        lateinit var row: View
        await("Ben's message") { rows(list).firstOrNull { "Rate my playlist" in texts(it) }?.also { row = it } != null }
        views(row).first { it.hasOnLongClickListeners() }.performLongClick()

        val bar = shownSheet(screen, "MessageInteractionBarDialogFragment")
        lateinit var foldedHands: View
        await("the emojis in the bar") { views(bar.requireView()).filterIsInstance<RecyclerView>().flatMap(::rows).firstOrNull { "\uD83D\uDE4F" in texts(it) && it.hasOnClickListeners() }?.also { foldedHands = it } != null }
        foldedHands.performClick()
        // This test checks that nothing changed, so there is no condition to await. Instead the
        // looper is run for one second to let any send finish before the server is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val reactions = SendbirdChat.server.messages(channel).single { it.messageId == bens.messageId }.reactions
        // The count stays at 20, and no reaction lists the member.
        assertEquals(20, reactions.size)
        assertTrue(reactions.none { me in it.userIds })
    }

    @Test
    fun theBarAndTheEmojiLibraryCloseWhenTheSpaceScreenIsRestored() {
        val (main, _) = startMainForSpaces(backend)
        SendbirdChat.server.user("ben", "Ben")
        SendbirdChat.server.post(spaceChannel(backend, "Music"), "ben", "Anyone at the gig?")
        var space = openSpace(main, "Music")
        // Reads `space` on each call, so after a recreate it works on the new activity.
        fun barOnBensMessage(): DialogFragment {
            lateinit var row: View
            await("Ben's message") { rows(findList(shownSpaceScreen(space).requireView())!!).firstOrNull { "Anyone at the gig?" in texts(it) }?.also { row = it } != null }
            Thread.sleep(600) // the screen ignores a second opening within 500 ms
            views(row).first { it.hasOnLongClickListeners() }.performLongClick()
            return shownSheet(shownSpaceScreen(space), "MessageInteractionBarDialogFragment")
        }
        fun recreateWithoutSheet(tag: String) {
            val saved = Bundle()
            // The activity's Robolectric controller is read by reflection. It drives the activity
            // through pause, stop and save into `saved`, then destroy, as when the system tears
            // down a screen it may restore.
            ReflectionHelpers.getField<ActivityController<GroupSpaceActivity>>(shadowOf(space), "controller").pause().stop().saveInstanceState(saved).destroy()
            // The new activity is built from the same intent and set up with the saved bundle.
            // Assigning it to `space` points later helper calls at it.
            space = Robolectric.buildActivity(GroupSpaceActivity::class.java, space.intent).setup(saved).get()
            // The restored screen must not keep the sheet under that tag.
            await("$tag closed") { shownSpaceScreen(space).childFragmentManager.findFragmentByTag(tag) == null }
        }
        barOnBensMessage()
        recreateWithoutSheet("MessageInteractionBarDialogFragment")

        // The bar's last emoji opens the library.
        val emojis = findList(barOnBensMessage().requireView())!!
        // Waits until the last emoji row is clickable before clicking it, since rows may bind
        // late.
        await("the bar's emojis") { rows(emojis).lastOrNull()?.hasOnClickListeners() == true }
        rows(emojis).last().performClick()
        // Confirms the library sheet is open before the recreate, so its absence afterwards is
        // meaningful.
        shownSheet(shownSpaceScreen(space), "ReactionLibraryDialogFragment")
        recreateWithoutSheet("ReactionLibraryDialogFragment")
    }
}
