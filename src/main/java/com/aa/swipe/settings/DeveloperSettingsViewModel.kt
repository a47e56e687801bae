/*
 * Keeps the developer settings screen in step with the process-wide SettingsHolder. Construction
 * copies each value into a private field, the read-only properties return those copies, and each
 * setter updates its field and writes the value back to the holder. The test ads flag, the user ID
 * override and the ads config are read from their source on every access instead. computeSignature
 * combines the device ID with the cached trailing salt.
 */
package com.aa.swipe.settings

import androidx.lifecycle.ViewModel
import com.aa.swipe.api.ApiSecurity2
import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.util.DeviceInfo
import java.util.Locale
import app.ads.AdsInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeveloperSettingsViewModel(
    private val adsInitializer: AdsInitializer,
    private val profileRepo: ProfileRepository,
    private val scopeManager: DispatcherProvider
) : ViewModel() {
    /**
     * These copies are taken at construction and change only through this class's setters or
     * loadSettings, so later writes to SettingsHolder from elsewhere are not seen here.
     */
    private var swipeNum = SettingsHolder.swipeNum
    private var indicator = SettingsHolder.isIndicator
    private var _monetizationLevel = SettingsHolder.monetizationLevel.levelName()
    private var dfpAdSource = SettingsHolder.dfpAdSource.sourceName()
    private var paymentPreferenceOverride = SettingsHolder.paymentPreferenceOverride
    private var trailingSalt = SettingsHolder.trailingSalt

    /** The settings screen's developer row: this build's settings screen opens no developer settings (showDevSettings does nothing), so it stays hidden. */
    val devSettingsVisible: StateFlow<Boolean> = MutableStateFlow(false)

    val isTestAdsEnabled: Boolean
        get() = SettingsHolder.isTestAdsEnabled()

    val adsConfigFlow
        get() = adsInitializer.getAdsInitialized()

    val userIdOverride: String
        get() {
            val userId = SettingsHolder.getUserIdOverride()
            // Only positive IDs count as an override, so 0, -1 or any negative value reads as "Do
            // Not Override".
            return if (userId > 0) userId.toString() else "Do Not Override"
        }

    val dfpAdSourceFlow: String
        get() = dfpAdSource

    val monetizationLevel: String
        get() = _monetizationLevel

    val paymentPreferenceOverrideFlow: String
        get() = paymentPreferenceOverride

    val indicatorFlow: Boolean
        get() = indicator

    val swipeNumFlow: String
        get() = swipeNum

    val trailingSaltFlow: String
        get() = trailingSalt

    init {
        loadSettings()
    }

    /**
     * Locale.ROOT keeps the lowercased ID the same under every device language. The cached
     * trailingSalt is used, so call setTrailingSalt before signing with a new salt.
     */
    fun computeSignature(): String = ApiSecurity2.sign(DeviceInfo.deviceId().lowercase(Locale.ROOT), trailingSalt)

    /**
     * Re-reads only the ad source and trailing salt, and their setters write back only when the
     * holder's value differs from the cached copy.
     */
    fun loadSettings() {
        setDfpAdSource(SettingsHolder.dfpAdSource.sourceName())
        setTrailingSalt(SettingsHolder.trailingSalt)
    }

    fun setUserIdOverride(value: String) {
        // Non-numeric input clears the override
        val userId = value.toLongOrNull() ?: -1
        SettingsHolder.setUserIdOverride(userId)
    }

    fun setDfpAdSource(value: String) {
        // Setting the same value again skips the holder write. setMonetizationLevel, setIndicator
        // and setSwipeNum have no such check and always write.
        if (this.dfpAdSource != value) {
            this.dfpAdSource = value
            SettingsHolder.setDfpAdSource(value)
        }
    }

    fun setMonetizationLevel(level: String) {
        _monetizationLevel = level
        SettingsHolder.setMonetizationLevel(level)
    }

    fun setPaymentPreferenceOverride(value: String) {
        if (this.paymentPreferenceOverride != value) {
            this.paymentPreferenceOverride = value
            SettingsHolder.setPaymentPreferenceOverride(value)
        }
    }

    fun setIndicator(show: Boolean) {
        this.indicator = show
        SettingsHolder.setIndicator(show)
    }

    fun setSwipeNum(number: String) {
        this.swipeNum = number
        SettingsHolder.setSwipeNum(number)
    }

    fun setTrailingSalt(value: String) {
        if (this.trailingSalt != value) {
            this.trailingSalt = value
            SettingsHolder.setTrailingSalt(value)
        }
    }
}
