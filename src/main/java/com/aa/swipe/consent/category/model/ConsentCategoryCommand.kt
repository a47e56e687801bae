package com.aa.swipe.consent.category.model

import android.widget.CompoundButton
import com.aa.swipe.mvi.vm.MviCommand
import consentpartner.ConsentPartner

/** What a consent category's page is told to show: a switch turned on waits for the member's confirmation. */
sealed class ConsentCategoryCommand : MviCommand() {
    object None : ConsentCategoryCommand()
    class ShowConfirmConsentDialogForAllowNewTracker(val switch: CompoundButton, val allowNewTrackers: Boolean) : ConsentCategoryCommand()
    class ShowConfirmConsentDialogForPartner(val switch: CompoundButton, val partner: ConsentPartner, val userConsent: Boolean) : ConsentCategoryCommand()
    class LaunchWebView(val label: String, val url: String, val enableJavascript: Boolean) : ConsentCategoryCommand()
}
