/*
 * Holds a single general-factors provider in a nullable field. A new saveCallback replaces the old
 * provider, and clearCallback nulls it. getCallback only wraps the stored function and does not
 * run it, so invoking and suspending are left to whoever receives the Callback.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.ProvideGeneralFactorsResponse

class GeneralFactorsCallbackContainerImplementation : GeneralFactorsCallbackContainer {

    private var callback: (suspend () -> ProvideGeneralFactorsResponse)? = null

    override fun saveCallback(callback: suspend () -> ProvideGeneralFactorsResponse) {
        this.callback = callback
    }

    override fun getCallback(): GeneralFactorsCallbackContainer.Response {
        // Reads the field once so the smart-cast null check and the returned function match.
        val currentCallback = callback

        return if (currentCallback != null) {
            GeneralFactorsCallbackContainer.Response.Callback(callback = currentCallback)
        } else {
            GeneralFactorsCallbackContainer.Response.NoCallBackAvailable
        }
    }

    override fun clearCallback() {
        this.callback = null
    }
}
