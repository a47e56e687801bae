package com.aa.swipe.core

import android.app.Application
import android.content.pm.ApplicationInfo

/**
 * Base of the application class: the running application is reachable from code that has no context of
 * its own through [getInstance].
 */
abstract class AppConfig : Application() {

    fun isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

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
