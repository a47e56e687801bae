package com.aa.swipe.splash.vm

import android.content.DialogInterface
import android.content.Intent
import tracking.AnalyticsEventType
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller

/**
 * Recovery dialog callback used by the splash screen.
 *
 * - **Recovered**: records the step and moves on to the next screen.
 * - **Recovery failed**: shows an error dialog when the error is resolvable and fails
 *   the load once it is closed; otherwise fails the load right away.
 */
class SplashRecoveryCallback(
    private val model: SplashViewModel,
    private val activity: BaseActivity,
) : ProviderInstaller.ProviderInstallListener {

    override fun onProviderInstalled() {
        // "c" marks a successful recovery in the trace.
        model.trace += "c"
        AnalyticsTracker.trackEvent(model.context(), AnalyticsEventType.SPLASH_ON_CREATE)
        model.navigateNext()
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        // "d" marks a failed recovery and is recorded before either branch runs.
        model.trace += "d"

        if (GoogleApiAvailabilityLight.getInstance().isUserResolvableError(errorCode)) {
            // Resolvable error: show the error dialog, then fail the load once it is closed
            GooglePlayServicesUtil.showErrorDialogFragment(errorCode, activity, null, 1) { di ->
                onDialogDismissed(model, di)
            }
        } else {
            // With no resolvable error, the load fails without showing any dialog.
            model.onLoadFailed()
        }
    }

    /**
     * The load fails however the dialog was closed; there is no retry from here.
     */
    private fun onDialogDismissed(model: SplashViewModel, di: DialogInterface) {
        model.onLoadFailed()
    }
}
