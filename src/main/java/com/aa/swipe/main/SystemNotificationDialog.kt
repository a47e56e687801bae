/*
 * A DialogFragment builds its dialog in onCreateDialog, so the dialog is built again whenever the
 * fragment recreates it; only the OK button does anything.
 */
package com.aa.swipe.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.aa.swipe.R

/** Tells the member the app's notifications are off and opens the system's notification settings for the app. */
class SystemNotificationDialog : DialogFragment() {
    /**
     * The OK handler calls requireContext() at tap time, so the fragment must still be attached
     * then. EXTRA_APP_PACKAGE points the settings screen at this app's own notification page.
     * Cancel has a null listener and only dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_notification_error_title)
            .setMessage(R.string.settings_notification_error_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
