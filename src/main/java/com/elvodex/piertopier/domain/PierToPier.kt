package com.elvodex.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * The profile transfer ("pier to pier") offer: checks whether a transfer modal is available for the
 * signed-in user and builds it; told when the user changes. [PierToPierManager] implements it.
 */
interface PierToPier {
    fun startAvailabilityCheck()

    /** The transfer modal, or null when none is available. */
    fun createTransferDialog(context: Context, onDismiss: () -> Unit): DialogFragment?

    suspend fun determineModalAvailability(onModalAvailability: (suspend () -> Unit)? = null)

    fun disable()

    fun signalUserChange()
}
