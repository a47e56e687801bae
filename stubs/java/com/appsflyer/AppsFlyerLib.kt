// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served here): keeps the
// customer user id and every event it is given, in order, so they can be read back.
package com.appsflyer

import android.content.Context
import java.util.Collections

class AppsFlyerLib private constructor() {

    class LoggedEvent(val customerUserId: String?, val name: String, val values: Map<String, Any?>?)

    @Volatile
    var customerUserId: String? = null
        private set

    val loggedEvents: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        require(eventName.isNotEmpty()) { "An event needs a name" }
        loggedEvents.add(LoggedEvent(customerUserId, eventName, eventValues?.toMap()))
    }

    companion object {
        private val default by lazy { AppsFlyerLib() }

        @JvmStatic
        fun getInstance(): AppsFlyerLib = default
    }
}
