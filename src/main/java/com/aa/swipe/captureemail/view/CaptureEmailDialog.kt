/*
 * Builds the non-cancelable dialog that asks a new member whether they consent to email updates.
 * createDialog is the entry point and returns the configured builder; the caller must call show().
 * Each button first dispatches UpdateEmailConsent to the capture-email view model, true for accept
 * and false for decline, then dispatches LoadNextStep to the create-user view model, then
 * dismisses the dialog.
 */
package com.aa.swipe.captureemail.view

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import com.aa.swipe.captureemail.model.CaptureEmailAction
import com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import androidx.appcompat.app.AlertDialog

/**
 * Displays a dialog asking for a user's consent to receive email updates.
 *
 * The dialog contains an "accept" and "decline" button.
 */
class CaptureEmailDialog(
    context: Context,
) : AlertDialog.Builder(ContextThemeWrapper(context, com.aa.swipe.R.style.AppThemeAlertDialog)) {
    companion object {
        /**
         * Returns the builder rather than a shown dialog; the text comes from string resources of
         * the given context.
         */
        fun createDialog(
            context: Context,
            createUserViewModel: CreateUserViewModel,
            captureEmailViewModel: CaptureEmailViewModel,
        ): CaptureEmailDialog {
            val dialog = CaptureEmailDialog(context)
            dialog.setTitle(context.resources.getString(com.aa.swipe.R.string.dialog_buttons_capture_email_cares_message))
            dialog.setMessage(context.resources.getString(com.aa.swipe.R.string.dialog_buttons_capture_email_cares_sub_message))
            dialog.setPositiveButton(context.resources.getString(com.aa.swipe.R.string.dialog_buttons_capture_email_accept)) { dialog, _ ->
                acceptConsent(captureEmailViewModel, createUserViewModel, dialog)
            }
            dialog.setNegativeButton(context.resources.getString(com.aa.swipe.R.string.dialog_buttons_capture_email_decline)) { dialog, _ ->
                declineConsent(captureEmailViewModel, createUserViewModel, dialog)
            }
            // With cancelling off, back presses and outside touches cannot close the dialog, so
            // the user leaves it through one of the two buttons, each of which records a choice
            // and advances onboarding.
            dialog.setCancelable(false)
            return dialog
        }

        private fun acceptConsent(
            captureEmailViewModel: CaptureEmailViewModel,
            createUserViewModel: CreateUserViewModel,
            dialog: DialogInterface,
        ) {
            // Consent is recorded before onboarding moves on, and the dialog is closed last.
            captureEmailViewModel.dispatch(
                CaptureEmailAction.UpdateEmailConsent(hasConsent = true),
            )
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            dialog.dismiss()
        }

        private fun declineConsent(
            captureEmailViewModel: CaptureEmailViewModel,
            createUserViewModel: CreateUserViewModel,
            dialog: DialogInterface,
        ) {
            // Declining still advances onboarding; only the consent flag differs from the accept
            // path.
            captureEmailViewModel.dispatch(
                CaptureEmailAction.UpdateEmailConsent(hasConsent = false),
            )
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            dialog.dismiss()
        }
    }
}
