package com.aa.swipe.network.id

/** [isReady] turns true once the ids are known; [umid] is the install's own id. */
data class AppIdInfo(
    val isReady: Boolean,
    val googleId: String,
    val deviceId: String,
    val umid: String,
)
