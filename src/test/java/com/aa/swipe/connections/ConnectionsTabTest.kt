/*
 * Runs connection flows from app start through MainActivity with a signed-in member, against the
 * backend from mainTestSetUp. Each test seeds the backend inside startMainSignedIn's block, opens
 * the connections tab, reads the fragment's private binding or view model by reflection, and waits
 * on list contents. The first test opens the match, tries a blank message and sends two, then
 * posts a reply as the match over HTTP and waits for it in the open conversation. The other two
 * check a new match's row icons, and that paging plus a likes refresh list each new match once.
 * tearDown also resets a feature flag that lives on in the process.
 */
package com.aa.swipe.connections

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ConfigEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.await
import com.aa.swipe.connections.model.ConnectionsAction
import com.aa.swipe.connections.model.ConnectionsState
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel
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
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start: a signed-in member opens MainActivity's connections tab, opens the match there,
 * can't send a blank message, sends two messages that are listed in order after the match's, and the match's reply
 * (sent by the match to the backend) arrives on the app's real-time connection, opened at the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ConnectionsTabTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        startProcessLifecycle()
    }

    @After
    fun tearDown() {
        mainTestTearDown(backend)
        FeatureFlags.SWLYConnectionsCtaEnabled.value = false // a flag lives in the process: later tests start without it
    }

    /**
     * Texts of this view and every descendant TextView, depth first. A view that is neither a
     * TextView nor a ViewGroup yields nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The texts of every row the list holds, in order (bound as the list binds them, shown or scrolled away). */
    private fun RecyclerView.rowTexts(): List<String> {
        // A list without an adapter has no rows yet.
        val rows = adapter ?: return emptyList()
        // Each position gets a new holder bound directly, so rows scrolled out of view are read
        // too. The views on screen are not touched.
        return (0 until rows.itemCount).flatMap { i ->
            val holder = rows.createViewHolder(this, rows.getItemViewType(i))
            rows.onBindViewHolder(holder, i)
            holder.itemView.texts()
        }
    }

    /**
     * interactionId is the text's hash, so two messages with the same text share one id.
     */
    private fun message(from: String, text: String) = mapOf<String, Any?>(
        "interactionId" to text.hashCode(), "from" to from, "sentDate" to java.time.Instant.now().toString(),
        "hasRecipientRead" to false, "message" to text,
    )

    @Test
    fun fromTheConnectionsTab_openTheMatch_sendTwo_theReplyArrives_aBlankIsNotSent() {
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        // This same list object is placed in the backend below, so the test sees the messages the
        // app sends.
        val messages = java.util.Collections.synchronizedList(mutableListOf(message(alice, "Hi Sam")))
        // Set inside the sign-in block, the first place the new account's id is known.
        var sam = ""
        // The block receives the created account, and the match and the message list are keyed by
        // its id there.
        val main = startMainSignedIn(backend, "+15550008888") {
            sam = it.userId
            it.data["firstName"] = "Sam"
            swipes.matches.add(setOf(it.userId, alice))
            swipes.messages[setOf(it.userId, alice)] = messages
        }
        // The reply at the end is pushed over this connection, so it must be open before the flow
        // starts.
        await("the app's real-time connection") { backend.rtn.connected(sam) }
        val fragment = main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        // The private binding is read by reflection, as for the conversation below.
        val list = (ConnectionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as ConnectionsBinding)
            .conversationsList
        await("the match in the list") { "Alice" in list.texts() }

        // The row's content (item_conversation's conversationContent) opens the conversation.
        fun clickable(v: View): View? =
            if (v is androidx.constraintlayout.widget.ConstraintLayout && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        // Clicks the first ConstraintLayout with a click listener in the first row. !! fails the
        // test if the row has none.
        clickable(list.getChildAt(0))!!.performClick()
        // The intent comes from MainActivity's started-for-result record and must carry alice's
        // id.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(alice, started.getStringExtra(ConversationActivity.EXTRA_USER_ID))
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, started).setup().get()
        @Suppress("UNCHECKED_CAST")
        val binding = (ConversationActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(conversation) as Lazy<ConversationBinding>).value
        val shown: RecyclerView = binding.messagesList
        await("the match's message") { "Hi Sam" in shown.texts() }

        // Whitespace-only text must leave the send button disabled once the main looper has run.
        binding.messageEditText.setText("   ")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.btnMutualMatchSend.isEnabled)

        for ((i, text) in listOf("Hello Alice", "How are you?").withIndex()) {
            Thread.sleep(600) // a user's pause between two sends (the send button takes one tap in 500 ms)
            binding.messageEditText.setText(text)
            await("the send button") { binding.btnMutualMatchSend.isEnabled }
            binding.btnMutualMatchSend.performClick()
            // Each send must land before the next one starts. The list grows to i + 2: for i = 0
            // that is 2 (seed plus one), for i = 1 it is 3.
            await("message ${i + 1} at the backend") { messages.size == i + 2 }
        }
        assertEquals(listOf("Hi Sam", "Hello Alice", "How are you?"), messages.map { it["message"] })
        val sent = setOf("Hi Sam", "Hello Alice", "How are you?")
        // rowTexts binds every row, so the order is checked even for rows scrolled away. Texts
        // outside the three messages are filtered out.
        await("both listed in order") { shown.rowTexts().filter { it in sent } == listOf("Hi Sam", "Hello Alice", "How are you?") }

        // Alice answers from her app: the backend stores it and pushes it to Sam's connection.
        val reply = (java.net.URL(backend.url + "/api/messages").openConnection() as java.net.HttpURLConnection).run {
            // A raw POST sent as alice with a token the backend issues for her, outside Sam's app.
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", backend.accounts.issue(alice))
            setRequestProperty("Content-Type", "application/json")
            // The body is the backend's own JSON encoding of the recipient and the text.
            outputStream.use { it.write(backend.toJson(mapOf("recipientUserId" to sam, "message" to "Fine, thanks!")).toByteArray()) }
            responseCode
        }
        assertEquals(200, reply)
        // The reply must be the last of the known messages listed, after both of Sam's.
        await("the reply listed last") { shown.rowTexts().lastOrNull { it in sent + "Fine, thanks!" } == "Fine, thanks!" }
    }

    @Test
    fun aNewMatchsRowShowsItsName_andNoBadgeItLacks() {
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val main = startMainSignedIn(backend, "+15550008890") { swipes.matches.add(setOf(it.userId, alice)) }
        val fragment = main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        val list = (ConnectionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as ConnectionsBinding)
            .newMatchesList
        await("the new match's name") { "Alice" in list.texts() }
        val row = list.getChildAt(0)
        // Both the verified badge and the heart icon must be GONE. !! fails the test if the row
        // lacks either view.
        assertEquals(View.GONE, row.findViewById<View>(com.aa.swipe.R.id.verified_badge)!!.visibility)
        assertEquals(View.GONE, row.findViewById<View>(com.aa.swipe.R.id.heart_icon)!!.visibility)
    }

    @Test
    fun theSecondPageOfNewMatchesAndALikesRefresh_listEachNewMatchOnce() {
        val config = backend.areas.filterIsInstance<ConfigEndpoints>().single()
        // These feature keys are set in the backend's configuration before the app starts.
        listOf("seeWhoLikedYou:MonetizationConnectionsCtaEnabled", "connections:SwlyCta:Enabled", "connections:SwlyCta:Shown")
            .forEach { config.features[it] = true }
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        // Five more matches than one page, so a second page is needed. If PAGE_SIZE were 20, that
        // would be 25 accounts.
        val others = (1..ConnectionsViewModel.PAGE_SIZE + 5).map { backend.accounts.create(null).apply { registered = true; data["firstName"] = "New $it" }.userId }
        val main = startMainSignedIn(backend, "+15550008889") { me -> others.forEach { swipes.matches.add(setOf(me.userId, it)) } }
        val fragment = main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        val list = (ConnectionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as ConnectionsBinding)
            .newMatchesList
        // The view model sits behind a lazy delegate, which is read by reflection and forced.
        val viewModel = (ConnectionsFragment::class.java.getDeclaredField("connectionsViewModel\$delegate").apply { isAccessible = true }
            .get(fragment) as Lazy<*>).value as ConnectionsViewModel
        // The first page holds exactly PAGE_SIZE rows before more are asked for.
        await("the first page") { list.adapter?.itemCount == ConnectionsViewModel.PAGE_SIZE }
        // What the list's scroll to its end asks for.
        viewModel.dispatch(ConnectionsAction.LoadMoreConnections)
        await("the second page") { list.adapter?.itemCount!! > ConnectionsViewModel.PAGE_SIZE }
        // The list as a user sees it a moment later.
        val look = System.currentTimeMillis() + 300
        await("a moment") { System.currentTimeMillis() > look }
        // Every match is listed exactly once: the row count equals the number of accounts created.
        assertEquals(others.size, list.adapter!!.itemCount)
        // Kept so the refreshed state can be told apart by identity.
        val before = viewModel.state.value
        // What a balances update from the backend asks for.
        viewModel.dispatch(ConnectionsAction.RefreshSWLYAction)
        val adapter = list.adapter as ConnectionListAdapter
        // Waits until the state is a new object and the adapter shows exactly that LoadingSuccess
        // state's new-connections items. Any other state never matches.
        await("the refreshed list") {
            viewModel.state.value.let { it !== before && adapter.currentList == (it as? ConnectionsState.LoadingSuccess)?.newConnectionsItems }
        }
        val shown = adapter.currentList.map { it.userId }
        // No user id may appear twice after the refresh.
        assertEquals(shown.distinct().size, shown.size)
    }
}
