package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog

import androidx.fragment.app.DialogFragment
import com.lorvobex.coe.profiletransfer.piertopier.TransferState

/** The dialog the host app shows a transfer state in. */
class TransferModalDialogFragmentFactory {
    fun create(state: TransferState, onDismiss: () -> Unit): DialogFragment = TransferModalDialogFragment().also {
        it.state = state
        it.onDismiss = onDismiss
    }
}
