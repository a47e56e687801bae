/*
 * Declares a slot for a suspending Event handler. It is exposed as Callback or
 * NoCallBackAvailable, so callers can skip delivery when no handler is registered.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.Event

interface EventCallbackContainer {

    sealed class Response {
        class Callback(val callback: suspend (Event) -> Unit) : Response()
        object NoCallBackAvailable : Response()
    }

    fun saveCallback(callback: suspend (Event) -> Unit)
    fun getCallback(): Response
    fun clearCallback()
}
