/*
 * Drives SendNoteActivity against an in-process backend, using the instances in the application's
 * generated singleton component. setUp starts the backend and names its URL through a system
 * property. It registers a member, waits for a valid user id before setting this member's id, and
 * stores a token the backend issued for that member. openFor registers a receiver, fetches its
 * profile through the app's repository and launches the screen for it. One test pays a note from a
 * balance of one; the other starts with no balance and follows the error dialog until the screen
 * closes.
 */
package com.aa.swipe.spotlight.sendnote

import android.content.DialogInterface
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.NotesEndpoints
import backend.PremiumEndpoints
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.spotlight.sendnote.view.SendNoteActivity
import com.aa.swipe.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.app.Activity

/**
 * Through its screen: the send-note screen opens for a profile, the typed note is paid from the
 * notes balance the backend holds and sent; with no notes left the screen shows its error dialog and
 * closes with its error result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SendNoteScreenTest {
    private lateinit var backend: Backend
    private lateinit var userId: String
    /**
     * Read from the application's generated singleton component, so the test touches the same
     * repository, token manager and user id provider the screen uses.
     */
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // Cleared in tearDown, so later tests in the process do not inherit this backend's URL.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        userId = backend.accounts.create("+15550008181").apply { registered = true }.userId
        // Suspends until currentUserId emits a valid value; only after that is this member's id
        // set.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        // The token is issued by the backend for this member, so the screen's requests act as this
        // member.
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Returns the receiver's id with the screen opened for it. data!! fails the test if the
     * profile fetch returns no data.
     */
    private fun openFor(name: String): Pair<String, SendNoteActivity> {
        val receiver = backend.accounts.create(null).apply { registered = true; data["firstName"] = name }.userId
        val user = runBlocking { app.profileRepository.fetchUser(receiver).data!! }
        val intent = SendNoteActivity.createIntent(RuntimeEnvironment.getApplication(), user)
        // setup() moves the activity through create, start and resume, so its binding is ready.
        return receiver to Robolectric.buildActivity(SendNoteActivity::class.java, intent).setup().get()
    }

    @Test
    fun noteIsTypedPaidAndSent() {
        // A balance of exactly one note, so one send brings it to 0.
        backend.areas.filterIsInstance<PremiumEndpoints>().first().member(userId).notes = 1
        val (alice, activity) = openFor("Alice")
        waitFor("the receiver's name") { activity.binding.name.text.toString() == "Alice" }

        activity.binding.message.setText("Loved your profile")
        // Flushing pending bindings lets the button's enabled state follow the text just typed.
        waitFor("the send button") { activity.binding.executePendingBindings(); activity.binding.cta.isEnabled }
        activity.binding.cta.performClick()

        // ExitOnSuccess (after the backend's answer) sets the screen's result before its closing animation.
        waitFor("the sent note's result") { shadowOf(activity).resultCode == Activity.RESULT_OK }
        // getValue throws if Alice received nothing, and single() fails unless there is exactly
        // one note.
        val received = backend.areas.filterIsInstance<NotesEndpoints>().first().received.getValue(alice)
        assertEquals("Loved your profile", received.single()["message"])
        // One note paid: 1 becomes 0.
        assertEquals(0, backend.areas.filterIsInstance<PremiumEndpoints>().first().member(userId).notes)
    }

    @Test
    fun withNoNotesLeftTheScreenShowsItsErrorAndCloses() {
        // No balance is set for the member here, so the send is expected to be refused.
        val (alice, activity) = openFor("Bea")
        activity.binding.message.setText("Hi")
        waitFor("the send button") { activity.binding.executePendingBindings(); activity.binding.cta.isEnabled }
        activity.binding.cta.performClick()

        await("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the screen to close") { activity.isFinishing }
        // The refusal ends with the screen's own RESULT_ERROR, not RESULT_OK.
        assertEquals(SendNoteActivity.RESULT_ERROR, shadowOf(activity).resultCode)
        // Covers both cases where no note was stored: no entry for Alice, or an empty one.
        assertTrue(backend.areas.filterIsInstance<NotesEndpoints>().first().received[alice].isNullOrEmpty())
    }
}
