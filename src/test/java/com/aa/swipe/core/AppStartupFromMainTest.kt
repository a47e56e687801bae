/*
 * Checks that the layout configuration is fetched when a signed-in main screen starts, and fetched
 * again when the process returns to the foreground after the last fetch is made to look over an
 * hour old. Between the two fetches the test changes the value held by the backend's
 * ConfigEndpoints, so only a second request can turn the stored MAIN_LAYOUT from "1" into "2".
 * setUp creates the backend and starts the process lifecycle before any test code runs, and
 * tearDown passes that same backend to mainTestTearDown.
 */
package com.aa.swipe.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.abtest.ABTestStore
import backend.AbTestEndpoints
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.leaveApp
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings
import com.aa.swipe.returnToApp
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.startProcessLifecycle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: the configuration and A/B tests come from the backend at start, and AppStartupObserver refreshes the layout configuration when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AppStartupFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        startProcessLifecycle()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    /**
     * Blocks the test thread to read the stored MAIN_LAYOUT setting's value. It is null while
     * nothing has been stored, as the first assertion expects.
     */
    private fun storedLayout() = runBlocking { appSingletons.settingsManager.getSettingSuspend(UpdateConfigurationSettings.MAIN_LAYOUT)?.value }

    @Test
    fun backInTheAppAfterAnHour_theLayoutConfigurationIsFetchedAgain() {
        // Nothing is stored before the main screen starts, so a later "1" can only come from the
        // fetch made at start.
        assertNull(storedLayout())
        val main = startMainSignedIn(backend)
        await("the layout configuration fetched at start") { storedLayout() == "1" }
        // The swiper (the first tab) loads the member's A/B tests.
        val userId = appSingletons.userIdProvider.getUserId()
        // Re-reads the backend's assignment for this user's "swiperLayout" test on each call.
        // single() requires the backend to have exactly one AbTestEndpoints area.
        val assigned = { backend.areas.filterIsInstance<AbTestEndpoints>().single().assignments["$userId/swiperLayout"] }
        // Waits until the backend has made an assignment and the app's A/B test store holds the
        // same value under the key built for this user and test.
        await("the A/B tests fetched at start") { assigned() != null && ABTestStore.getDalroMex()[ABTestStore.buildKey(userId, "swiperLayout")] == assigned() }

        // A new value on the backend makes a second fetch visible in storage.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().settings["mainLayout"] = 2
        main.leaveApp()
        // After leaving, the process lifecycle is CREATED. This is the background state that the
        // return to the foreground starts from.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // An hour passes (the loader fetches at most once an hour unless forced).
        UpdateConfigurationSettings::class.java.getDeclaredField("lastUpdate").apply { isAccessible = true }
            .setLong(appSingletons.updateConfigurationSettings, System.currentTimeMillis() - 61 * 60_000L)
        // The backdated lastUpdate must be in place before this call, because returning to the
        // foreground is what starts the refresh.
        main.returnToApp()
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // A stored "2" shows that the second fetch reached storage.
        await("the layout configuration fetched again") { storedLayout() == "2" }
    }
}
