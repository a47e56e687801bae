package com.aa.swipe.location

import android.location.Location
import android.location.LocationManager
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.leaveApp
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.returnToApp
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.startProcessLifecycle
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.giveDeviceALocation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import profileapi.ProfileApi
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's start on a phone that has no location fix yet: the start's location update (AppStartupObserver ->
 * LocationUpdateUseCase) waits for one instead of failing, the app's later background work still runs (the real-time
 * connection opens again after the member comes back), and the location reaches the backend once the phone has it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class LocationAtStartFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        startProcessLifecycle()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun noFixAtStart_theAppKeepsWorking_andSendsTheLocationOnceThePhoneHasOne() {
        val main = startMainSignedIn(backend)
        val member = backend.accounts.all().single()
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        await("the start to ask the phone for a location") { locations.getLocationUpdateListeners().isNotEmpty() }
        await("the real-time connection at start") { backend.rtn.connected(member.userId) }

        main.leaveApp()
        await("the connection closed in the background") { !backend.rtn.connected(member.userId) }
        main.returnToApp()
        await("the connection opened again on return") { backend.rtn.connected(member.userId) }

        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7; longitude = -74.0; time = System.currentTimeMillis() })
        await("the member's location at the backend") { member.data["location"] == mapOf("latitude" to 40.7, "longitude" to -74.0) }
    }

    /** A request whose API asks for the location (X-Requires-Geo) goes out with the device's; one that doesn't, without. */
    @Test
    fun aRequestThatAsksForTheLocation_carriesTheDevicesLocation() {
        giveDeviceALocation()
        startMainSignedIn(backend)
        val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        await("the device's location known") { app.locationClient.locationState.value.privateLocation != null }
        val api = app.retrofit.create(ProfileApi::class.java)
        val member = backend.accounts.all().single()

        val sent = runBlocking { api.getUser(member.userId) }.raw().request
        val geo = app.moshi.adapter(com.aa.swipe.location.model.Location::class.java).fromJson(sent.header("X-Geography")!!)!!
        assertEquals(40.7 to -74.0, geo.latitude to geo.longitude)
        assertNull(sent.header("X-Requires-Geo"))
        assertNull(runBlocking { api.getAttributesConfig() }.raw().request.header("X-Geography"))
    }
}
