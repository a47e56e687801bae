package com.lorvobex.coe.profiletransfer.piertopier

import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * The profile transfer engine: once enabled with the host's [Config] it decides (with the transfer service) whether
 * the signed-in user may transfer the profile to the partner brand, and offers the transfer modal for that decision.
 */
interface Engine {
    val isEnabled: Boolean

    fun enable(config: Config, application: Application)

    fun disable()

    /** The decision may also use the sensitive factors ([Config.onProvideSensitiveDecisionFactors]). */
    fun enableSensitiveFactors()

    /** Another user signed in: the decision and its modal are dropped and decided again. */
    fun signalUserChange()

    fun transferModalAvailable(): TransferModalAvailability

    fun transferDialogFragmentFor(context: Context, modal: TransferState, onDismiss: () -> Unit): TransferModalResponse

    sealed class TransferModalResponse {
        data class Success(val modal: DialogFragment) : TransferModalResponse()
        object Fail : TransferModalResponse()
    }
}
