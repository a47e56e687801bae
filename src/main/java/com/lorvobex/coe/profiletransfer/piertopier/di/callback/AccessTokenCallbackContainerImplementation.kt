/*
 * Holds at most one token-providing suspend function. saveCallback overwrites any earlier one and
 * clearCallback drops it. getCallback wraps the current value without invoking it, so the caller
 * decides when, and in which coroutine, it runs.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse

class AccessTokenCallbackContainerImplementation : AccessTokenCallbackContainer {

    private var callback: (suspend () -> ProvideTokenResponse)? = null

    override fun saveCallback(callback: suspend () -> ProvideTokenResponse) {
        this.callback = callback
    }

    override fun getCallback(): AccessTokenCallbackContainer.Response {
        // The local copy lets the nullable function type be smart-cast, and it keeps the check and
        // the returned value consistent.
        val currentCallback = callback

        return if (currentCallback != null) {
            AccessTokenCallbackContainer.Response.Callback(
                callback = currentCallback
            )
        } else {
            AccessTokenCallbackContainer.Response.NoCallBackAvailable
        }
    }

    override fun clearCallback() {
        this.callback = null
    }
}
