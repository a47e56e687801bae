package com.aa.swipe.core

import android.content.Context

/**
 * The application as the places without a context of their own reach it; the application tells
 * whether it is in the foreground.
 */
interface AppContextProvider {
    fun isInForeground(): Boolean

    companion object {
        @JvmStatic
        fun get(): Context = AppConfig.getInstance()

        @JvmStatic
        fun getContext(): Context = AppConfig.getInstance()
    }
}
