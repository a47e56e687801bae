/*
 * Tests LocationClientImpl on the plain Application, using Robolectric shadows to grant permission
 * and to feed a fix to the LocationManager. Without permission, reading the last location throws.
 * With permission, the read updates the client's state, which stays marked as needing an API
 * update until saveLocation is called with it.
 */
package com.aa.swipe.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device location the swiper searches around: read only with permission, and sent to the backend once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationClientImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A GPS fix stamped with the current time.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }

    @Test
    fun noPermissionMeansNoLocation() {
        val client = LocationClientImpl(app)
        assertFalse(client.hasLocationPermission(app))
        val failure = runCatching { runBlocking { client.getLastKnownLocation() } }.exceptionOrNull()
        // The failure is an IllegalStateException, not a null location.
        assertTrue(failure is IllegalStateException)
    }

    @Test
    fun lastKnownLocationIsReadAndMarkedSent() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Makes this fix the manager's last known location before the client is built.
        shadowOf(manager).simulateLocation(fix(40.71, -74.0))
        val client = LocationClientImpl(app)

        val location = client.getLastKnownLocation()
        assertEquals(40.71, location.latitude, 0.0001)
        val state = client.locationState.value
        // A freshly read location is flagged as not yet sent.
        assertTrue(state.requiresApiUpdate)
        // The public location is rounded to two decimals.
        assertEquals(-74.0, state.publicLocation!!.longitude, 0.0001)

        client.saveLocation(state)
        // Saving the state clears the flag, so the same location is not sent again.
        assertFalse(client.locationState.value.requiresApiUpdate)
    }
}
