/*
 * Starts a Backend and wires the app's network singletons to it through NetworkRig. It creates one
 * registered account with the given first name, then, in init, makes that account the current user
 * with a token the backend issued for it. Property initializers run before init, so the account
 * exists by then; close stops the rig before the backend.
 */
package com.aa.swipe.account

import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.network.NetworkRig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The app's singletons against the stand-in backend, with one registered user signed in. */
class SignedInRig(name: String = "Sam") {
    val backend: Backend = Backend().start()
    val rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
    val app get() = rig.app
    val account: Accounts.Account = backend.accounts.create(null).apply {
        registered = true
        data["firstName"] = name
    }

    init {
        runBlocking {
            // Waits for the provider's first valid user id before replacing it with the account's
            // id and refreshing the token.
            rig.userIdProvider.getCurrentUserId().first { it.isValid }
            rig.userIdProvider.setUserId(account.userId)
            rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
        }
    }

    /**
     * Returns the backend's only area of type T; single() throws if there are none or several.
     */
    inline fun <reified T> area(): T = backend.areas.filterIsInstance<T>().single()

    fun close() {
        rig.close()
        backend.stop()
    }
}
