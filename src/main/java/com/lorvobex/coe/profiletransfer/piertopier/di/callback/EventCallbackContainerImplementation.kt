/*
 * Keeps the latest registered Event handler. Each saveCallback replaces the previous handler
 * rather than adding another, so only one receiver exists at a time. getCallback returns it
 * wrapped or NoCallBackAvailable, and clearCallback removes it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di.callback

import com.lorvobex.coe.profiletransfer.piertopier.Event

class EventCallbackContainerImplementation : EventCallbackContainer {

    private var callback: (suspend (Event) -> Unit)? = null

    override fun saveCallback(callback: suspend (Event) -> Unit) {
        this.callback = callback
    }

    override fun getCallback(): EventCallbackContainer.Response {
        // The local copy lets the nullable function type smart-cast for the check below.
        val currentCallback = callback
        return if (currentCallback != null) {
            EventCallbackContainer.Response.Callback(
                callback = currentCallback
            )
        } else {
            EventCallbackContainer.Response.NoCallBackAvailable
        }
    }

    override fun clearCallback() {
        callback = null
    }
}
