package com.aa.swipe.network.domains.auth.dto

/** The code the user read from the SMS, for the number it was sent to. */
data class ValidateSmsCodeDto(
    val number: String,
    val countryCode: String,
    val verificationCode: String,
)
