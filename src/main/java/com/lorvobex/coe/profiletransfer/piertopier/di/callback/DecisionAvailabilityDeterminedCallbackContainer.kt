/*
 * Declares a slot for a suspending callback with no result, exposed through a sealed Response with
 * Callback and NoCallBackAvailable cases.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

interface DecisionAvailabilityDeterminedCallbackContainer {

    sealed class Response {
        class Callback(val callback: suspend () -> Unit) : Response()
        object NoCallBackAvailable : Response()
    }

    fun saveCallback(callback: suspend () -> Unit)

    fun getCallback(): Response

    fun clearCallback()
}
