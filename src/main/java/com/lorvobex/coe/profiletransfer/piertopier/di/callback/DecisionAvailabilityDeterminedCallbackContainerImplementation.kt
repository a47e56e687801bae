/*
 * Stores one suspend () -> Unit callback in a nullable field. Saving replaces it and clearing sets
 * it to null. getCallback hands it back wrapped in Callback without calling it, or returns
 * NoCallBackAvailable when nothing is stored.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

class DecisionAvailabilityDeterminedCallbackContainerImplementation :
    DecisionAvailabilityDeterminedCallbackContainer {

    private var callback: (suspend () -> Unit)? = null

    override fun saveCallback(callback: suspend () -> Unit) {
        this.callback = callback
    }

    override fun getCallback(): DecisionAvailabilityDeterminedCallbackContainer.Response {
        // A snapshot of the field, so the null test and the wrapped callback refer to the same
        // function.
        val currentCallback = this.callback

        return if (currentCallback != null) {
            DecisionAvailabilityDeterminedCallbackContainer.Response.Callback(
                callback = currentCallback
            )
        } else {
            DecisionAvailabilityDeterminedCallbackContainer.Response.NoCallBackAvailable
        }
    }

    override fun clearCallback() {
        this.callback = null
    }
}
