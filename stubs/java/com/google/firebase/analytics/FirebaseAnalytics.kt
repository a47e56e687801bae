// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): keeps the
// events it is given, in order, so they can be read back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    class LoggedEvent(val name: String, val params: Bundle?)

    val loggedEvents: MutableList<LoggedEvent> = java.util.Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        require(name.isNotEmpty() && name.length <= 40) { "Invalid event name: $name" }
        loggedEvents.add(LoggedEvent(name, params?.let { Bundle(it) }))
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
