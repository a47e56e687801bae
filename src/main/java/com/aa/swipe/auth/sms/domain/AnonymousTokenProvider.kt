/*
 * Supplies an anonymous access token on demand; implementations may return null.
 */
package com.aa.swipe.auth.sms.domain

interface AnonymousTokenProvider {
    suspend fun fetchToken(): String?
}
