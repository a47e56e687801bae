package com.aa.swipe.network.domains.auth.model

/** The ways the user can receive a two-factor code. */
data class AuthTwoFactorMethodsResult(val methods: List<AuthTwoFactorMethod>?)
