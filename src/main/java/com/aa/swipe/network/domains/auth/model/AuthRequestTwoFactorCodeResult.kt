/*
 * The answer to a two-factor code request, carrying only the response's token.
 */
package com.aa.swipe.network.domains.auth.model

data class AuthRequestTwoFactorCodeResult(val token: String?)
