// Stand-in for Google Play services' com.google.android.gms:play-services-base (not served): the error
// dialog that explains a Play services problem; the user can only close it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /**
     * Shows a dialog for {@code errorCode}; closing it calls {@code cancelListener}. Returns whether a
     * dialog was shown (only for errors the user could resolve).
     */
    public static boolean showErrorDialogFragment(int errorCode, Activity activity, Fragment fragment, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        if (!GoogleApiAvailabilityLight.getInstance().isUserResolvableError(errorCode)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setOnCancelListener(cancelListener)
                .setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                .show();
        return true;
    }
}
