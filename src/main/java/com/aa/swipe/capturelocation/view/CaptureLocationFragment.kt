/*
 * Hosts the location-permission step of registration. View model commands become either a system
 * permission request or a jump to the app settings page. Permission results are turned back into
 * view model actions: capture the location, show the rationale, or show the settings instructions.
 * When the state reaches CapturedLocation, the shared CreateUserViewModel is told to move to the
 * next step. The permission status is passed to the view model in onViewCreated and again in every
 * onResume.
 */
package com.aa.swipe.capturelocation.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturelocation.model.CaptureLocationAction
import com.aa.swipe.capturelocation.model.CaptureLocationCommand
import com.aa.swipe.capturelocation.model.CaptureLocationState
import com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureLocationBinding
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import features.FeatureFlags
import javax.inject.Inject
import logging.Logger
import tracking.AnalyticsEventType

class CaptureLocationFragment : LocationFragmentBase() {
    private val TAG = "CaptureLocationFragment"
    /**
     * Scoped to the activity, so this is the same create-user view model the rest of the
     * registration flow dispatches to.
     */
    private val createUserViewModel by activityViewModels<CreateUserViewModel>()
    override val screenName: String
        get() = TAG

    val captureLocationViewModel: CaptureLocationViewModel by viewModels()

    /**
     * Lists only captureLocationViewModel. The create-user view model is only dispatched to, from
     * handleState.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureLocationViewModel)

    @Inject
    lateinit var locationClient: LocationClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout binds straight to the view model. Giving it viewLifecycleOwner ties binding
        // updates to the view's lifecycle rather than the fragment's.
        val binding =
            DataBindingUtil.inflate<CaptureLocationBinding>(inflater, R.layout.capture_location, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureLocationViewModel
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Read before branching. Android returns true after an earlier denial, and false once the
        // user has chosen not to be asked again; in that second case the fragment can only point
        // the user to settings.
        val shouldShowPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    // permission was granted, yay! Do the
                    // location-related task you need to do.
                        AnalyticsTracker.trackEvent(
                            screenName,
                            AnalyticsEventType.REGISTRATION_LOCATION_GRANTED
                        )
                        captureLocationViewModel.dispatch(CaptureLocationAction.AttemptToCaptureLocation)
                }
                else if (shouldShowPermissionRationale) {
                    Logger.info("SwipeApplication", "Switching view to show rationale")
                    captureLocationViewModel.dispatch(CaptureLocationAction.ShowRationaleState)
                } else {
                    Logger.info("SwipeApplication", "Switching view to show settings instructions")
                    captureLocationViewModel.dispatch(CaptureLocationAction.ShowSettingsState)
                }
                    return
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is negated, so true means the permission is still missing.
        captureLocationViewModel.updatePermissionState(!locationClient.hasLocationPermission(requireContext()))
    }
    override fun handleState(state: MviState) {
        // Only CapturedLocation is handled here. The other states reach the layout through data
        // binding.
        if (state is CaptureLocationState.CapturedLocation) {
            // The feature flag decides whether the new-user config is reloaded before the flow
            // moves on, or the next step loads directly.
            if(FeatureFlags.SocialRepositioningEnabled.isEnabled()) {
                createUserViewModel.dispatch(CreateUserAction.LoadNewUserConfigBeforeNextStep)
            } else {
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureLocationCommand.PromptForPermissionsCommand -> requestLocationPermission()
            is CaptureLocationCommand.LaunchSettingsCommand -> openAppSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so a permission granted on the system settings page is
        // seen when the user comes back.
        captureLocationViewModel.launchTrackingIfAllowed(!locationClient.hasLocationPermission(requireContext()))
    }

    companion object {
        /**
         * Tags the permission request so that onRequestPermissionsResult reacts only to this
         * request's results.
         */
        private const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1000
    }

    private fun openAppSettings() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package URI opens this app's own details page. If the fragment is detached,
            // activity is null and the package name is null.
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            // The exception is logged and swallowed, so a failed launch leaves the user on this
            // screen.
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }

    private fun requestLocationPermission() {
        // Skips both the prompt and its analytics event when the permission is already granted, so
        // the PROMPT event counts only dialogs that were actually requested.
        if (!locationClient.hasLocationPermission(requireContext())) {
            AnalyticsTracker.trackEvent(screenName, AnalyticsEventType.REGISTRATION_LOCATION_PROMPT)
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                MY_PERMISSIONS_REQUEST_FINE_LOCATION,
            )
        }
    }
}
