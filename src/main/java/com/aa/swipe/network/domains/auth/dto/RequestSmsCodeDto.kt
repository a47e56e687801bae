package com.aa.swipe.network.domains.auth.dto

import auth.CodeDeliveryType

/** Asks the backend to send a verification code to the phone number. */
data class RequestSmsCodeDto(
    val number: String,
    val countryCode: String,
    val locale: String?,
    val deliveryType: CodeDeliveryType,
    val appHash: String?,
)
