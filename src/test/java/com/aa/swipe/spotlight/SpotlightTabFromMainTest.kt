/*
 * Checks that the spotlight tab, enabled through the backend's configuration, lists members in
 * distance order and leaves out one the signed-in member already decided on. The test registers
 * three members in the backend and gives the device a location. It switches the feature on and
 * records a pass decision inside the sign-in callback, where the member's id first exists. It then
 * opens the tab and reads the carousel's adapter.
 */
package com.aa.swipe.spotlight

import backend.Backend
import backend.ConfigEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.openTab
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.elvodex.databinding.SpotlightBinding
import com.elvodex.spotlight.main.view.SpotlightFragment
import com.elvodex.spotlight.main.view.UserListAdapter
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Spotlight from the app's start: with the backend's configuration turning spotlight on, the nav bar has the
 * spotlight tab, which lists the members in the spotlight around the member (those not decided on, the nearest first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SpotlightTabFromMainTest {
    /**
     * Created per test by mainTestSetUp and released by mainTestTearDown.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun spotlightTabListsTheNearestMembers() {
        // The test expects Near ahead of Far, so Near's coordinates must lie closer than Far's to
        // the location giveDeviceALocation sets.
        val near = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Near"; data["location"] = mapOf("latitude" to 40.71, "longitude" to -74.0) }.userId
        val far = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Far"; data["location"] = mapOf("latitude" to 34.0, "longitude" to -118.2) }.userId
        // No location is given here, because this member is left out by the decision recorded
        // below, not by distance.
        val decided = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Decided" }.userId
        giveDeviceALocation()
        // Set before the app starts, so the launch configuration already has spotlight on and the
        // nav bar offers the tab.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["spotlight:Enabled"] = true
        // getOrPut creates the member's decision map on first use; the "pass" keyed by the third
        // member's id marks it as decided.
        val main = startMainSignedIn(backend, "+15550009394", account = { me ->
            backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(me.userId) { ConcurrentHashMap() }[decided] = "pass"
        })
        val spotlight = main.openTab(NavOption.Spotlight, SpotlightFragment::class.java)
        // The fragment's binding is private, so it is read by reflection to reach the carousel.
        val carousel = (SpotlightFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(spotlight) as SpotlightBinding).carousel
        // Exactly two items: Near and Far, with Decided excluded. A count of three would mean the
        // decision was ignored.
        await("the spotlight's members") { (carousel.adapter as UserListAdapter).itemCount == 2 }
        // The order of ids checks nearest first.
        assertEquals(listOf(near, far), (carousel.adapter as UserListAdapter).items.map { it.id })
    }
}
