/*
 * Two Robolectric tests drive the real app views with clicks, starting from the signed-in main
 * screen and going into the Music space. The checks run on state the backend recorded, such as the
 * reports list and a space's followers, and on the app's fragments and view models. Each wait goes
 * through `await` with a description and polls until its condition holds. Private view bindings
 * are read by reflection so the tests can reach the dialog and page widgets. `setUp` and
 * `tearDown` give each test a new backend and a reset chat server.
 */
package com.aa.swipe.communities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import backend.Backend
import backend.CommunitiesEndpoints
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.communities.ui.spacedetails.SpaceDetailsFragment
import com.aa.swipe.communities.ui.userdetails.UserDetailsFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.user.injection.ReportDialogFragment
import com.elvodex.databinding.FragmentReportDialogBinding
import com.elvodex.databinding.SpaceDetailsBinding
import com.sendbird.android.SendbirdChat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * From the app's start (signed in -> MainActivity -> communities tab -> the space Music): a tap on another member's
 * picture on their message opens that member's details over the space; Report there opens the report dialog, and the
 * chosen reason reaches the backend as a report on that member. Submitting before a reason is chosen sends nothing.
 * A tap on the space's name in its header opens the space's details, where the member follows the space.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SpaceMemberFromMainTest {
    /**
     * A new backend is assigned in `setUp` before each test.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The chat client is disconnected and the server reset before the app starts, so no
        // channel or message from a previous test appears.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        // The chat connection is closed before the backend is torn down.
        SendbirdChat.disconnect(null)
        mainTestTearDown(backend)
    }

    @Test
    fun openAMemberFromTheirMessage_andReportThem() {
        // The member's own id is not needed in this test.
        val (main, _) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        // The other member and their message exist before the space opens, so the message is
        // already in the channel's history when the screen loads.
        SendbirdChat.server.user("ben", "Ben")
        SendbirdChat.server.post(channel, "ben", "Who's playing tonight?")
        val space = openSpace(main, "Music")
        val screen = shownSpaceScreen(space)
        val list = findList(screen.requireView())!!
        lateinit var row: View
        // `rows` lays the list out again on each poll, so a row bound after the first pass is
        // still found.
        await("Ben's message") { rows(list).firstOrNull { "Who's playing tonight?" in texts(it) }?.also { row = it } != null }
        // The tap goes to the row's `R.id.profile` view, not to the whole row.
        row.findViewById<View>(R.id.profile)!!.performClick()

        // Ben's details open over the space.
        lateinit var details: UserDetailsFragment
        // A fragment can be found by its tag before it is shown. Requiring its view to have a
        // parent waits until the view is attached.
        await("Ben's details") {
            (screen.childFragmentManager.findFragmentByTag(UserDetailsFragment.globalTag) as? UserDetailsFragment)
                ?.takeIf { it.view?.parent != null }?.also { details = it } != null
        }
        // The details screen's view model must hold the poster's id, not the signed-in member's.
        assertEquals("ben", details.detailsViewModel.state.value.userId)
        // The member's actions: Block, then Report.
        val actions = views(details.requireView()).filterIsInstance<AppCompatButton>()
        // The exact count keeps the index below tied to the Block-then-Report order. An added
        // button fails here before a wrong one is clicked.
        assertEquals(2, actions.size)
        actions[1].performClick()

        lateinit var dialog: ReportDialogFragment
        await("the report dialog") {
            (details.childFragmentManager.findFragmentByTag("ReportDialogFragment") as? ReportDialogFragment)
                ?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        // `binding` is a private field read by reflection, so renaming it breaks this test.
        val binding = ReflectionHelpers.getField<FragmentReportDialogBinding>(dialog, "binding")
        // More than one row is needed because the test later clicks index 1.
        await("the reasons") { rows(binding.reportDialogReasonsRecycler).size > 1 }
        val communities = backend.areas.filterIsInstance<CommunitiesEndpoints>().single()

        // No reason chosen yet: submitting sends nothing and the dialog stays.
        binding.reportDialogFreeResponseSubmit.performClick()
        // This advances the main looper's clock by 500 ms, so any delayed send would have run
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(dialog.dialog?.isShowing == true)
        assertTrue(communities.reports.isEmpty())

        // The second reason, "Fake profile spam" (report type 1024).
        rows(binding.reportDialogReasonsRecycler)[1].performClick()
        binding.reportDialogFreeResponseDetails.setText("rude replies")
        binding.reportDialogFreeResponseSubmit.performClick()
        // `single()` also fails if the submit sent more than one report.
        await("the report on the backend") { communities.reports.isNotEmpty() }
        val report = communities.reports.single().body
        assertEquals("ben", report["userId"])
        // The value is read as Number and converted, so the check holds whether the parsed body
        // stores it as Int, Long or Double.
        assertEquals(1024, (report["reportType"] as Number).toInt())
        assertEquals("rude replies", report["detail"])
        // `isAdded` becomes false once the dialog fragment is removed.
        await("the report dialog to close") { !dialog.isAdded }
    }

    @Test
    fun openTheSpaceDetailsFromTheHeader_andFollowTheSpace() {
        val (main, me) = startMainForSpaces(backend)
        // This holds the backend's space record, and its `followers` are read again after the
        // click.
        val music = backend.areas.filterIsInstance<CommunitiesEndpoints>().single().spaces.values.first { it.name == "Music" }
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        lateinit var title: View
        await("the space's name in the header") {
            // Only a clickable TextView whose text is exactly the space name counts, so other
            // unclickable "Music" labels are passed over.
            views(screen.requireView()).firstOrNull { it is TextView && it.hasOnClickListeners() && it.text.toString() == "Music" }
                ?.also { title = it } != null
        }
        title.performClick()

        lateinit var details: SpaceDetailsFragment
        await("the space's details") {
            (screen.childFragmentManager.findFragmentByTag(SpaceDetailsFragment.globalTag) as? SpaceDetailsFragment)
                ?.takeIf { it.view?.parent != null }?.also { details = it } != null
        }
        val page = ReflectionHelpers.getField<SpaceDetailsBinding>(details, "binding")
        // The wait needs both the title and a shown button, so the drawable read next is the image
        // before following.
        await("the space shown") { page.groupSpaceDetailMainTitle.text.toString() == "Music" && page.groupSpaceDetailFollowButton.isShown }
        assertFalse(me in music.followers)
        // The follow button's image tells whether the member follows: one image before, another once he does.
        val notFollowing = page.groupSpaceDetailFollowButton.drawable!!.constantState
        page.groupSpaceDetailFollowButton.performClick()
        await("the space followed") { me in music.followers }
        await("the following image") { page.groupSpaceDetailFollowButton.drawable?.constantState.let { it != null && it != notFollowing } }
        // The back button must remove the details fragment from the space screen's child fragment
        // manager.
        page.groupSpaceDetailBackButton.performClick()
        await("the details closed") { screen.childFragmentManager.findFragmentByTag(SpaceDetailsFragment.globalTag) == null }
    }
}
