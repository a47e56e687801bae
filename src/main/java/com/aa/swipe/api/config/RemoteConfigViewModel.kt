/*
 * Refreshes remote config and publishes the parsed feature subscription to observers.
 * refreshRemoteConfig fetches and activates the config, then on the IO context reads the
 * feature_subscription string and parses it with Moshi. A non-null result is emitted on a shared
 * flow.
 */
package com.aa.swipe.api.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatchers.DispatcherProvider
import com.aa.swipe.model.FeatureSubscription
import com.aa.swipe.analytics.util.emitAsync
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class RemoteConfigViewModel(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val scope: DispatcherProvider,
    moshi: Moshi,
) : ViewModel() {

    companion object {
        private const val FEATURE_SUBSCRIPTION_KEY = "feature_subscription"
    }

    /**
     * Created with the default replay of zero, so a collector only receives subscriptions emitted
     * after it starts collecting.
     */
    private val mSubscriptionFlow = MutableSharedFlow<FeatureSubscription>()
    private val featureSubscriptionFlow = mSubscriptionFlow.asSharedFlow()
    private val featureAdapter = moshi.adapter(FeatureSubscription::class.java)

    fun refreshRemoteConfig() {
        viewModelScope.launch {
            val lastActivated = remoteConfigRepository.fetchAndActivate()
            Logger.debug("SwipeApplication", "Firebase remote config update successful -  + $lastActivated")
            // Parsing and emission begin only after fetchAndActivate returns, so they read the
            // newly activated values.
            withContext(scope.ioContext()) {
                loadFeatureSubscription()
            }
        }
    }

    fun getFeatureSubscriptionFlow(): SharedFlow<FeatureSubscription> = featureSubscriptionFlow

    private suspend fun loadFeatureSubscription() {
        fetchConfigValue(FEATURE_SUBSCRIPTION_KEY, featureAdapter) {
            if (it != null) {
                mSubscriptionFlow.emitAsync(viewModelScope, it)
            }
        }
    }

    /**
     * When the string is missing, parsing fails or anything is thrown, value stays null. callable
     * is called exactly once in every case, so callers must handle null.
     */
    private suspend fun <T> fetchConfigValue(
        key: String,
        adapter: JsonAdapter<T?>,
        callable: (T?) -> Unit,
    ) {
        var value: T? = null

        try {
            val remoteConfig = remoteConfigRepository.getString(key)
            if (remoteConfig != null) {
                value = adapter.fromJson(remoteConfig)
            }
        } catch (e: Throwable) {
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
        callable(value)
    }
}
