/*
 * Drives a phone-number sign-in. It loads the country list, adjusts an as-you-type formatter and
 * input length limit to the chosen country, checks the typed number, requests an SMS code and then
 * validates the entered code to set session credentials. UI actions arrive through handleAction
 * and become either new states via setState or one-off commands via sendCommand. Mutable fields
 * carry data between steps: sessionToken authorizes the code request, the token returned by that
 * request authorizes validation, and the number saved after a successful request is the one
 * validated. If the first code request fails, a fresh anonymous token is fetched and the request
 * is retried once.
 */
package com.aa.swipe.auth.sms.vm

import androidx.lifecycle.viewModelScope
import auth.AuthStatus
import auth.CodeDeliveryType
import com.aa.swipe.R
import com.aa.swipe.auth.sms.domain.AnonymousTokenProvider
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.network.domains.auth.model.PhoneValidationDetails
import com.aa.swipe.network.domains.auth.model.ValidateSmsCodeResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import app.flags.FlagResourceUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import phone.ParsedPhoneNumber
import app.auth.network.AuthRepository

/**
 * Starts in number capture with a 15-character limit; every later state is built with the current
 * limit so that it carries forward.
 */
class SmsAuthViewModel(
    private val prefs: UserPreferenceStore,
    private val repo: AuthRepository,
    private val sessionManager: SessionManager,
    private val sessionAuthUseCase: AnonymousTokenProvider,
    private val accountRegistrationUseCase: RegisterUserUseCase,
) : MviViewModel<SmsAuthState>(SmsAuthState.CapturePhoneNumber(DEFAULT_MAX_PHONE_NUM_LENGTH)) {
    companion object {
        /**
         * Serves as the initial input limit, as the fallback when a country has no valid lengths,
         * and as the digit ceiling when no country is selected.
         */
        private const val DEFAULT_MAX_PHONE_NUM_LENGTH = 15
        /**
         * These error codes are matched against the validation response's errorCode in
         * handleValidateError.
         */
        private const val KEY_FORCE_UPGRADE = "FORCE_UPGRADE"
        private const val KEY_DISABLED = "DISABLED"
        private const val KEY_MISMATCH_ACCOUNT = "INVALID_EMAIL_REGISTER_PHONE_ALREADY_IN_USE"
        /**
         * Selected after countries load; its dial code is also the fallback in validateSmsCode
         * when no number has been saved.
         */
        private val DEFAULT_COUNTRY = Country(
            code = 1,
            name = "United States",
            isoAlpha2 = "US",
            phoneValidationDetails = PhoneValidationDetails(validLengths = listOf(10)),
        )
    }

    /**
     * Set only after a code request succeeds, so validation uses the number the code was sent to.
     */
    private var parsedPhoneNumber: ParsedPhoneNumber? = null
    /**
     * Stays null until selectCountry runs; while null, validatePhoneNumber accepts up to 15 digits
     * instead of the country's valid lengths.
     */
    private var selectedCountry: Country? = null

    /**
     * True when the current country's formatter leaves sample digits unchanged.
     */
    var shouldStopFormatting: Boolean = false
        private set

    val countries = MutableStateFlow<List<Country>>(emptyList())

    val countryCode = MutableStateFlow("+${DEFAULT_COUNTRY.code}")
    val phoneNumber = MutableStateFlow("")
    val countryFlagRes = MutableStateFlow(R.drawable.ic_flag_us)
    val verificationCode = MutableStateFlow("")

    var isNewUser = true
        private set

    /**
     * sessionToken authorizes the code request; currentToken comes from that request's response
     * and authorizes code validation.
     */
    private var sessionToken: String = ""
    private var currentToken: String = ""

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Replaced with a region-specific formatter on each country change.
     */
    var formatter = phoneUtil.getAsYouTypeFormatter(DEFAULT_COUNTRY.isoAlpha2)
        private set

    private val maxPhoneNumberLength: Int
        get() = state.value.phoneNumberMaxLength

    /**
     * Maps a dial code such as "44" to its region, then parses "44 <number>". A non-numeric code
     * throws NumberFormatException from toInt; parse failures throw NumberParseException; the
     * caller catches both.
     */
    private fun parsePhoneNumber(country: String, number: String): Phonenumber.PhoneNumber {
        val region = phoneUtil.getRegionCodeForCountryCode(country.toInt())
        return phoneUtil.parse("$country $number", region)
    }

    /**
     * When the country code source is FROM_NUMBER_WITHOUT_PLUS_SIGN, the national number gets a
     * "000" prefix, so 5551234 becomes "0005551234"; otherwise it is sent unchanged.
     */
    private fun Phonenumber.PhoneNumber.toSmsPhoneNumber(): ParsedPhoneNumber {
        val countryCode = countryCode
        val nationalNumber = nationalNumber.toString()
        val number = when (countryCodeSource) {
            Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITHOUT_PLUS_SIGN -> "000$nationalNumber"
            else -> nationalNumber
        }
        return ParsedPhoneNumber(number = number, countryCode = countryCode)
    }

    /**
     * Needs an existing access token from the session; a blank one ends in an error state before
     * any network call.
     */
    fun startInitialLoad() = viewModelScope.launch {
        val credentials = sessionManager.state.value
        sessionToken = credentials.accessToken
        if (sessionToken.isBlank()) {
            setState(SmsAuthState.Error(R.string.something_went_wrong, maxPhoneNumberLength))
            return@launch
        }

        // Countries load only once; the default country is selected only if loading produced a
        // list, so a failed load leaves its error state in place.
        if (countries.value.isEmpty()) {
            loadCountries()
            if (countries.value.isNotEmpty()) {
                selectCountry(DEFAULT_COUNTRY)
            }
        }
    }

    private suspend fun loadCountries() {
        val result = repo.getPhoneCountries()
        when {
            result.isSuccessful && result.data != null -> {
                countries.value = result.data!!.countries
            }

            else -> {
                setState(SmsAuthState.Error(R.string.something_went_wrong, maxPhoneNumberLength))
            }
        }
    }

    /**
     * Returns null without changing state when the country is empty; for a blank number or a parse
     * or length failure it sets an error state and returns null.
     */
    private fun validatePhoneNumber(country: String, number: String): ParsedPhoneNumber? {
        var result: ParsedPhoneNumber? = null
        if (country.isEmpty()) return result
        if (number.isBlank()) {
            setState(SmsAuthState.Error(R.string.phone_required, maxPhoneNumberLength))
            return result
        }

        try {
            // Counts only digits, so "(555) 123-4567" gives 10, which matches the US valid lengths
            // of [10].
            val digitsOnly = number.filter { it.isDigit() }.length
            val parsedNumber = parsePhoneNumber(country, number)
            val isValidLength = selectedCountry?.phoneValidationDetails?.validLengths?.contains(
                digitsOnly
            ) ?: (digitsOnly <= DEFAULT_MAX_PHONE_NUM_LENGTH)
            when {
                // A seven-digit national number with that source is accepted before the length
                // check, so it bypasses the country's valid lengths.
                parsedNumber.nationalNumber.toString().length == 7 &&
                    parsedNumber.countryCodeSource == Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITHOUT_PLUS_SIGN -> {
                    result = parsedNumber.toSmsPhoneNumber()
                }

                !isValidLength -> setState(SmsAuthState.Error(R.string.phone_invalid, maxPhoneNumberLength))
                else -> result = parsedNumber.toSmsPhoneNumber()
            }
        } catch (e: NumberFormatException) {
            Logger.logError(getTag(), e, "Unable to parse phone number")
            setState(SmsAuthState.Error(R.string.phone_invalid, maxPhoneNumberLength))
        } catch (e: NumberParseException) {
            Logger.logError(getTag(), e, "Unable to parse phone number")
            setState(SmsAuthState.Error(R.string.phone_invalid, maxPhoneNumberLength))
        }
        return result
    }

    /**
     * The state switches to RequestingSmsCode before validation, and the "+" is stripped so "+1"
     * becomes "1".
     */
    private suspend fun requestSmsCode() {
        setState(SmsAuthState.RequestingSmsCode(maxPhoneNumberLength))
        val countryCode = countryCode.value.replace("+", "")
        val parsedPhoneNumber = validatePhoneNumber(countryCode, phoneNumber.value)
        if (parsedPhoneNumber == null) return

        var code = requestSmsCodeForNumber(parsedPhoneNumber)
        if (code == null) {
            // A null token becomes blank through orEmpty, which skips the retry and leads to the
            // generic error.
            sessionToken = sessionAuthUseCase.fetchToken().orEmpty()
            if (sessionToken.isNotBlank()) {
                code = requestSmsCodeForNumber(parsedPhoneNumber)
            }
        }
        if (code != null) {
            this@SmsAuthViewModel.parsedPhoneNumber = parsedPhoneNumber
            setState(SmsAuthState.CaptureCode(code, maxPhoneNumberLength))
        } else {
            setState(SmsAuthState.Error(R.string.something_went_wrong, maxPhoneNumberLength))
        }
    }

    /**
     * Measures the country's display length by formatting a random sample number of the longest
     * valid length. The first digit is taken from 2–9. For example, 10 sample digits that format
     * to 12 characters set the limit to 12.
     */
    private fun updatePhoneFormatter(country: Country) {
        var maxPhoneNumLength = DEFAULT_MAX_PHONE_NUM_LENGTH
        try {
            val isoAlpha2 = country.isoAlpha2
            val charPool = ('0'..'9').toList()

            val max = country.phoneValidationDetails.validLengths?.maxOrNull()
                ?: DEFAULT_MAX_PHONE_NUM_LENGTH
            val dummyNumber = (1..max)
                .map { if (it == 1) ('2'..'9').random() else charPool.random() }
                .joinToString("")

            // Reset before each test so a previous country's result does not carry over.
            shouldStopFormatting = false
            formatter = phoneUtil.getAsYouTypeFormatter(isoAlpha2)
            var lastInput = ""
            dummyNumber.forEach { lastInput = formatter.inputDigit(it) }

            // If the formatter returns the random digits unchanged, this country's
            // numbers are not formatted, so formatting can be stopped.
            if (dummyNumber == lastInput) {
                shouldStopFormatting = true
            }

            maxPhoneNumLength = lastInput.length
        } catch (e: Exception) {
            // On any exception the limit stays at 15 and the flag keeps whatever value it had
            // reached.
            Logger.logWarning(getTag(), "Unable to get example phone number for max length")
        }

        // Each country change returns the flow to number capture with the new limit.
        setState(SmsAuthState.CapturePhoneNumber(maxPhoneNumLength))
    }

    /**
     * Returns the code length from a successful response, or null on failure. currentToken is
     * overwritten on every attempt, failed ones included.
     */
    private suspend fun requestSmsCodeForNumber(smsPhoneNumber: ParsedPhoneNumber): Int? {
        var result: Int? = null
        val requestSmsCode = RequestSmsCodeDto(
            smsPhoneNumber.number,
            smsPhoneNumber.countryCode.toString(),
            null,
            CodeDeliveryType.SMS,
            null
        )
        val apiResponse = repo.requestSmsCode(sessionToken, requestSmsCode)
        currentToken = apiResponse.data?.token.orEmpty()
        // Success needs a successful response, a body and a non-blank token; any one missing is
        // logged and yields null.
        if (apiResponse.isSuccessful && apiResponse.data != null && currentToken.isNotBlank()) {
            result = apiResponse.data?.codeLength
        } else {
            val errorMessage =
                "SmsAuth failure requesting sms code [${apiResponse.code}][${apiResponse.error?.message}]"
            Logger.logError(getTag(), Exception(errorMessage), errorMessage)
        }
        return result
    }

    /**
     * Falls back to the default dial code and an empty number if no request has succeeded.
     */
    private suspend fun validateSmsCode(verificationCode: String) {
        val countryCode = parsedPhoneNumber?.countryCode ?: DEFAULT_COUNTRY.code
        val number = parsedPhoneNumber?.number ?: ""
        val validateSmsCode = ValidateSmsCodeDto(
            number = number,
            countryCode = countryCode.toString(),
            verificationCode = verificationCode
        )
        val apiResponse = repo.validateSmsCode(currentToken, validateSmsCode)
        val isValidaToken = apiResponse.data?.accessToken.orEmpty()
        val userId = apiResponse.data?.userId.orEmpty()
        val twoFactor =
            apiResponse.data?.authStatus == AuthStatus.RequireTwoFactorAuth
        // Known error codes get their own handling in handleValidateError; anything else shows
        // invalid_code.
        if (!apiResponse.isSuccessful || isValidaToken.isBlank()) {
            if (!handleValidateError(apiResponse)) {
                setState(SmsAuthState.Error(R.string.invalid_code, maxPhoneNumberLength))
            }
        } else {
            // A response without a userId marks the user as new.
            isNewUser = userId.isBlank()
            when {
                // A two-factor response only stores credentials, while a normal login switches the
                // active user.
                twoFactor -> sessionManager.setCredentials(userId, isValidaToken)
                else -> sessionManager.switchUser(userId, isValidaToken)
            }
            prefs.isTwoFactorAuthenticationRequired = twoFactor
            val phone = number
            // Registration receives the number as it was sent, including any "000" prefix.
            accountRegistrationUseCase.updateRegistrationFields(
                phoneNumber = phone,
                phoneNumberCountryCode = countryCode
            )
            setState(SmsAuthState.SmsAuthSuccess(isNewUser, twoFactor, maxPhoneNumberLength))
        }
    }

    /**
     * Returns true when it has set its own state, which tells the caller not to show invalid_code.
     */
    private suspend fun handleValidateError(apiResponse: ApiResponse<ValidateSmsCodeResult>): Boolean {
        var result = false
        when (apiResponse.error?.errorCode) {
            KEY_FORCE_UPGRADE -> {
                sendCommand(SmsAuthCommand.ShowForceUpgrade(apiResponse.error?.message))
                setState(SmsAuthState.Error(R.string.something_went_wrong, maxPhoneNumberLength))
                result = true
            }

            KEY_DISABLED -> {
                sendCommand(SmsAuthCommand.ShowBlocked)
                setState(SmsAuthState.Error(R.string.something_went_wrong, maxPhoneNumberLength))
                result = true
            }

            KEY_MISMATCH_ACCOUNT -> {
                setState(SmsAuthState.CapturePhoneNumber(maxPhoneNumberLength))
                // The pause lets collectors see the return to number capture before the error
                // replaces it; StateFlow would otherwise conflate the two updates.
                delay(100)
                setState(
                    SmsAuthState.Error(
                        R.string.wrong_login_method,
                        maxPhoneNumberLength,
                        mismatchAccountVisibility = true
                    )
                )
                result = true
            }

            else -> {
                val errorMessage =
                    "SmsAuth failure validating sms code [${apiResponse.code}][${apiResponse.error?.message}]"
                Logger.logError(getTag(), Exception(errorMessage), errorMessage)
            }
        }
        return result
    }

    /**
     * Stores the country before updating the formatter and limit, then publishes the dial code and
     * flag.
     */
    private suspend fun selectCountry(country: Country) {
        selectedCountry = country
        updatePhoneFormatter(country)
        countryCode.emit("+${country.code}")
        countryFlagRes.emit(FlagResourceUtil.getFlagResourceId("ic_flag_${country.isoAlpha2}"))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            SmsAuthAction.ShowCountryCodesSelected -> {
                sendCommand(SmsAuthCommand.ShowCountryCodeDialog(countries.value))
            }

            SmsAuthAction.RequestSmsCodeSelected -> {
                requestSmsCode()
            }

            is SmsAuthAction.CountryCodeSelected -> {
                // The number is cleared before the switch because the formatting and limit change
                // with the country.
                sendCommand(SmsAuthCommand.ClearSmsNumber)
                selectCountry(action.country)
                sendCommand(SmsAuthCommand.DismissCountryCodeDialog)
            }

            // Only checks the input. For example, with a 6-digit code expected, "12345" yields
            // invalid_code. The network call waits for StartSmsValidation.
            SmsAuthAction.ValidateSmsSelected -> {
                when {
                    verificationCode.value.isBlank() -> {
                        setState(SmsAuthState.Error(R.string.invalid_code, maxPhoneNumberLength))
                    }

                    verificationCode.value.length != state.value.verificationCodeLength -> {
                        setState(SmsAuthState.Error(R.string.invalid_code, maxPhoneNumberLength))
                    }

                    else -> {
                        setState(SmsAuthState.ValidatingSmsCode(maxPhoneNumberLength))
                    }
                }
            }

            SmsAuthAction.StartSmsValidation -> {
                validateSmsCode(verificationCode.value)
            }

            SmsAuthAction.CancelSmsAuthSelected -> {
                sendCommand(SmsAuthCommand.CancelAuthFlow)
            }

            // Clears both inputs and returns to number capture; the saved number and tokens stay
            // until the next request replaces them.
            SmsAuthAction.NoCodeReceivedSelected -> {
                phoneNumber.value = ""
                verificationCode.value = ""
                setState(SmsAuthState.CapturePhoneNumber(maxPhoneNumberLength))
            }

            SmsAuthAction.TwoFactorAuthenticate -> {
                setState(SmsAuthState.TwoFactorAuthenticate(maxPhoneNumberLength))
            }

            SmsAuthAction.CareLinkTapped -> {
                sendCommand(SmsAuthCommand.OpenCarePage)
            }
        }
    }
}
