package com.aa.swipe.spotlight.notesratecard.model

import app.premium.ratecard.RateCardType
import com.aa.swipe.mvi.vm.MviCommand

sealed class NotesRateCardCommand : MviCommand() {
    /** Closes the rate card; [success] is true after a completed purchase. */
    data class Exit(val success: Boolean) : NotesRateCardCommand()
    data class ShowError(val titleRes: Int, val messageRes: Int) : NotesRateCardCommand()
    data class LaunchRateCard(val rateCardType: RateCardType) : NotesRateCardCommand()
}
