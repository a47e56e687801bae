/*
 * Starts config initialization on the provider's io scope and returns at once without waiting for
 * it to finish.
 */
package com.aa.swipe.analytics.util

import android.content.Context
import config.ConfigManager
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch

object AppInitializer {
    fun launchInitialization(
        context: Context,
        scopeManager: DispatcherProvider,
    ) {
        scopeManager.io.launch {
            ConfigManager.initialize(context)
        }
    }
}
