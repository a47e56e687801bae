package com.aa.swipe.analytics

import android.app.Application
import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import analytics.events.EventNameMapper
import analytics.events.FirebaseEventTracker
import app.analytics.api.AnalyticsEventsApi
import app.analytics.work.AnalyticsWorkerScheduler
import app.dispatchers.DispatcherProvider
import backend.Accounts
import backend.AnalyticsEndpoints
import backend.Backend
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.analytics.trackers.pmApi.AnalyticsEventNameResolver
import com.aa.swipe.analytics.trackers.pmApi.PmApiTracker
import com.aa.swipe.network.domains.analytics.service.AnalyticsService
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.AppIdInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import events.AnalyticsEventBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tracking.AnalyticsEventType
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * Application whose component gives the analytics workers their dispatcher, as the app's does.
 * WorkManager is set up once per process, so the dispatcher of the running test is kept here.
 */
class AnalyticsTestApplication : Application(), GeneratedComponentManager<Any> {
    companion object {
        lateinit var dispatcher: AnalyticsEventDispatcher
    }

    private val component = object : GeneratedComponent, AnalyticsWorkerEntryPoint {
        override fun analyticsTracker() = dispatcher
    }

    override fun generatedComponent(): Any = component
}

/**
 * Job H5: events go to every tracker that tracks their type: the backend tracker stores them and a
 * worker sends the batch to the backend; the Firebase tracker logs the ones it maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsTestApplication::class)
class AnalyticsDispatchTest {
    private lateinit var backend: Backend
    private lateinit var me: Accounts.Account
    private lateinit var db: AnalyticsDatabase
    private lateinit var dispatcher: AnalyticsEventDispatcher
    private lateinit var eventData: EventDataRepository
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val app get() = RuntimeEnvironment.getApplication() as AnalyticsTestApplication
    private val received get() = backend.areas.filterIsInstance<AnalyticsEndpoints>().single().received

    private val scopes = object : DispatcherProvider {
        override val computeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        override val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        override val main = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        override fun ioContext() = Dispatchers.IO
        override fun mainContext() = Dispatchers.Main
        override fun computeContext() = Dispatchers.Default
    }

    private val config = object : AnalyticsConfigRepository {
        var enabled = true
        override fun isAnalyticsEnabled() = enabled
        override fun getConfiguredValue() = 2
        override fun isDebuggable() = false
    }

    @Before
    fun setUp() {
        backend = Backend().start()
        me = backend.accounts.create(null).apply { registered = true }
        val token = backend.accounts.issue(me.userId)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(backend.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(AnalyticsEventsApi::class.java)
        val eventRepo = AnalyticsEventRepo(Provider { AnalyticsService(Provider { api }, moshi) })

        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        FirebaseApp.initializeApp(app)
        db = Room.inMemoryDatabaseBuilder(app, AnalyticsDatabase::class.java).build()
        eventData = EventDataRepository(db.analyticsEventDao(), config, scopes)
        val scheduler = AnalyticsWorkerScheduler(WorkManager.getInstance(app), eventData)
        val appId = object : AppId {
            override val appId = MutableStateFlow(AppIdInfo(true, "google", "device", "install-1"))
        }
        val pmApi = PmApiTracker(
            scheduler, AnalyticsEventNameResolver(listOf(AnalyticsEventType.SCREEN_VIEWED, AnalyticsEventType.PURCHASE_COMPLETED)),
            eventData, config, scopes, eventRepo, appId,
        )
        val firebase = FirebaseEventTracker(scheduler, EventNameMapper(listOf(AnalyticsEventType.SCREEN_VIEWED)), eventData, config, scopes)
        dispatcher = AnalyticsEventDispatcher(setOf(pmApi, firebase), eventData, scheduler, scheduler)
        AnalyticsTestApplication.dispatcher = dispatcher
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    private fun screenView(screen: String) = AnalyticsEventBuilder()
        .setEventType(AnalyticsEventType.SCREEN_VIEWED)
        .setEventData(mapOf("screenId" to screen))
        .build()

    @Test
    fun aFullBatchIsSentToTheBackendByTheWorkerAndFirebaseLogsScreenViews() {
        dispatcher.dispatchEvent(screenView("Settings"))
        dispatcher.dispatchEvent(screenView("Consent"))

        waitFor("the batch reaches the backend") { received.size == 2 }
        assertEquals(listOf("ScreenViewed", "ScreenViewed"), received.map { it.event["eventName"] })
        assertEquals("Settings", (received[0].event["additionalInfo"] as Map<*, *>)["screenId"])
        assertEquals(me.userId, received[0].userId)
        waitFor("sent events leave the store") { runBlocking { eventData.countStoredEvents("PmApi") } == 0 }
        waitFor("the worker succeeds") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("AnalyticsWorkerBackground").get().single().state == WorkInfo.State.SUCCEEDED
        }

        val logged = FirebaseAnalytics.getInstance(app).loggedEvents
        waitFor("firebase logs both screen views") { logged.count { it.name == FirebaseAnalytics.Event.SCREEN_VIEW } >= 2 }
        assertEquals(setOf("Settings", "Consent"), logged.map { it.params?.getString(FirebaseAnalytics.Param.SCREEN_NAME) }.toSet())
    }

    @Test
    fun untrackedTypesGoNowhereAndStoredEventsWaitForTheBatch() {
        dispatcher.trackEventType(AnalyticsEventType.UNMATCH.name)
        dispatcher.dispatchEvent(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PURCHASE_COMPLETED).build())
        waitFor("the purchase is stored") { runBlocking { eventData.countStoredEvents("PmApi") } == 1 }
        Thread.sleep(200)
        assertTrue(received.isEmpty())

        runBlocking { dispatcher.collectSendTasks().awaitAll() }
        assertEquals(listOf("PurchaseCompleted"), received.map { it.event["eventName"] })
    }

    @Test
    fun aFailedSendKeepsTheEventsForTheNextTry() {
        backend.accounts.revokeAll(me.userId)
        backend.stop()
        dispatcher.dispatchEvent(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PURCHASE_COMPLETED).build())
        waitFor("the purchase is stored") { runBlocking { eventData.countStoredEvents("PmApi") } == 1 }
        val results = runBlocking { dispatcher.collectSendTasks().awaitAll() }
        assertFalse(results.all { it })
        assertEquals(1, runBlocking { eventData.countStoredEvents("PmApi") })
    }

    @Test
    fun theViewModelsTrackerStoresEventsAndSendsThemWhenTheAppStops() {
        val manager = EventTrackingManager(dispatcher)
        assertTrue(EventTrackingManager.getInstance() === manager)
        manager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PURCHASE_COMPLETED).build())
        waitFor("the purchase is stored") { runBlocking { eventData.countStoredEvents("PmApi") } == 1 }
        assertTrue(received.isEmpty())

        manager.onAppStopped()
        waitFor("the stored event is sent once the app stops") { received.size == 1 }
        assertEquals("PurchaseCompleted", received.single().event["eventName"])
    }

    @Test
    fun dataWithoutAValueIsLeftOut() {
        val event = AnalyticsEventBuilder().setEventType(AnalyticsEventType.IN_HOUSE_MODAL_CLICKED)
            .setEventData(mapOf("surveyId" to null, "screenId" to "Swiper")).build()
        assertEquals(mapOf("screenId" to "Swiper"), event.params)
        assertEquals(AnalyticsEventType.IN_HOUSE_MODAL_CLICKED.name, event.eventType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anEventNeedsAType() {
        AnalyticsEventBuilder().setEventData(mapOf("a" to "b")).build()
    }
}
