package com.aa.swipe.network.domains.auth.dto

/** Body of the sign-in with credentials (the Authorization header carries them). */
data class AuthenticatedLoginDto(
    val forced: Boolean,
    val authToken: String,
    val emailToken: String?,
    val clientId: Int,
    val deviceId: String?,
    val pushToken: String?,
    val timezoneOffset: Int,
    val locale: String?,
    val referrer: String?,
)
