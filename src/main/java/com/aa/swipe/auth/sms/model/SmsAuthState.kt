/*
 * Models each screen state of the SMS sign-in flow as a fixed mix of call-to-action enablement,
 * loading indicator, error message and input length limits. Busy states disable the call to action
 * and show loading, while input and error states do the reverse.
 */
package com.aa.swipe.auth.sms.model

import com.aa.swipe.mvi.vm.MviState

/**
 * Only Error sets an error resource and mismatch visibility; every other state keeps 0 and false.
 */
sealed class SmsAuthState(
    val requestCodeCtaEnabled: Boolean,
    val showLoading: Boolean,
    val errorMessageRes: Int = 0,
    val mismatchAccountVisibility: Boolean = false,
    val verificationCodeLength: Int = DEFAULT_REQUIRED_CODE_LENGTH,
    val phoneNumberMaxLength: Int = DEFAULT_MAX_SMS_LENGTH,
) : MviState() {
    class ValidatingSmsCode(phoneNumberMaxLength: Int) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        phoneNumberMaxLength = phoneNumberMaxLength,
    )

    /**
     * Keeps loading shown while the view uses the two flags to choose what follows the success
     * animation.
     */
    class SmsAuthSuccess(
        val isNewUser: Boolean,
        val requiresTwoFactorAuth: Boolean,
        phoneNumberMaxLength: Int,
    ) : SmsAuthState(
            requestCodeCtaEnabled = false,
            showLoading = true,
            phoneNumberMaxLength = phoneNumberMaxLength,
        )

    class TwoFactorAuthenticate(phoneNumberMaxLength: Int) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        phoneNumberMaxLength = phoneNumberMaxLength,
    )

    class Error(
        errorRes: Int,
        phoneNumberMaxLength: Int,
        mismatchAccountVisibility: Boolean = false,
    ) : SmsAuthState(
            requestCodeCtaEnabled = true,
            showLoading = false,
            errorMessageRes = errorRes,
            mismatchAccountVisibility = mismatchAccountVisibility,
            phoneNumberMaxLength = phoneNumberMaxLength,
        )

    class CapturePhoneNumber(phoneNumberMaxLength: Int) : SmsAuthState(
        requestCodeCtaEnabled = true,
        showLoading = false,
        phoneNumberMaxLength = phoneNumberMaxLength,
    )

    /**
     * The only state that carries a code length; every other state keeps the default of 6 digits.
     */
    class CaptureCode(verificationCodeLength: Int, phoneNumberMaxLength: Int) : SmsAuthState(
        requestCodeCtaEnabled = true,
        showLoading = false,
        verificationCodeLength = verificationCodeLength,
        phoneNumberMaxLength = phoneNumberMaxLength,
    )

    class RequestingSmsCode(phoneNumberMaxLength: Int) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        phoneNumberMaxLength = phoneNumberMaxLength,
    )

    companion object {
        // Each subclass here supplies its own phone number limit, so of these two defaults only
        // the code length one takes effect.
        const val DEFAULT_MAX_SMS_LENGTH = 15
        const val DEFAULT_REQUIRED_CODE_LENGTH = 6
    }
}
