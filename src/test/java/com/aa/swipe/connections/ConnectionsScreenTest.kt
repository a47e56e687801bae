/*
 * Starts the backend and points the app's network config at its URL through a system property. It
 * then creates two registered, matched accounts sharing one message from alice. setUp signs the
 * app in as me by setting the user id and refreshing the token with one the backend issued for
 * that account. The test hosts ConnectionsFragment in a PremiumHostActivity, reads its private
 * binding by reflection and clicks the row content to open the conversation. It then builds
 * ConversationActivity from the captured intent and drives its text box and send button. Sends are
 * checked against the backend's stored message list.
 */
package com.aa.swipe.connections

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.await
import com.elvodex.databinding.ConnectionsBinding
import com.elvodex.databinding.ConversationBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the screens: the matches list shows a match with whom the user has a conversation; tapping it
 * opens the conversation with the match's message; a message typed there reaches the backend and is listed
 * after it, while a blank one can't be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class ConnectionsScreenTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var me: String
    private lateinit var alice: String
    private lateinit var swipes: SwipeEndpoints
    /**
     * A getter, so every use reads the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * runBlocking lets setUp suspend on the user id flow before signing in.
     */
    @Before
    fun setUp() = runBlocking {
        // What the app's FirebaseInitProvider does at process start (screens track their views through it).
        com.google.firebase.FirebaseApp.initializeApp(context)
        backend = Backend().start()
        // tearDown clears the property again, so later tests do not inherit this backend's URL.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        app = ((context as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // registered and firstName are set on the backend's account record. The screens later show
        // the name "Alice".
        me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam" }.userId
        alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        // Matches and messages are keyed by the unordered set of both ids, so the key is the same
        // whichever user comes first.
        swipes.matches.add(setOf(me, alice))
        // The test polls this list's size while the send appends to it, so it is wrapped as
        // synchronized.
        swipes.messages[setOf(me, alice)] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(
            mapOf<String, Any?>("interactionId" to 1, "from" to alice, "sentDate" to java.time.Instant.now().toString(), "hasRecipientRead" to false, "message" to "Hi Sam"),
        ))
        // Waits for the first valid user id, so setUserId below comes after the app's initial id.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        // The token is issued by the backend for me, so authenticated calls are made as that
        // account.
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Collects the text of every TextView under each currently attached row, depth first in child
     * order. Rows that are not attached are not read.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { i ->
        val texts = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(getChildAt(i))
        texts
    }

    @Test
    fun theMatchOpensFromTheListAndAMessageSentThereReachesTheBackend() {
        val host = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val fragment = ConnectionsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // binding is a private field of the fragment, so it is read by reflection, and renaming
        // the field breaks this line.
        val list = (ConnectionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as ConnectionsBinding)
            .conversationsList
        await("the match in the list") { "Alice" in list.texts() }

        // The row's content (item_conversation's conversationContent) opens the conversation.
        fun clickable(v: android.view.View): android.view.View? =
            if (v is androidx.constraintlayout.widget.ConstraintLayout && v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        // Clicks the first ConstraintLayout with a click listener in the first row. !! fails the
        // test if none is found.
        clickable(list.getChildAt(0))!!.performClick()
        // The conversation is started for a result, so its intent is read from the host's
        // started-for-result record.
        val started = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(ConversationActivity::class.java.name, started.component!!.className)
        assertEquals(alice, started.getStringExtra(ConversationActivity.EXTRA_USER_ID))

        // Built from the captured intent, so the activity gets alice's user id the way the list
        // passed it.
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, started).setup().get()
        // The binding sits behind a lazy delegate, so the backing field binding$delegate is read
        // and its value forced.
        @Suppress("UNCHECKED_CAST")
        val binding = (ConversationActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(conversation) as Lazy<ConversationBinding>).value
        await("the match's message") { "Hi Sam" in binding.messagesList.texts() }

        // Whitespace only: the send button must stay disabled and the backend must still hold only
        // the seeded message.
        binding.messageEditText.setText("   ")
        // Runs pending main-looper tasks, so the button's enabled state reflects the new text.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(binding.btnMutualMatchSend.isEnabled)
        assertEquals(1, swipes.messages.getValue(setOf(me, alice)).size)

        binding.messageEditText.setText("Hello Alice")
        // Enabling can lag the text change, so it is awaited rather than asserted.
        await("the send button") { binding.btnMutualMatchSend.isEnabled }
        binding.btnMutualMatchSend.performClick()
        // Two entries: the seeded message plus the one just sent.
        await("the message at the backend") { swipes.messages.getValue(setOf(me, alice)).size == 2 }
        assertEquals("Hello Alice", swipes.messages.getValue(setOf(me, alice)).last()["message"])
        // Listed after the match's message; the list scrolls to it.
        await("the message in the list") { binding.messagesList.adapter?.itemCount == 2 && "Hello Alice" in binding.messagesList.texts() }
    }
}
