package com.aa.swipe.registeruser.usecase

import com.aa.swipe.session.manager.SessionManager

/**
 * Saves one value of the signed-in member's profile; nothing is sent before the account exists.
 */
abstract class ValueUpdateUseCase<T>(
    private val sessionManager: SessionManager,
) {
    abstract suspend fun update(value: T?): Boolean

    suspend fun submit(value: T?): Boolean = sessionManager.isLoggedIn() && update(value)
}
