package com.aa.swipe.network.domains.auth.dto

/** The two-factor code the user entered. */
data class ValidateTwoFactorCodeDto(val code: String)
