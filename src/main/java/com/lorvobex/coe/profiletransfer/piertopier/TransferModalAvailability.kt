package com.lorvobex.coe.profiletransfer.piertopier

sealed class TransferModalAvailability {
    /** A decided transfer whose modal can be shown ([Engine.transferDialogFragmentFor]). */
    data class Available(val modal: TransferState) : TransferModalAvailability()
    object Unavailable : TransferModalAvailability()
}
