package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.ProvideSensitiveFactorsResponse

/**
 * Holds a single sensitive-factors provider in a nullable field. saveCallback replaces any earlier
 * provider, and clearCallback sets it back to null. getCallback returns the stored function
 * wrapped in Callback without invoking it, or NoCallBackAvailable when empty, so callers decide
 * when to run it.
 */
class SensitiveFactorsCallbackContainerImplementation : SensitiveFactorsCallbackContainer {

    private var callback: (suspend () -> ProvideSensitiveFactorsResponse)? = null

    override fun saveCallback(callback: suspend () -> ProvideSensitiveFactorsResponse) {
        this.callback = callback
    }

    override fun getCallback(): SensitiveFactorsCallbackContainer.Response {
        // A single read of the mutable field, so the null check and the wrapped function are the
        // same value.
        val currentCallback = callback

        return if (currentCallback != null) {
            SensitiveFactorsCallbackContainer.Response.Callback(callback = currentCallback)
        } else {
            SensitiveFactorsCallbackContainer.Response.NoCallBackAvailable
        }
    }

    override fun clearCallback() {
        this.callback = null
    }
}
