/*
 * Sends the device location to the profile repository as the registration location, at most once
 * until the HasUpdatedRegXY setting is cleared. Both public entry points run the same
 * check-and-update routine on the IO dispatcher. refreshLocation waits for it and returns its
 * result, while scheduleLocationUpdate launches it in the background. The shared setting flag is
 * set after a successful update and cleared when location permission is missing.
 */
package com.aa.swipe.network.domains.profile.usecase

import android.annotation.SuppressLint
import android.content.Context
import app.dispatchers.DispatcherProvider
import app.location.LocationSource
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager
import settings.SettingType
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use case to update the user location
 */
class LocationUpdateUseCase(
    private val locationClientProvider: Provider<LocationClient>,
    private val scopeManager: DispatcherProvider,
    private val profileRepo: Provider<ProfileRepository>,
    private val sessionManager: Provider<SessionManager>,
    private val userSettingsManager: Provider<UserSettingsManager>
) {
    /**
     * Resolved from the provider on first use, then reused for every later call.
     */
    private val locationClient: LocationClient by lazy { locationClientProvider.get() }

    /**
     * Last background job; only scheduleLocationUpdate reads or writes it.
     */
    private var updateJob: Job? = null

    /**
     * Updates the registration location if needed and returns whether the update succeeded.
     */
    suspend fun refreshLocation(context: Context): Boolean {
        return withContext(scopeManager.ioContext()) {
            updateLocationIfNeeded(context)
        }
    }

    /**
     * Runs in the background and discards the result; a call is ignored while the previous
     * scheduled job is still active.
     */
    fun scheduleLocationUpdate(context: Context) {
        updateJob?.let {
            if (it.isActive) {
                return
            }
        }

        updateJob = scopeManager.io.launch {
            updateLocationIfNeeded(context)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun updateLocationIfNeeded(context: Context): Boolean {
        if (sessionManager.get().isLoggedIn().not()) {
            return false
        }
        // When permission is missing, the flag is cleared, so a later call made after permission
        // is granted sends the location again.
        val shouldUpdateLocation = locationClient.hasLocationPermission(context).not()
        val setting = userSettingsManager.get().fetchSetting(SettingType.HasUpdatedRegXY)
        // Stored settings keep their value as text together with a type code
        val isLocationUpdated = if (setting != null) {
            // Only type code 0 yields a Boolean, via toBoolean, which is true only for "true" in
            // any case. Any other code, or type 2 with value "1", fails the cast below and counts
            // as not updated.
            val settingValue: Any? = when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLongOrNull()
                2 -> setting.value.toIntOrNull()
                4 -> setting.value.toDoubleOrNull()
                5 -> setting.value.toFloatOrNull()
                else -> setting.value
            }
            (settingValue as? Boolean) ?: false
        } else {
            false
        }

        if (shouldUpdateLocation) {
            userSettingsManager.get().putValue(SettingType.HasUpdatedRegXY.key, false)
            return false
        }
        if (isLocationUpdated) {
            return false
        }

        // A cached GPS fix with a private location is used first; otherwise a fresh location is
        // requested.
        val location = locationClient.locationState.value
            .takeIf { it.source == LocationSource.GPS && it.privateLocation != null }
            ?.privateLocation
            ?: locationClient.requestCurrentLocation()

        // The flag is set only after a successful repository call, so a failed update is retried
        // by a later call.
        val result = profileRepo.get().updateRegistrationLocation(
            latitude = location.latitude,
            longitude = location.longitude
        )

        if (result.isSuccessful) {
            userSettingsManager.get().putValue(SettingType.HasUpdatedRegXY.key, true)
        }

        // False also covers the early exits (logged out, no permission, already updated), not just
        // a failed request.
        return result.isSuccessful
    }
}
