/*
 * Declares a holder for an Android Context. Reading it returns a sealed result, so callers must
 * handle the case where no context is stored.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di

import android.content.Context

interface AndroidContextContainer {

    sealed class Response {
        class ContextAvailable(val context: Context) : Response()
        object NoContextAvailable : Response()
    }

    fun getAndroidContext(): Response
    fun saveAndroidContext(context: Context)
    fun clear()
}
