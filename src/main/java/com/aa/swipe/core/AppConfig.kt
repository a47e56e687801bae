package com.aa.swipe.core

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Base of the application class: the running application is reachable from code that has no context of
 * its own through [getInstance].
 */
abstract class AppConfig : Application() {

    fun isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Whether one of the app's screens is started (the process lifecycle). */
    val isAppInForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        private lateinit var instance: AppConfig

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
