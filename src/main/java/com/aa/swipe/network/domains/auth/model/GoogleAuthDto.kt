package com.aa.swipe.network.domains.auth.model

/** A Google ID token to sign in with. */
data class GoogleAuthDto(val idToken: String, val serverId: String, val referrer: String)
