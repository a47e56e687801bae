package com.aa.swipe.auth

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.network.config.NetworkConfig
import backend.Backend
import com.aa.swipe.network.NetworkRig
import java.util.concurrent.Executors

/**
 * The sign-in and onboarding classes as the app's singletons join them, pointed at the stand-in
 * [backend] (through N's network rig).
 */
class OnboardingRig(val app: Application, val backend: Backend) {
    private val ownsWorkManager = !WorkManager.isInitialized()

    init {
        if (ownsWorkManager) {
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
    }

    val network = NetworkRig(app, backend)
    private val singletons get() = network.app

    val dispatchers get() = singletons.dispatcherProvider
    val appConfiguration get() = singletons.appConfiguration
    val prefs get() = singletons.userPreferenceStore
    val appConfigLoader get() = singletons.appConfigLoader
    val sessionManager get() = singletons.sessionManager
    val authRepository get() = singletons.authRepository
    val anonymousTokenProvider get() = singletons.anonymousTokenProvider
    val onboardingRepository get() = singletons.onboardingRepository
    val registerUserUseCase get() = singletons.registerUserUseCase
    val onboardingService get() = singletons.onboardingService
    val eventTrackingManager get() = singletons.eventTrackingManager
    val emailVerificationRepository get() = singletons.emailVerificationRepository

    fun close() {
        network.close()
        // NetworkRig pointed the app's base URL (a system property) at this test's backend.
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        // WorkManager is process-wide and keeps the application it started with: the one started
        // here is dropped, so a later test starts its own with its own application.
        if (ownsWorkManager) {
            WorkManager.getInstance(app).cancelAllWork().result.get()
            listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }
    }
}
