/*
 * Declares a slot for a suspending function that produces a ProvideTokenResponse. It is returned
 * as Callback or NoCallBackAvailable, so callers must handle the unset case.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse

interface AccessTokenCallbackContainer {

    sealed class Response {
        class Callback(val callback: suspend () -> ProvideTokenResponse) : Response()
        object NoCallBackAvailable : Response()
    }

    fun saveCallback(callback: suspend () -> ProvideTokenResponse)

    fun getCallback(): Response

    fun clearCallback()
}
