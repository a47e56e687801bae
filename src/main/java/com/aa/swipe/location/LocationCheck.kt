package com.aa.swipe.location

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Checks before a purchase that the device's location can be read (permission held and location
 * turned on). Reports Activity.RESULT_OK when it can; otherwise asks for the permission and reports
 * RESULT_CANCELED, so the user starts the purchase again once it is granted.
 */
class LocationCheck(private val locationClient: LocationClient) {
    fun checkLocation(activity: Activity, onResult: (Int) -> Unit) {
        if (locationClient.hasLocationPermission(activity) && locationClient.isLocationEnabled(activity)) {
            onResult(Activity.RESULT_OK)
            return
        }
        if (!locationClient.hasLocationPermission(activity)) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION,
            )
        }
        onResult(Activity.RESULT_CANCELED)
    }

    companion object {
        const val REQUEST_LOCATION_PERMISSION = 4201
    }
}
