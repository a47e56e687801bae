/*
 * Commands of the SMS sign-in flow: the country code list, clearing the number, the force upgrade
 * and blocked screens, leaving the flow and the care page.
 */
package com.aa.swipe.auth.sms.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.auth.model.Country

sealed class SmsAuthCommand : MviCommand() {
    class ShowCountryCodeDialog(val countries: List<Country>) : SmsAuthCommand()
    object DismissCountryCodeDialog : SmsAuthCommand()
    object ClearSmsNumber : SmsAuthCommand()
    class ShowForceUpgrade(val message: String?) : SmsAuthCommand()
    object ShowBlocked : SmsAuthCommand()
    object CancelAuthFlow : SmsAuthCommand()
    object OpenCarePage : SmsAuthCommand()
}
