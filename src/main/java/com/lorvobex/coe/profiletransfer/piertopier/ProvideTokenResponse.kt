package com.lorvobex.coe.profiletransfer.piertopier

/** The host app's answer when the engine asks for the user's access token. */
sealed class ProvideTokenResponse {
    data class Success(val jwt: String) : ProvideTokenResponse()
    object Fail : ProvideTokenResponse()
}
