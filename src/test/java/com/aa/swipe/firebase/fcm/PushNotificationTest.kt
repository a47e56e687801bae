/*
 * Delivers data messages to FirebasePushListener as a started service, the way the push library
 * hands them over. deliver builds the receive intent with the message's fields as string extras.
 * posted polls the shadow NotificationManager until a notification exists. Each test then follows
 * the notification's content intent to see which screen a tap would open. WorkManager is
 * initialised in setUp, once per process.
 */
package com.aa.swipe.firebase.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.webview.WebViewActivity
import com.google.firebase.messaging.FirebaseMessagingService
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

/**
 * A push delivered the way Firebase delivers it reaches FirebasePushListener, which hands it
 * by its kind to the push handlers; the handler posts the notification, whose tap opens the push's page
 * (or, for a push without one, the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class PushNotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        try {
            // WorkManager can be initialised only once per process. A second call throws
            // IllegalStateException, which is ignored here.
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // Already started for this process.
        }
    }

    private fun deliver(vararg data: Pair<String, String>) {
        // ACTION_RECEIVE is the action the push library's service handles. The "from" extra names
        // the sender, and each data pair becomes a string extra.
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE).apply {
            putExtra("from", "sender")
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        // create() followed by startCommand with flags 0 and start id 1 runs the service as if the
        // system had started it with this intent.
        Robolectric.buildService(FirebasePushListener::class.java, intent).create().startCommand(0, 1)
    }

    private fun posted(): List<android.app.Notification> {
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls for up to ten seconds, idling the main looper each round. It returns whatever has
        // been posted, which may be an empty list.
        val end = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return manager.allNotifications
    }

    @Test
    fun externalUrlPushBecomesANotificationOpeningItsPage() {
        deliver(
            "deep_link_action" to "externalurl",
            "external_url" to "https://example.org/tips",
            "title" to "Stay safe",
            "message" to "Read our dating tips",
            "crm_id" to "crm-1",
        )

        val notification = posted().single()
        // "android.title" and "android.text" are the platform's extra keys for a notification's
        // title and text.
        assertEquals("Stay safe", notification.extras.getString("android.title"))
        assertEquals("Read our dating tips", notification.extras.getCharSequence("android.text").toString())
        // The pending intent can carry several intents, and the last one is the screen that opens
        // on top.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        // Looks for the URL in any extra, so the test does not depend on the extra's key name.
        assertTrue(opened.extras!!.keySet().any { opened.extras!!.get(it) == "https://example.org/tips" })
    }

    @Test
    fun pushOfUnknownKindWithoutPageOpensTheApp() {
        deliver("deep_link_action" to "nosuchscreen", "message" to "Something new")

        val notification = posted().single()
        assertEquals("Something new", notification.extras.getCharSequence("android.text").toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        // Compared with the package's launcher intent, which names the app's entry activity.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, opened.component)
    }
}
