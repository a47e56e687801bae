/*
 * Tests the dismiss path of NotificationActionReceiver against a local Backend. The receiver finds
 * its analytics dispatcher through PushTestApplication: its generated component returns the
 * dispatcher that setUp stores in the companion. setUp starts the backend and creates a registered
 * account with a bearer token. It builds a Retrofit AnalyticsEventsApi that sends that token, an
 * in-memory Room database, and a PmApiTracker whose name resolver lists only
 * NOTIFICATION_DISMISSED. The dispatcher is assigned last, after all its parts exist. Tests run
 * the receiver, wait for the event to be stored under "PmApi", send it, and then check both what
 * the backend received and that the store is empty again.
 */
package com.aa.swipe.push

import android.content.Intent
import androidx.room.Room
import app.analytics.api.AnalyticsEventsApi
import app.analytics.work.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import backend.AnalyticsEndpoints
import backend.Backend
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.analytics.trackers.pmApi.AnalyticsEventNameResolver
import com.aa.swipe.analytics.trackers.pmApi.PmApiTracker
import com.aa.swipe.analytics.util.EventTrackingProvider
import com.aa.swipe.core.AppConfig
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.aa.swipe.network.domains.analytics.service.AnalyticsService
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.AppIdInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tracking.AnalyticsEventType
import javax.inject.Provider

/** Application whose component hands out the analytics dispatcher, as the app's does. */
class PushTestApplication : AppConfig(), GeneratedComponentManager<Any> {
    companion object {
        /**
         * Reading this before a setUp assigns it throws UninitializedPropertyAccessException; each
         * test's setUp replaces it.
         */
        lateinit var dispatcher: AnalyticsEventDispatcher
    }

    /**
     * The getter reads the companion field on every call, so each test's newly assigned dispatcher
     * is the one handed out.
     */
    private val component = object : GeneratedComponent, EventTrackingProvider {
        override fun getEventTrackingManager() = dispatcher
    }

    /**
     * Returns the same component object on every call.
     */
    override fun generatedComponent(): Any = component
}

/**
 * Dismiss: dismissing a push notification reports the push, with its tracking data, as a
 * notification event that reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApplication::class)
class NotificationActionReceiverTest {
    private lateinit var backend: Backend
    private lateinit var db: AnalyticsDatabase
    private lateinit var eventData: EventDataRepository
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The backend's single AnalyticsEndpoints area; single() throws if there is none or more than
     * one.
     */
    private val received get() = backend.areas.filterIsInstance<AnalyticsEndpoints>().single().received

    /**
     * Each scope has its own SupervisorJob, so one failing child does not cancel the others in
     * that scope.
     */
    private val scopes = object : DispatcherProvider {
        override val computeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        override val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        override val main = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        override fun ioContext() = Dispatchers.IO
        override fun mainContext() = Dispatchers.Main
        override fun computeContext() = Dispatchers.Default
    }

    /**
     * Keeps analytics enabled and not debuggable for the tracker and the event store.
     */
    private val config = object : AnalyticsConfigRepository {
        override fun isAnalyticsEnabled() = true
        override fun getConfiguredValue() = 10
        override fun isDebuggable() = false
    }

    @Before
    fun setUp() {
        backend = Backend().start()
        val me = backend.accounts.create(null).apply { registered = true }
        val token = backend.accounts.issue(me.userId)
        // Adds the issued token as a bearer Authorization header to every request this client
        // makes.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The trailing slash is required, because Retrofit rejects a base URL that does not end
        // with "/".
        val api = Retrofit.Builder().baseUrl(backend.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(AnalyticsEventsApi::class.java)
        // The in-memory database starts empty for each test and is discarded by db.close().
        db = Room.inMemoryDatabaseBuilder(app, AnalyticsDatabase::class.java).build()
        eventData = EventDataRepository(db.analyticsEventDao(), config, scopes)
        // schedule() does nothing, so the test sends stored events itself by calling
        // collectSendTasks.
        val noWorker = object : AnalyticWorkerScheduler { override fun schedule() = Unit }
        // A fixed AppIdInfo, held in a MutableStateFlow as the AppId interface expects.
        val appId = object : AppId { override val appId = MutableStateFlow(AppIdInfo(true, "g", "d", "install-1")) }
        // The name resolver lists only NOTIFICATION_DISMISSED, the event type this test expects
        // the tracker to store.
        val tracker = PmApiTracker(
            noWorker, AnalyticsEventNameResolver(listOf(AnalyticsEventType.NOTIFICATION_DISMISSED)), eventData, config, scopes,
            AnalyticsEventRepo(Provider { AnalyticsService(Provider { api }, moshi) }), appId,
        )
        PushTestApplication.dispatcher = AnalyticsEventDispatcher(setOf(tracker), eventData, noWorker, noWorker)
    }

    @After
    fun tearDown() {
        // The database is closed before the backend stops.
        db.close()
        backend.stop()
    }

    /**
     * Counts the events stored under "PmApi", blocking the calling thread until the count returns.
     */
    private fun stored(): Int = runBlocking { eventData.countStoredEvents("PmApi") }

    /**
     * Polls every 10 ms for up to 5 seconds and then asserts, so a timeout fails with the expected
     * and actual counts.
     */
    private fun waitForStored(count: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (stored() != count && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(count, stored())
    }

    @Test
    fun dismissingAMessageNotificationReportsThePush() {
        val intent = Intent(app, NotificationActionReceiver::class.java).setAction(NotificationActionReceiver.DISMISS_ACTION)
            .putExtra(NotificationActionReceiver.NOTIFICATION_TYPE, PushType.MESSAGE.key)
        // The push is attached to the intent through NotificationEventBus, not as an extra; the
        // second test shows that an intent with nothing attached reports nothing.
        NotificationEventBus.attach(
            intent,
            PushMessage(data = PushMessageData(senderUserId = "sender-1", trackingId = "crm-7", deepLinkAction = "message")),
        )

        // Calls onReceive directly rather than sending a broadcast.
        NotificationActionReceiver().onReceive(app, intent)
        waitForStored(1)
        // Each deferred send must finish with true, so every stored event must have been sent
        // successfully.
        assertTrue(runBlocking { PushTestApplication.dispatcher.collectSendTasks().awaitAll() }.all { it })

        val event = received.single()
        // The push fields map onto the event: senderUserId becomes otherUserId, trackingId becomes
        // additionalInfo.crmId, and the MESSAGE key becomes typeId.
        assertEquals("applicationeventtracking", event.endpoint)
        assertEquals("push", event.event["eventName"])
        assertEquals("sender-1", event.event["otherUserId"])
        val info = event.event["additionalInfo"] as Map<*, *>
        assertEquals("crm-7", info["crmId"])
        assertEquals(PushType.MESSAGE.key, info["typeId"])
        // A sent event is removed from the store, so the count drops from 1 back to 0.
        assertEquals(0, stored())
    }

    @Test
    fun anIntentWithoutPushDataReportsNothing() {
        // The intent carries only the action: no target component and no push attached.
        NotificationActionReceiver().onReceive(app, Intent(NotificationActionReceiver.DISMISS_ACTION))
        // There is nothing to wait for, so a fixed 200 ms pause gives any background work time to
        // store or send before the checks.
        Thread.sleep(200)
        assertEquals(0, stored())
        assertTrue(received.isEmpty())
    }

    @Test
    fun pushKindsAreFoundByDeepLinkOrTypeId() {
        // A kind is found either by its deep-link key or by its numeric value written as a string;
        // an unknown key or a null type gives null.
        assertEquals(PushType.MESSAGE, PushType.fromKey("message"))
        assertEquals(PushType.MESSAGE, PushType.fromKey(PushType.MESSAGE.value.toString()))
        assertEquals(null, PushType.fromKey("no-such-push"))
        assertEquals(null, PushType.fromType(null))
    }
}
