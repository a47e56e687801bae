package com.aa.swipe.network

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.network.config.NetworkConfig
import backend.Backend
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.network.domains.auth.service.AuthService
import kotlinx.coroutines.flow.first

/**
 * The app's singletons (network and storage as the app joins them), pointed at the stand-in
 * [backend] through the base URL setting.
 */
class NetworkRig(application: Application, backend: Backend) {
    init {
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        // The app's analytics workers need WorkManager, which the application starts on a device.
        try {
            WorkManager.initialize(application, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // Already started for this process.
        }
    }

    val app = AppSingletons(application)

    init {
        // The stored user id loads in the background at start; a test signs in after it, as a user does on a device.
        kotlinx.coroutines.runBlocking { app.userIdProvider.currentUserId.first { it.isValid } }
    }
    val db get() = app.swipeDatabase
    val settingsManager get() = app.settingsManager
    val userIdProvider get() = app.userIdProvider
    val tokenManager get() = app.tokenManager
    val retrofit get() = app.retrofit
    val networkClient get() = app.networkClient

    val authService: AuthService get() = service()

    inline fun <reified T> service(): T = networkClient.services.value[T::class.java] as T

    fun close() = app.swipeDatabase.close()
}
