/*
 * Navigation and dialogs the consent view model asks the consent screen for. ShowAreYouSureDialog
 * comes before a sync, and ShowErrorDialog comes after a failed one.
 */
package com.aa.swipe.consent.main.model

import com.aa.swipe.mvi.vm.MviCommand
import consentcategory.ConsentCategory
import consentpartner.ConsentPartner

/** What the consent screen is told to show or do. */
sealed class ConsentCommand : MviCommand() {
    object Default : ConsentCommand()
    object ReturnToCategorySettings : ConsentCommand()
    object ShowErrorDialog : ConsentCommand()
    object ShowAreYouSureDialog : ConsentCommand()
    class ReturnToCategoryDetails(val category: ConsentCategory) : ConsentCommand()
    class GoToCategoryDetails(val category: ConsentCategory) : ConsentCommand()
    class GoToPartnerDetails(val partner: ConsentPartner) : ConsentCommand()
    /**
     * success is true after a completed sync or CloseWithSuccess, and false after
     * CloseWithFailure.
     */
    class Close(val success: Boolean) : ConsentCommand()
}
