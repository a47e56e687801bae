/*
 * Declares a slot for a suspending provider of ProvideGeneralFactorsResponse. It reads back as
 * Callback when set, or NoCallBackAvailable when never saved or after clearCallback.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.ProvideGeneralFactorsResponse

interface GeneralFactorsCallbackContainer {

    sealed class Response {
        class Callback(val callback: suspend () -> ProvideGeneralFactorsResponse) : Response()
        object NoCallBackAvailable : Response()
    }

    fun saveCallback(callback: suspend () -> ProvideGeneralFactorsResponse)
    fun getCallback(): Response
    fun clearCallback()
}
