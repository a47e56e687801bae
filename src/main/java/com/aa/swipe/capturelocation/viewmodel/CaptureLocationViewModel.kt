/*
 * Runs a location-capture screen as an MVI view model. User actions either become one-off
 * commands, for the permission prompt or the settings screen, or switch the state to Rationale or
 * Settings, tagged with the cached gender. When the host reports the permission result,
 * updatePermissionState shows the Simple prompt if a prompt is still required. Otherwise it
 * enables tracking on the IO context and moves to CapturedLocation. Capturing refreshes the
 * location, stores any fetched AB test result, dispatches a nav menu update and then reports
 * CapturedLocation.
 */
package com.aa.swipe.capturelocation.viewmodel

import app.abtest.ABTestStore
import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.aa.swipe.capturelocation.model.CaptureLocationAction
import com.aa.swipe.capturelocation.model.CaptureLocationCommand
import com.aa.swipe.capturelocation.model.CaptureLocationState
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaptureLocationViewModel(
    private val trackingComplianceManager: TrackingComplianceManager,
    private val scopeManager: DispatcherProvider,
    private val testManager: ABTestStore,
    private val navMenuOptionUpdateDispatcher: NavMenuOptionUpdateDispatcher,
    private val abTestRepo: AbTestRepository,
    private val locationClient: LocationClient
) : MviViewModel<CaptureLocationState>(CaptureLocationState.Loading) {

    /**
     * Stays MALE until updatePermissionState copies the session gender, so Rationale or Settings
     * states built before that call carry MALE.
     */
    private var gender: Gender = Gender.MALE

    override suspend fun handleAction(action: MviAction) {
        // Any action not matched below is ignored without a state change.
        when (action) {
            is CaptureLocationAction.PromptForPermissionsTapped -> {
                sendCommand(CaptureLocationCommand.PromptForPermissionsCommand)
            }
            is CaptureLocationAction.LaunchSettingsTapped -> {
                sendCommand(CaptureLocationCommand.LaunchSettingsCommand)
            }
            is CaptureLocationAction.ShowRationaleState -> {
                setState(CaptureLocationState.Rationale(gender))
            }
            is CaptureLocationAction.ShowSettingsState -> {
                setState(CaptureLocationState.Settings(gender))
            }
            is CaptureLocationAction.AttemptToCaptureLocation -> {
                captureLocation()
            }
            else -> {}
        }
    }

    @SuppressLint("MissingPermission")
    fun captureLocation(){
        // The steps run one after another in a single coroutine, so CapturedLocation is set only
        // after the refresh, fetch and dispatch finish; a null fetch result skips the store but
        // not the later steps.
        viewModelScope.launch {
            locationClient.refreshLocation()

            // we are ready to go. Fetch our AB tests
            abTestRepo.fetchDalroMex()?.let { testManager.updateDalroMex(it) }

            // dispatch update
            navMenuOptionUpdateDispatcher.dispatch()

            // tell the activity that the capture is complete
            setState(CaptureLocationState.CapturedLocation)
        }
    }

    fun updatePermissionState(locationPromptRequired: Boolean) {
        gender = AppSessionStore.gender
        // A true result means the tracking coroutine was launched and will set the state itself,
        // so Simple is shown only when a prompt is still required.
        if (!launchTrackingIfAllowed(locationPromptRequired)) {
            setState(CaptureLocationState.Simple(gender))
        }
    }

    fun launchTrackingIfAllowed(locationPromptRequired: Boolean): Boolean {
        // if we are good to go....
        if (!locationPromptRequired) {
            // start tracking now
            viewModelScope.launch {
                // The blocking tracking call runs on the IO context; the state update after it
                // runs back on the viewModelScope dispatcher.
                withContext(scopeManager.ioContext()) {
                    trackingComplianceManager.setTrackingAllowed(true)
                }
                // but first make sure still active before proceeding. THEN postState and resume...
                if (isActive) {
                    setState(CaptureLocationState.CapturedLocation)
                }
            }
            // we have something to do
            return true
        }
        // No coroutine is launched here, so the caller must show the prompt state itself.
        return false
    }
}
