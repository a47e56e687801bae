package com.aa.swipe.push.message

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.NotificationSettingsEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.await
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.currentTab
import com.aa.swipe.main.MainActivity
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.elvodex.databinding.ConversationBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import androidx.fragment.app.Fragment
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
 * From the app's start: signed in -> MainActivity, which registers the device's push token with the backend;
 * a message push to that token is delivered as Firebase delivers it (to the service the manifest declares for
 * messaging events), the member sees the notification with the message, and tapping it opens the conversation,
 * which lists the message. A push whose sender is no match of the member (a mistake the handler checks) shows only
 * the generic notification, which opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class PushFromMainTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        mainTestTearDown(backend)
        photo.delete()
    }

    /** The sender's photo, as the push's image link names it (a message notification needs it). */
    private val photo = File.createTempFile("sender", ".png")

    /** Firebase's part: a message sent to [token] reaches this device's messaging service, if the token is this device's. */
    private fun deliver(token: String, data: Map<String, String>) {
        check(token == FirebaseMessaging.getInstance().token.result) { "not this device's token" }
        val service = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0,
        ).single().serviceInfo
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "fcm")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.name) as Class<FirebaseMessagingService>, intent).create().startCommand(0, 1)
    }

    private fun notifications() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aMessagePushShowsTheNotification_tappingItOpensTheConversation_aStrangersPushOpensTheApp() {
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val stranger = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Eve" }.userId
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        var me = ""
        val main = startMainSignedIn(backend, "+15550009999") {
            me = it.userId
            it.data["firstName"] = "Sam"
            swipes.matches.add(setOf(me, alice))
            swipes.messages[setOf(me, alice)] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(mapOf(
                "interactionId" to 1, "from" to alice, "sentDate" to java.time.Instant.now().toString(),
                "hasRecipientRead" to false, "message" to "Hi Sam",
            )))
        }
        val tokens = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single().pushTokens
        await("the device's push token at the backend") { tokens[me] != null }

        // A stranger's push (not a match): only the generic notification, which opens the app.
        deliver(tokens[me]!!.first, mapOf("deep_link_action" to "message", "sender_user_id" to stranger, "sender_handle" to "Eve", "message" to "Hey"))
        await("the stranger's notification") { notifications().size == 1 }
        val generic = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, generic.component)

        // Alice's message: the notification shows it, and tapping it opens her conversation.
        deliver(tokens[me]!!.first, mapOf("deep_link_action" to "message", "sender_user_id" to alice, "sender_handle" to "Alice", "message" to "Hi Sam", "image_url" to photo.toURI().toString()))
        await("Alice's notification") { notifications().any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Hi Sam" } }
        val tapped = shadowOf(notifications().single { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Hi Sam" }.contentIntent)
            .savedIntents.last()
        assertEquals(ConversationActivity::class.java.name, tapped.component?.className)
        assertEquals(alice, tapped.getStringExtra(ConversationActivity.EXTRA_USER_ID))
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, tapped).setup().get()
        @Suppress("UNCHECKED_CAST")
        val binding = (ConversationActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(conversation) as Lazy<ConversationBinding>).value
        await("the message in the conversation") { "Hi Sam" in binding.messagesList.texts() }
        main.finish()
    }

    /** A communities reply push shows its notification, which opens the communities tab. */
    @Test
    fun aCommunitiesReplyPushShowsItsNotification_tappingItOpensCommunities() {
        var me = ""
        val main = startMainSignedIn(backend, "+15550008888") { me = it.userId }
        val tokens = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single().pushTokens
        await("the device's push token at the backend") { tokens[me] != null }

        deliver(tokens[me]!!.first, mapOf("deep_link_action" to "communitiesdirectreplies", "title" to "Music", "message" to "Ben replied to you"))
        await("the reply's notification") { notifications().any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Ben replied to you" } }
        val tapped = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component?.className)
        assertEquals(NavOption.Communities.id, tapped.getIntExtra("extraInitialState", 0))
        main.finish()
    }

    /** The notification of the push kind whose notification tag is [tag], once posted. */
    private fun posted(tag: String): Notification {
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        await("the $tag notification") { manager.getNotification(tag, PUSH_ID[tag] ?: 8923848) != null }
        return manager.getNotification(tag, PUSH_ID[tag] ?: 8923848)
    }

    /** Taps [notification], which opens the main screen: the screen shows [tab] (and is closed again). */
    private fun <F : Fragment> tapOpensTab(notification: Notification, tab: Class<F>) {
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        await("the ${tab.simpleName} tab") { tab.isInstance(controller.get().currentTab()) && controller.get().currentTab()!!.isResumed }
        controller.pause().stop().destroy()
    }

    @Test
    fun eachPushKindShowsItsNotificationAndItsTapOpensItsScreen() {
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        var me = ""
        val main = startMainSignedIn(backend, "+15550009191") { me = it.userId; it.data["firstName"] = "Sam" }
        val tokens = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single().pushTokens
        await("the device's push token at the backend") { tokens[me] != null }
        val token = tokens[me]!!.first

        // A match: the tap opens the conversation with the new match.
        deliver(token, mapOf("deep_link_action" to "mutualmatch", "sender_user_id" to alice, "sender_handle" to "Alice", "title" to "It's a match"))
        val match = posted("mutualmatch")
        assertEquals("It's a match", match.extras.getString(Notification.EXTRA_TITLE))
        val conversation = shadowOf(match.contentIntent).savedIntents.last()
        assertEquals(ConversationActivity::class.java.name, conversation.component?.className)
        assertEquals(alice, conversation.getStringExtra(ConversationActivity.EXTRA_USER_ID))

        // A deep link (its action names the screen; its type id the kind): the connections tab.
        deliver(token, mapOf("deep_link_action" to "home", "notification_type_id" to "2", "message" to "New people are waiting"))
        val deepLink = posted("connections")
        assertEquals("New people are waiting", deepLink.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        tapOpensTab(deepLink, ConnectionsFragment::class.java)

        // A rate card offer: the rate card of the pushed type.
        deliver(token, mapOf("deep_link_action" to "ratecard", "rate_card_type" to "boost", "message" to "Boosts on sale"))
        val rateCard = shadowOf(posted("ratecard").contentIntent).savedIntents.last()
        assertEquals(RateCardActivity::class.java.name, rateCard.component?.className)
        assertEquals("Boost", rateCard.getStringExtra(RateCardActivity.rateCardTypeParameter))

        // A reminder to come back: the swiper; an elite like and a super like as it is sent: who liked you.
        deliver(token, mapOf("deep_link_action" to "retention", "message" to "Come back"))
        tapOpensTab(posted("retention"), SwiperFragment::class.java)
        deliver(token, mapOf("deep_link_action" to "elitelike", "message" to "Someone liked you"))
        tapOpensTab(posted("elitelike"), SeeWhoLikedYouFragment::class.java)
        deliver(token, mapOf("notification_type_id" to "6", "message" to "Someone super liked you"))
        tapOpensTab(posted("realtimesuperlike"), SeeWhoLikedYouFragment::class.java)
        main.finish()
    }

    @Test
    fun dismissingAMessageNotificationRunsTheDismissService() {
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val alice = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice" }.userId
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().single()
        var me = ""
        val main = startMainSignedIn(backend, "+15550009292") { me = it.userId; swipes.matches.add(setOf(me, alice)) }
        val tokens = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single().pushTokens
        await("the device's push token at the backend") { tokens[me] != null }
        deliver(tokens[me]!!.first, mapOf("deep_link_action" to "message", "sender_user_id" to alice, "sender_handle" to "Alice", "message" to "Hi", "image_url" to photo.toURI().toString()))
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        await("the message notification and its group's summary") { notifications().size == 1 && manager.getNotification(8923846) != null }

        // The member swipes the notification away: the system hands its delete intent to the receiver it names,
        // which starts the dismiss service.
        val dismissed = shadowOf(notifications().single().deleteIntent).savedIntent
        (Class.forName(dismissed.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, dismissed)
        val started = shadowOf(context).nextStartedService
        assertEquals(MessageNotificationDismissService::class.java.name, started.component?.className)
        Robolectric.buildService(MessageNotificationDismissService::class.java, started).create().startCommand(0, 1)
        await("the group's summary to go with it") { manager.getNotification(8923846) == null }
        main.finish()
    }

    private companion object {
        /** The notification id each push kind's handler posts under (by its tag). */
        val PUSH_ID = mapOf("mutualmatch" to 8923849, "retention" to 8923849, "elitelike" to 8923849, "realtimesuperlike" to 8923849)
    }
}
