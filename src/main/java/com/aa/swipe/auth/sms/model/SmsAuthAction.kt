/*
 * Actions of the SMS sign-in flow: picking a country code, requesting and validating the code,
 * cancelling, reporting no code, two-factor authentication and the care link.
 */
package com.aa.swipe.auth.sms.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.auth.model.Country

sealed class SmsAuthAction : MviAction() {
    object ShowCountryCodesSelected : SmsAuthAction()
    object RequestSmsCodeSelected : SmsAuthAction()
    /**
     * The only action carrying data: the country picked.
     */
    class CountryCodeSelected(val country: Country) : SmsAuthAction()
    object ValidateSmsSelected : SmsAuthAction()
    object StartSmsValidation : SmsAuthAction()
    object CancelSmsAuthSelected : SmsAuthAction()
    object NoCodeReceivedSelected : SmsAuthAction()
    object TwoFactorAuthenticate : SmsAuthAction()
    object CareLinkTapped : SmsAuthAction()
}
