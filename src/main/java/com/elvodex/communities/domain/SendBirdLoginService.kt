/*
 * Turns the UIKitFacade connection callback into a suspending call, logging success or failure
 * under the "Communities" tag. clearStore does no clearing of its own and only awaits this
 * connection.
 */
package com.elvodex.communities.domain

import app.chat.callback.UserCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import uikit.facade.UIKitFacade
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Manages login.
 *
 */
internal class SendBirdLoginService(
    private val sendBirdAdapter: UIKitFacade,
) : CommunitiesCleanupTask {
    override suspend fun clearStore() = connectAndAwait()

    suspend fun connectAndAwait() {
        // Stays suspended until the registered handler fires; cancelling the caller ends the wait.
        suspendCancellableCoroutine<Unit> { cont ->
            sendBirdAdapter.addConnectionHandler(
                UserCallback { _, e ->
                    if (e != null) {
                        Logger.log("Communities", "Communities login failed.")
                        // Rethrows the callback's error to the caller of connectAndAwait or
                        // clearStore.
                        cont.resumeWithException(e)
                        return@UserCallback
                    }
                    Logger.log("Communities", "Communities login success.")
                    cont.resume(Unit)
                },
            )
        }
    }
}
