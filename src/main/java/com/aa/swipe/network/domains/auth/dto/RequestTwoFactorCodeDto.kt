package com.aa.swipe.network.domains.auth.dto

/** Asks for a two-factor code by the chosen method. */
data class RequestTwoFactorCodeDto(val method: String)
