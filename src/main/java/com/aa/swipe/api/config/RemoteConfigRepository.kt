package com.aa.swipe.api.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

/** The app's Firebase remote config: fetched and activated, then read by key (null when the key has no value). */
class RemoteConfigRepository(private val remoteConfig: FirebaseRemoteConfig) {
    suspend fun fetchAndActivate(): Boolean = remoteConfig.fetchAndActivate().await()

    fun getString(key: String): String? = remoteConfig.getString(key).ifEmpty { null }
}
