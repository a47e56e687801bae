/*
 * Keeps the device's freshest cached fix in a state flow. refreshLocation reads the GPS and
 * network providers' last known locations, keeps the newest by time, and publishes it only when it
 * differs. Both location getters refresh first. If there is still no location,
 * requestCurrentLocation listens on the main looper and suspends until a fix arrives. saveLocation
 * clears requiresApiUpdate once the backend has the published location, and a granted permission
 * answer triggers a refresh.
 */
package com.aa.swipe.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.location.LocationSource
import app.location.SwipeLocationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** [LocationClient] over the platform's LocationManager (GPS and network providers). */
class LocationClientImpl(private val context: Context) : LocationClient {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val _locationState = MutableStateFlow(SwipeLocationResult(LocationSource.NONE, false, null))
    override val locationState: StateFlow<SwipeLocationResult> = _locationState.asStateFlow()

    override fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun isLocationEnabled(context: Context): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    override fun handlePermissionsResult(activity: android.app.Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Any one granted entry is enough, like hasLocationPermission, which accepts fine or
        // coarse; answers to other request codes are ignored.
        if (requestCode == LocationCheck.REQUEST_LOCATION_PERMISSION && grantResults.any { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) refreshLocation()
    }

    @Suppress("MissingPermission")
    override fun refreshLocation() {
        if (!hasLocationPermission(context)) return
        // Providers the device lacks are skipped. With no cached fix anywhere, the state is left
        // as it was. Example: GPS time 1000 and network time 1500 publish the network fix.
        val latest = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.allProviders.contains(it) }
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        val current = _locationState.value.location
        // Republishing only on a change keeps a repeated read from setting requiresApiUpdate back
        // to true after saveLocation cleared it.
        if (current == null || current.time != latest.time || current.latitude != latest.latitude || current.longitude != latest.longitude) {
            _locationState.value = SwipeLocationResult(LocationSource.GPS, true, latest)
        }
    }

    override suspend fun getLastKnownLocation(): Location {
        refreshLocation()
        return _locationState.value.privateLocation ?: throw IllegalStateException("No known location")
    }

    @Suppress("MissingPermission")
    override suspend fun requestCurrentLocation(): Location {
        refreshLocation()
        _locationState.value.privateLocation?.let { return it }
        // One listener serves both providers and removes itself on the first fix. The isActive
        // check stops a callback already queued from resuming a second time.
        val fix = suspendCancellableCoroutine { waiting ->
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    locationManager.removeUpdates(this)
                    if (waiting.isActive) waiting.resume(location)
                }
            }
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { locationManager.allProviders.contains(it) }
                .forEach { locationManager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
            // Cancelling the waiting caller unregisters the listener, so updates stop.
            waiting.invokeOnCancellation { locationManager.removeUpdates(listener) }
        }
        // Lets the state pick up the new fix if the providers now cache it; the fix is returned
        // either way.
        refreshLocation()
        return fix
    }

    override suspend fun requestLocationService(activity: android.app.Activity): Boolean {
        if (!isLocationEnabled(activity)) {
            // startActivity does not wait for the user, so the result below is whether location
            // was on right after the settings screen was opened.
            activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        return isLocationEnabled(activity)
    }

    override fun saveLocation(result: SwipeLocationResult) {
        // The flag is cleared only while the published location still equals the one sent, so a
        // newer fix published meanwhile stays marked for upload.
        if (_locationState.value.location == result.location) {
            _locationState.value = result.copy(requiresApiUpdate = false)
        }
    }
}
