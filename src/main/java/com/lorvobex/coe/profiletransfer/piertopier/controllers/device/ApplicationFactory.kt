/*
 * Resolves the host Application from any context and turns its lifecycle callbacks into a flow of
 * foreground changes. When the flow is collected, one object is registered for both activity and
 * memory callbacks, and it is unregistered when the collector stops. A local flag keeps the flow
 * from emitting the same state twice in a row.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.device

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The host's application, from the context the engine was enabled with, and when it goes to and from the background. */
class ApplicationFactory {
    fun applicationFor(context: Context): Application = context.applicationContext as Application

    /** false when the app's screens are hidden, true when one of them starts again after that. */
    fun foregroundChanges(context: Context): Flow<Boolean> = callbackFlow {
        val application = applicationFor(context)
        // The flag starts as foreground, so an activity start right after collection begins emits
        // nothing; only a start after the UI was hidden does.
        var inBackground = false
        val callbacks = object : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
            override fun onActivityStarted(activity: Activity) {
                if (inBackground) {
                    inBackground = false
                    // trySend does not suspend the callback; if the channel's buffer cannot take
                    // the value, the value is dropped.
                    trySend(true)
                }
            }

            override fun onTrimMemory(level: Int) {
                // TRIM_MEMORY_UI_HIDDEN and every higher level count as background. A later,
                // higher trim after UI_HIDDEN emits nothing more because the flag is already set.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && !inBackground) {
                    inBackground = true
                    trySend(false)
                }
            }

            // These callbacks are required by the two interfaces but do not affect the state.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
            override fun onConfigurationChanged(newConfig: Configuration) = Unit

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = Unit
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        application.registerComponentCallbacks(callbacks)
        // awaitClose keeps the flow open until it is cancelled and then removes both
        // registrations, so a cancelled collector leaves no callbacks on the application.
        awaitClose {
            application.unregisterActivityLifecycleCallbacks(callbacks)
            application.unregisterComponentCallbacks(callbacks)
        }
    }
}
