/*
 * Builds a two-button confirmation alert from string resources, returned as a ConsentChangesDialog
 * instance.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import com.aa.swipe.R

class ConfirmDialog(context: Context) : AlertDialog(context) {

    companion object {

        /**
         * Nothing is shown here; the caller must call show() on the returned dialog.
         */
        fun createConfirmationDialog(
            context: Context,
            onConfirm: () -> Unit,
        ): ConsentChangesDialog {
            return ConsentChangesDialog(context).apply {
                setTitle(context.resources.getString(R.string.petition_confirmation_dialog_title))
                setMessage(context.resources.getString(R.string.petition_confirmation_dialog_message))
                // The agree button runs onConfirm first and then dismisses; the back button only
                // dismisses, so onConfirm never runs on that path.
                setButton(BUTTON_POSITIVE, context.resources.getString(R.string.petition_confirmation_dialog_agree)) { _, _ ->
                    onConfirm()
                    dismiss()
                }
                setButton(BUTTON_NEGATIVE, context.resources.getString(R.string.petition_confirmation_dialog_back)) { _, _ ->
                    dismiss()
                }
            }
        }
    }
}
