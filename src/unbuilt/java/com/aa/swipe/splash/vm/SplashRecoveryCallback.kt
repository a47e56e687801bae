package com.aa.swipe.splash.vm

import android.content.DialogInterface
import android.content.Intent
import com.aa.swipe.analytics.eventTracking.AnalyticsEvent
import com.aa.swipe.mvi.view.BaseActivity
import com.aa.swipe.util.AnalyticsTracker
import so.ErrorDialogs
import so.PlayServicesAvailability
import wp.RecoveryDialog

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
) : RecoveryDialog.RecoveryCallback {

    override fun onRecovered() {
        // "c" marks a successful recovery in the trace.
        model.trace += "c"
        AnalyticsTracker.trackEvent(model.context(), AnalyticsEvent.SPLASH_ON_CREATE)
        model.navigateNext()
    }

    override fun onRecoveryFailed(errorCode: Int, recoveryIntent: Intent?) {
        // "d" marks a failed recovery and is recorded before either branch runs.
        model.trace += "d"

        if (PlayServicesAvailability.instance().isResolvable(errorCode)) {
            // Resolvable error: show the error dialog, then fail the load once it is closed
            ErrorDialogs.showErrorDialog(errorCode, activity, null, 1) { di ->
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
