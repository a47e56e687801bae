/*
 * Tests message pushes end to end through FirebasePushListener. setUp starts a Backend and points
 * the app's base URL property at it. It creates the member and Alice as a match with one unread
 * message, writes an 8×8 PNG for the push's image link, and signs the member in through the app's
 * singletons. Each test delivers a push intent as Firebase would, waits for the one non-summary
 * notification, and inspects its text and the intent it opens. tearDown stops the backend, clears
 * the property and deletes the photo.
 */
package com.aa.swipe.push.message

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.work.Configuration
import androidx.work.WorkManager
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.await
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.firebase.fcm.FirebasePushListener
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A message push: delivered the way Firebase delivers it, FirebasePushListener hands it (by its kind,
 * "message") to MessagePushHandler, which fetches the conversation from the backend and posts the notification
 * that opens it. A push from someone who is no match of the member shows the generic one, which opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class MessagePushTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var alice: String
    private lateinit var photo: File

    @Before
    fun setUp() = runBlocking {
        // WorkManager.initialize throws if WorkManager is already initialized; runCatching ignores
        // that failure.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        // Casts the generated component to SingletonC to reach the app's singletons.
        val app = ((context as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        val me = backend.accounts.create(null).apply { registered = true }.userId
        alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        // A match is stored as an unordered pair, so setOf(me, alice) equals setOf(alice, me).
        swipes.matches.add(setOf(me, alice))
        // Messages are keyed by the same unordered pair; the synchronized list lets the second
        // test append while the list is also read elsewhere.
        swipes.messages[setOf(me, alice)] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(
            mapOf("interactionId" to 1, "from" to alice, "sentDate" to java.time.Instant.now().toString(), "hasRecipientRead" to false, "message" to "Hi there"),
        ))
        // The sender's photo, as the push's image link names it.
        photo = File.createTempFile("sender", ".png").apply {
            // An 8×8 ARGB bitmap saved as PNG; the quality value has no effect on PNG, which is
            // lossless.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Waits until the provider holds a valid user id, and only then replaces it with the
        // member's id.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        // Hands the app a token issued for the member, so the app's requests are made as that
        // member.
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        photo.delete()
    }

    /**
     * Builds the intent Firebase delivers: ACTION_RECEIVE with the push data as string extras.
     * deep_link_action "message" selects the message kind, and image_url is the photo's file URI.
     * The service is then created and started with flags 0 and start id 1.
     */
    private fun deliver(sender: String) {
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("from", "sender").putExtra("deep_link_action", "message").putExtra("sender_user_id", sender)
            .putExtra("sender_handle", "Alice").putExtra("message", "Hi there").putExtra("image_url", photo.toURI().toString())
        Robolectric.buildService(FirebasePushListener::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Waits for any notification that is not a group summary, then requires exactly one.
     */
    private fun posted(): android.app.Notification {
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        await("the notification") { manager.allNotifications.any { !it.isGroupSummary() } }
        return manager.allNotifications.single { !it.isGroupSummary() }
    }

    /**
     * The infix and binds tighter than !=, so this reads (flags and FLAG_GROUP_SUMMARY) != 0.
     */
    private fun android.app.Notification.isGroupSummary() = flags and android.app.Notification.FLAG_GROUP_SUMMARY != 0

    @Test
    fun aMessagePushShowsTheMessageAndOpensTheConversation() {
        deliver(alice)

        val notification = posted()
        // "android.text" is the key of Notification.EXTRA_TEXT.
        assertEquals("Hi there", notification.extras.getCharSequence("android.text").toString())
        // The pending intent may hold several intents as a back stack; the last one is the
        // activity that opens on top.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ConversationActivity::class.java.name, opened.component?.className)
        assertEquals(alice, opened.getStringExtra(ConversationActivity.EXTRA_USER_ID))
    }

    @Test
    fun aMessagePushListsTheUnreadMessages() {
        // Appends a second unread message after "Hi there", so the expected lines follow this
        // order.
        backend.areas.filterIsInstance<SwipeEndpoints>().single().messages.values.single().add(mapOf("interactionId" to 2, "from" to alice,
            "sentDate" to java.time.Instant.now().toString(), "hasRecipientRead" to false, "message" to "Are you there?"))
        deliver(alice)

        // Reads the inbox-style lines; a missing array gives null and fails the equality check.
        val lines = posted().extras.getCharSequenceArray(android.app.Notification.EXTRA_TEXT_LINES)?.map { it.toString() }
        assertEquals(listOf("Hi there", "Are you there?"), lines)
    }

    @Test
    fun aMessagePushFromSomeoneNotMatchedOpensTheApp() {
        // A new account, neither registered nor matched with the member.
        deliver(backend.accounts.create(null).userId)

        val notification = posted()
        assertEquals("Hi there", notification.extras.getCharSequence("android.text").toString())
        // The generic notification's pending intent holds a single intent, read with savedIntent.
        val opened = shadowOf(notification.contentIntent).savedIntent
        // The opened component must equal the app's launcher activity.
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, opened.component)
    }
}
