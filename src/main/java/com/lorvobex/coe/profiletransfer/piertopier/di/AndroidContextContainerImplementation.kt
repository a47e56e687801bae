/*
 * Keeps at most one Context in a nullable field. saveAndroidContext overwrites it, clear empties
 * it, and getAndroidContext wraps the current value as ContextAvailable or returns
 * NoContextAvailable.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di

import android.content.Context

class AndroidContextContainerImplementation : AndroidContextContainer {

    private var context: Context? = null

    override fun getAndroidContext(): AndroidContextContainer.Response {
        // Reads the mutable property once into a local, so the smart-cast null check and the
        // returned context come from the same read.
        val currentContext = context

        return if (currentContext != null) {
            AndroidContextContainer.Response.ContextAvailable(
                context = currentContext
            )
        } else {
            AndroidContextContainer.Response.NoContextAvailable
        }
    }

    override fun saveAndroidContext(context: Context) {
        this.context = context
    }

    override fun clear() {
        context = null
    }
}
