package com.aa.swipe.network.domains.auth.dto

/** Body of the anonymous sign-in that opens a session before the user is known. */
data class AnonymousLoginDto(
    val deviceId: String? = null,
    val advertisingId: String? = null,
    val clientId: Int? = null,
    val pushToken: String? = null,
    val locale: String? = null,
    val referrer: String? = null,
    val campaign: String? = null,
    val networkLinkId: Int? = null,
)
