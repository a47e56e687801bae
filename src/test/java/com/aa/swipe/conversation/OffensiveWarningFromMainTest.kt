/*
 * Starts MainActivity signed in against a local Backend whose SwipeEndpoints already hold a match
 * and one received message. It opens that conversation from the connections tab and drives the
 * send button. Flagged texts must open AreYouSureDialogFragment instead of reaching the backend;
 * each of its buttons is tapped in turn and checked against the message box and the backend's
 * stored messages. mainTestSetUp and startProcessLifecycle run before each test, and
 * mainTestTearDown after it.
 */
package com.aa.swipe.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.areyousure.view.AreYouSureDialogFragment
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.openTab
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.startProcessLifecycle
import com.elvodex.databinding.ConnectionsBinding
import com.elvodex.databinding.ConversationBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The offensive-message warning from the app's start: the phrases MainActivity loads from the backend make a message
 * with one, typed in a conversation opened from the connections tab, show the warning instead of being sent; its
 * edit keeps the message, delete clears it, send anyway sends it; a message without one is sent unwarned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class OffensiveWarningFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        startProcessLifecycle()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    /**
     * Depth-first search for the first ConstraintLayout with a click listener, used as a list
     * row's tap target; returns null if there is none.
     */
    private fun clickable(v: View): View? = if (v is ConstraintLayout && v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun aListedPhraseShowsTheWarning_editKeeps_deleteClears_sendAnywaySends_aCleanMessageIsSent() {
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        // Shared with the backend as the pair's message list, so its size counts what arrives
        // there. It starts with one message from the match, so the conversation exists and the
        // count starts at 1.
        val sent = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(mapOf("interactionId" to 1, "from" to alice,
            "sentDate" to java.time.Instant.now().toString(), "hasRecipientRead" to false, "message" to "Hi")))
        val main = startMainSignedIn(backend, "+15550008877") {
            // The lambda receives the signing-in account; the match and its messages are keyed by
            // the unordered pair of user ids.
            swipes.matches.add(setOf(it.userId, alice))
            swipes.messages[setOf(it.userId, alice)] = sent
        }
        val fragment = main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        val list = (ConnectionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as ConnectionsBinding)
            .conversationsList
        await("the match in the list") { list.childCount > 0 }
        // Tapping the first row starts ConversationActivity for a result; its intent is taken from
        // the shadow activity and the activity is built here.
        clickable(list.getChildAt(0))!!.performClick()
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val binding = (ConversationActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(conversation) as Lazy<ConversationBinding>).value
        fun send(text: String) {
            // The 600 ms wait keeps taps more than 500 ms apart. setText is skipped when the box
            // already holds the text, as it does after Edit.
            Thread.sleep(600) // the send button takes one tap in 500 ms
            if (binding.messageEditText.text.toString() != text) binding.messageEditText.setText(text)
            await("the send button") { binding.btnMutualMatchSend.isEnabled }
            binding.btnMutualMatchSend.performClick()
        }
        fun warning() = conversation.supportFragmentManager.findFragmentByTag("AreYouSureFragment") as? AreYouSureDialogFragment
        fun answerTheWarning(button: Int) {
            // Waits until the dialog is showing and its view is visible before its buttons are
            // looked up and clicked.
            await("the warning") { warning()?.dialog?.isShowing == true && warning()?.view?.isShown == true }
            val view = warning()!!.requireView()
            val title = view.findViewById<TextView>(R.id.are_you_sure_title)!!
            assertTrue("the warning's title", title.isShown && title.text.isNotBlank())
            val tapped = view.findViewById<TextView>(button)!!
            assertTrue("the button's word", tapped.isShown && tapped.text.isNotBlank())
            tapped.performClick()
            // Waiting for the fragment to go keeps the next call from finding the old dialog.
            await("the warning closed") { warning() == null }
        }

        // The same text is sent twice: Edit must leave it in the box and Delete must clear it, and
        // neither send reaches the backend, as the final list shows.
        send("You are an IDIOT, Alice")
        answerTheWarning(R.id.are_you_sure_edit)
        assertEquals("You are an IDIOT, Alice", binding.messageEditText.text.toString())
        send("You are an IDIOT, Alice")
        answerTheWarning(R.id.are_you_sure_delete)
        await("the message cleared") { binding.messageEditText.text.isEmpty() }
        send("Shut up, loser")
        answerTheWarning(R.id.are_you_sure_send)
        // Size 2 is the starting message plus the one sent anyway.
        await("the message sent anyway at the backend") { sent.size == 2 }
        // The test expects this text, though it starts with the flagged word's letters, to be sent
        // with no warning, bringing the backend's count to 3.
        send("Idiotically good idea")
        await("the unflagged message at the backend") { sent.size == 3 }
        assertEquals(null, warning())
        assertEquals(listOf("Hi", "Shut up, loser", "Idiotically good idea"), sent.map { it["message"] })
    }
}
