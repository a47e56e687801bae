/*
 * Passed to SessionTokenHandler.requestToken. Answer with onSuccess(newToken) or with onFailure().
 */
package app.chat.callback

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface SessionTokenRequester {
    fun onFailure()
    fun onSuccess(newToken: String?)
}
