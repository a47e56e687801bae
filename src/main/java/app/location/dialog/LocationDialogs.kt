/*
 * Shows a dialog built from the location permission layout with a settings button and a cancel
 * button. The dialog cannot be closed with the back key or an outside tap, so only these two
 * buttons close it. Each button runs its callback first and then dismisses. The returned dialog is
 * already showing.
 */
package app.location.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvodex.databinding.LocationPermissionBinding

object LocationDialogs {
    fun show(context: Context, onSettingsClicked: () -> Unit, onCancelClicked: (() -> Unit)? = null): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)

        dialogBuilder.setCancelable(false)

        val bindingLayout = LocationPermissionBinding.inflate(LayoutInflater.from(context))

        dialogBuilder.setView(bindingLayout.root)

        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(bindingLayout) {
            locationCancelButton.setOnClickListener { onCancelButtonClicked(onCancelClicked, dialog, it) }
            locationSettingsButton.setOnClickListener { onSettingsButtonClicked(onSettingsClicked, dialog, it) }
        }

        return dialog
    }

    /**
     * onCancel is optional, so a null callback just dismisses the dialog.
     */
    private fun onCancelButtonClicked(onCancel: (() -> Unit)?, dialog: AlertDialog, view: View) {
        onCancel?.invoke()
        dialog.dismiss()
    }

    private fun onSettingsButtonClicked(onSettingsClicked: () -> Unit, dialog: AlertDialog, view: View) {
        onSettingsClicked.invoke()
        dialog.dismiss()
    }
}
