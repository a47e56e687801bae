package com.aa.swipe.location

import android.content.Context
import android.location.Location
import app.location.SwipeLocationResult
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's location as the app uses it: the latest known location ([locationState]), whether
 * location may and can be read, and when the backend last got it.
 */
interface LocationClient {
    /** The latest location; requiresApiUpdate says the backend has not been sent it yet. */
    val locationState: StateFlow<SwipeLocationResult>

    fun hasLocationPermission(context: Context): Boolean

    fun isLocationEnabled(context: Context): Boolean

    /** Reads the device's last known location again into [locationState]. */
    fun refreshLocation()

    /** The last known location; throws IllegalStateException when there is none (no permission or no fix yet). */
    suspend fun getLastKnownLocation(): Location

    /** A current location: the last known one, else the next fix a provider reports (waits for it; needs the permission). */
    suspend fun requestCurrentLocation(): Location

    /** Marks [result] as sent to the backend. */
    fun saveLocation(result: SwipeLocationResult)

    /** Asks the member to turn location services on (the system's location settings); true when they are on. */
    suspend fun requestLocationService(activity: android.app.Activity): Boolean

    /** A permission answer the activity got ([LocationCheck]'s request): reads the location once it is granted. */
    fun handlePermissionsResult(activity: android.app.Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
