/*
 * Builds an alert asking the user to confirm consent changes. Confirming passes the main consent
 * view model to the confirmation dialog view model and then closes the dialog, while cancelling
 * only closes it.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel

class ConsentChangesDialog(context: Context) : AlertDialog(context) {

    companion object {

        /**
         * Returns the dialog without showing it; the caller calls show().
         */
        fun createConsentChangesDialog(
            context: Context,
            consentChangesConfirmationDialogViewModel: ConsentChangesConfirmationDialogViewModel,
            consentViewModel: ConsentMainViewModel,
        ): ConsentChangesDialog {
            return ConsentChangesDialog(context).apply {
                setTitle(context.resources.getString(R.string.consent_changes_confirmation_dialog_title))
                setMessage(context.resources.getString(R.string.consent_changes_confirmation_dialog_message))
                // confirmChanges receives consentViewModel and runs before dismiss, inside the
                // button's click callback.
                setButton(BUTTON_POSITIVE, context.resources.getString(R.string.consent_changes_confirmation_dialog_confirm)) { _, _ ->
                    consentChangesConfirmationDialogViewModel.confirmChanges(consentViewModel)
                    dismiss()
                }
                setButton(BUTTON_NEGATIVE, context.resources.getString(R.string.consent_changes_confirmation_dialog_cancel)) { _, _ ->
                    dismiss()
                }
            }
        }
    }
}
