package com.aa.swipe.network.id

/**
 * A user id as held by [UserIdProvider]; [isValid] is false until the stored id has loaded.
 */
data class UserIdValue(val userId: String, val isValid: Boolean)
