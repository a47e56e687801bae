/*
 * Checks the reacted-users sheet and full-screen photo viewing in the space Music, driven from the
 * app's main screen against the local chat server. Each test seeds users, messages and reactions
 * on the server before the space opens, so the space's first load shows them. Every test then
 * finds its target view inside an `await` block that stores the view once found, and acts on it.
 * `setUp` and `tearDown` bracket each test with a disconnected, reset chat server and a backend
 * built by `mainTestSetUp`.
 */
package com.aa.swipe.communities

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.community2.ReactedUser
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.communities.ui.fullscreenphoto.CommunitiesPhotoViewActivity
import com.aa.swipe.communities.ui.space.CommunitiesMyImageFileMessageView
import com.aa.swipe.communities.ui.userdetails.UserDetailsFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.user.User
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.widgets.EmojiReactionView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reactions.ReactedUserPagerAdapter

/**
 * From the app's start (signed in -> MainActivity -> communities tab -> the space Music): a long press on a reaction
 * under a message opens the sheet of who reacted, on that emoji's page; a tap on a name there closes the sheet and
 * opens that member's details. A tap on a photo in the space opens it full screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SpaceReactedUsersFromMainTest {
    /**
     * Created in `setUp` by `mainTestSetUp` and handed back to `mainTestTearDown`, so each test
     * gets its own backend.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Disconnecting and resetting the chat server before the app starts means no connection,
        // user or message from an earlier test is carried into this one.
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
    fun longPressAReaction_listsWhoReactedWithIt_andANameOpensThatMember() {
        val (main, _) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        // Each user is registered on the server before posting or reacting, so names like "Ben"
        // are known when rows show them.
        listOf("ben" to "Ben", "cleo" to "Cleo", "dan" to "Dan").forEach { (id, name) -> SendbirdChat.server.user(id, name) }
        val bens = SendbirdChat.server.post(channel, "ben", "Encore!")
        // Reactions are added in this order: Cleo's folded-hands key, then Dan's and Ben's
        // waving-hand key. That gives two reaction keys, waving hand second, with Dan before Ben
        // under it.
        listOf("cleo" to "\uD83D\uDE4F", "dan" to "\uD83D\uDC4B", "ben" to "\uD83D\uDC4B").forEach { (id, key) ->
            bens.applyReactionEvent(ReactionEvent(bens.messageId, key, id, ReactionEventAction.ADD, System.currentTimeMillis()))
        }
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        val list = findList(screen.requireView())!!
        lateinit var waving: EmojiReactionView
        // The block returns true only once Ben's row shows a reaction view with the waving-hand
        // key, and stores it in `waving` as a side effect.
        await("the waving hand under Ben's message") {
            rows(list).firstOrNull { "Encore!" in texts(it) }
                ?.let { row -> views(row).filterIsInstance<EmojiReactionView>().firstOrNull { it.emojiKey == "\uD83D\uDC4B" } }?.also { waving = it } != null
        }
        waving.performLongClick()

        // The sheet opens on the waving hand's page (the second reaction): Dan and Ben, not Cleo.
        val sheet = shownSheet(screen, "ReactedUserListDialogFragment")
        // `single()` fails the test if the sheet holds no pager or more than one.
        val pager = views(sheet.requireView()).filterIsInstance<ViewPager2>().single()
        lateinit var page: Fragment
        await("the waving hand's page") {
            // The sheet's window is measured and laid out at a fixed 1080 px width on every check,
            // so the pager's pages can be created and attached.
            sheet.dialog!!.window!!.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); it.layout(0, 0, 1080, it.measuredHeight) }
            // Pages are looked up by the `FragmentStateAdapter` tag form "f" plus item id. Index 1
            // is the waving hand, because its key was the second one added.
            pager.currentItem == 1 && sheet.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(1))?.takeIf { it.view != null }?.also { page = it } != null
        }
        val names = findList(page.requireView())!!
        lateinit var dan: View
        await("who waved") {
            // Advancing the main looper by 50 ms lets posted work, such as binding the list rows,
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val shown = rows(names)
            // Each row must hold exactly one text, and the order must be Dan then Ben. The
            // clickable view is taken only from Dan's row.
            shown.map { texts(it).single() } == listOf("Dan", "Ben") &&
                views(shown[0]).firstOrNull { it.hasOnClickListeners() && "Dan" in texts(it) }?.also { dan = it } != null
        }
        dan.performClick()

        await("the sheet closed") { screen.childFragmentManager.findFragmentByTag("ReactedUserListDialogFragment") == null }
        lateinit var details: UserDetailsFragment
        await("Dan's details") {
            (screen.childFragmentManager.findFragmentByTag(UserDetailsFragment.globalTag) as? UserDetailsFragment)
                ?.takeIf { it.view?.parent != null }?.also { details = it } != null
        }
        // Checks that the details fragment's state, not only its tag, is for the tapped member.
        assertEquals("dan", details.detailsViewModel.state.value.userId)
    }

    @Test
    fun newListsForTheOpenSheet_replaceItsPage() {
        val (main, _) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        // Only Cleo reacts here, so the sheet has a single page at index 0.
        listOf("ben" to "Ben", "cleo" to "Cleo").forEach { (id, name) -> SendbirdChat.server.user(id, name) }
        val bens = SendbirdChat.server.post(channel, "ben", "Encore!")
        bens.applyReactionEvent(ReactionEvent(bens.messageId, "\uD83D\uDE4F", "cleo", ReactionEventAction.ADD, System.currentTimeMillis()))
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        lateinit var praying: EmojiReactionView
        await("the praying hands under Ben's message") {
            rows(findList(screen.requireView())!!).firstOrNull { "Encore!" in texts(it) }
                ?.let { row -> views(row).filterIsInstance<EmojiReactionView>().firstOrNull() }?.also { praying = it } != null
        }
        praying.performLongClick()
        val sheet = shownSheet(screen, "ReactedUserListDialogFragment")
        val pager = views(sheet.requireView()).filterIsInstance<ViewPager2>().single()
        // Returns null while page 0 has no view yet, so the await keeps checking. Otherwise it
        // returns each row's single text, re-laying out the sheet first as in the test above.
        fun names(): List<String>? {
            sheet.dialog!!.window!!.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); it.layout(0, 0, 1080, it.measuredHeight) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val page = sheet.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(0))?.view ?: return null
            return rows(findList(page)!!).map { texts(it).single() }
        }
        await("who prayed") { names() == listOf("Cleo") }

        (pager.adapter as ReactedUserPagerAdapter).setUsers(listOf(listOf(ReactedUser(User("ben", "Ben"), false))))
        await("the new list") { names() == listOf("Ben") }
    }

    @Test
    fun tapAPhotoInTheSpace_opensItFullScreen() {
        // Read-media-images permission is granted before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (main, me) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        val space = openSpace(main, "Music")
        val screen = shownSpaceScreen(space)
        // Her photo in the space (sending one from the screen is SpacePhotoAndReportFromMainTest's).
        var photo: FileMessage? = null
        // The photo is sent through the chat SDK rather than the screen. `photo` is only set in
        // the send callback.
        GroupChannel.getChannel(channel) { ch, _ ->
            ch!!.sendFileMessage(FileMessageCreateParams().apply {
                fileUrl = "http://localhost/stage.jpg"; fileName = "stage.jpg"; mimeType = "image/jpeg"
            }) { m, _ -> photo = m }
        }
        // Waiting for the sender to match `me` confirms the callback has delivered the server's
        // copy of the message.
        await("the photo sent") { photo?.sender?.userId == me }
        val list = findList(screen.requireView())!!
        lateinit var row: View
        // Her photo's row, once it shows the sent photo (no longer its pending copy).
        await("the photo in the space") {
            // A row matches only if it contains an image view for the user's own photo and its
            // adapter position maps to the sent message id.
            rows(list).firstOrNull { r ->
                views(r).any { it is CommunitiesMyImageFileMessageView } &&
                    (list.adapter as MessageListAdapter).getMessage(list.getChildAdapterPosition(r)).messageId == photo!!.messageId
            }?.also { row = it } != null
        }
        row.performClick()

        // The intent is taken from the space activity's shadow, because the tap starts the viewer
        // from there.
        val opened = shadowOf(space).nextStartedActivity
        assertEquals(CommunitiesPhotoViewActivity::class.java.name, opened?.component?.className)
        // `getLongExtra` falls back to 0 when the extra is absent, so a missing id fails against
        // the real message id.
        assertEquals(photo!!.messageId, opened.getLongExtra("KEY_MESSAGE_ID", 0))
        assertEquals("http://localhost/stage.jpg", opened.getStringExtra("KEY_IMAGE_URL"))
    }
}
