/*
 * Declares a slot for a suspending provider of ProvideSensitiveFactorsResponse. It reads back as
 * Callback when set, or NoCallBackAvailable when never saved or after clearCallback.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.ProvideSensitiveFactorsResponse

interface SensitiveFactorsCallbackContainer {

    sealed class Response {
        class Callback(val callback: suspend () -> ProvideSensitiveFactorsResponse) : Response()
        object NoCallBackAvailable : Response()
    }

    fun saveCallback(callback: suspend () -> ProvideSensitiveFactorsResponse)
    fun getCallback(): Response
    fun clearCallback()
}
