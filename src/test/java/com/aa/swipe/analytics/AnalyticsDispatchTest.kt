/*
 * Runs the real application to check event delivery. setUp starts the backend and the process
 * lifecycle, and tests read either what the backend's AnalyticsEndpoints area received or how many
 * events the repository still stores. The first test goes through MainActivity, leaving the app
 * and the background worker. The second calls the dispatcher's send tasks directly after stopping
 * the backend. The last two exercise AnalyticsEventBuilder alone.
 */
package com.aa.swipe.analytics

import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.AnalyticsEndpoints
import backend.Backend
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.leaveApp
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.startProcessLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import events.AnalyticsEventBuilder
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.AnalyticsEventType

/**
 * From the app's start: the app's dispatcher hands each event to every tracker that tracks its type (the
 * backend's, Firebase's, AppsFlyer's); the backend tracker stores them and the worker sends them to the backend once
 * the member leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AnalyticsDispatchTest {
    private lateinit var backend: Backend
    /**
     * A getter, so each read looks up the backend's single AnalyticsEndpoints area and its current
     * received list.
     */
    private val received get() = backend.areas.filterIsInstance<AnalyticsEndpoints>().single().received

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        startProcessLifecycle()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun theMainScreensViewReachesTheBackendWhenTheMemberLeaves_anUntrackedTypeGoesNowhere() {
        val main = startMainSignedIn(backend)
        // Dispatched by type name only; because no tracker takes DELETE_ACCOUNT, no received event
        // name may contain DELETE.
        appSingletons.eventTrackingManager.trackEventType(AnalyticsEventType.DELETE_ACCOUNT.name) // no tracker tracks it

        main.leaveApp()
        // Passes only when the unique work AnalyticsWorkerBackground has exactly one work info and
        // it has SUCCEEDED; singleOrNull gives null for none or several.
        await("the worker to succeed") {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("AnalyticsWorkerBackground").get()
                .singleOrNull()?.state == WorkInfo.State.SUCCEEDED
        }
        // The main screen's view event must carry the signed-in user's id.
        val screenView = received.first { it.event["eventName"] == "ScreenViewed.MainActivity" }
        assertEquals(appSingletons.userIdProvider.getUserId(), screenView.userId)
        assertTrue(received.none { it.event["eventName"].toString().contains("DELETE", ignoreCase = true) })
        // The same screen view must also have been logged to Firebase.
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.any { it.name == FirebaseAnalytics.Event.SCREEN_VIEW })
    }

    @Test
    fun aFailedSendKeepsTheEventsForTheNextTry() {
        val dispatcher = appSingletons.eventTrackingManager
        dispatcher.dispatchEvent(AnalyticsEventBuilder().setEventType(AnalyticsEventType.PURCHASE_COMPLETED).build())
        // The backend tracker stores the purchase under PmApi; the send is tried only after
        // exactly one is stored.
        await("the purchase is stored") { runBlocking { appSingletons.eventDataRepository.countStoredEvents("PmApi") } == 1 }
        backend.stop()
        // awaitAll gathers each task's Boolean; with the backend stopped, at least one must be
        // false.
        assertFalse(runBlocking { dispatcher.collectSendTasks().awaitAll() }.all { it })
        // The count is still 1, so the failed send kept the event for a later try.
        assertEquals(1, runBlocking { appSingletons.eventDataRepository.countStoredEvents("PmApi") })
    }

    @Test
    fun dataWithoutAValueIsLeftOut() {
        val event = AnalyticsEventBuilder().setEventType(AnalyticsEventType.IN_HOUSE_MODAL_CLICKED)
            .setEventData(mapOf("surveyId" to null, "screenId" to "Swiper")).build()
        // The null-valued surveyId is dropped from params, leaving only screenId.
        assertEquals(mapOf("screenId" to "Swiper"), event.params)
        assertEquals(AnalyticsEventType.IN_HOUSE_MODAL_CLICKED.name, event.eventType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anEventNeedsAType() {
        // No event type is set, so build() must throw IllegalArgumentException.
        AnalyticsEventBuilder().setEventData(mapOf("a" to "b")).build()
    }
}
