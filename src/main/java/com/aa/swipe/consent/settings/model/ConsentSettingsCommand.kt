/*
 * One-shot commands the consent categories page acts on. There are three kinds of confirmation
 * dialog (a single category, allow-all, do-not-sell) and one command that opens a labelled URL in
 * a web view.
 */
package com.aa.swipe.consent.settings.model

import com.aa.swipe.mvi.vm.MviCommand
import consentcategory.ConsentCategory

/** What the consent categories page is told to show. */
sealed class ConsentSettingsCommand : MviCommand() {
    class ShowConfirmConsentDialog(val category: ConsentCategory, val allowPermissions: Boolean) : ConsentSettingsCommand()
    object ShowConfirmConsentDialogForAllowAll : ConsentSettingsCommand()
    class ShowConfirmConsentDialogForDoNotSell(val allowPermissions: Boolean) : ConsentSettingsCommand()
    class LaunchWebView(val label: String, val url: String, val enableJavascript: Boolean) : ConsentSettingsCommand()
}
