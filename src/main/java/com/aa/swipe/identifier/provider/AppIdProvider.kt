/*
 * Publishes a set of app identifiers as a StateFlow, starting from a placeholder and filling it in
 * once, in the background. Construction launches a coroutine that fetches the ad id and the device
 * id, replaces any unusable one with a locally stored random id, and emits the finished value.
 * That stored id lives in the given preferences, so it is reused across launches and also fills
 * the last slot.
 */
package com.aa.swipe.identifier.provider

import app.adid.AdIdFetcher
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.AppIdInfo
import app.deviceid.DeviceIdProvider
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

internal class AppIdProvider(
    context: Context,
    scopeManager: DispatcherProvider,
    private val preferences: SharedPreferences,
    private val adIdFetcher: AdIdFetcher,
    private val deviceIdFetcher: DeviceIdProvider,
) : AppId {

    /**
     * Readers of appId first see this value, with false and empty strings, until the launched
     * coroutine emits the filled-in one.
     */
    val mAppId: MutableStateFlow<AppIdInfo> =
        MutableStateFlow(AppIdInfo(false, "", "", ""))

    override val appId: StateFlow<AppIdInfo> = mAppId.asStateFlow()

    init {
        scopeManager.computeScope.launch {
            val googleId = getValidIdOrGenerate(adIdFetcher.getAdId(context))
            val deviceId = getValidIdOrGenerate(deviceIdFetcher.getDeviceId(context))

            mAppId.emit(AppIdInfo(true, googleId, deviceId, getOrCreateAppId()))
        }
    }

    // Reads the stored app id, creating and committing a new random one on first use.
    private fun getOrCreateAppId(): String {
        // The commit is synchronous, so later calls in the same run read back this id; e.g. a null
        // ad id and the last slot end up with the same UUID.
        return preferences.getString(ID_KEY, null) ?: UUID.randomUUID().toString()
            .also { randomUUID ->
                preferences.edit(commit = true) { putString(ID_KEY, randomUUID) }
            }
    }

    private fun isValidId(id: String): Boolean {
        return id.isNotBlank() && id != EMPTY_GUID
    }

    // Missing, blank or all-zero ids fall back to the app's own id.
    private fun getValidIdOrGenerate(id: String?): String {
        return id.takeIf { it != null && isValidId(it) } ?: getOrCreateAppId()
    }

    companion object {
        const val ID_PREFERENCES = "device_preferences"
        private const val ID_KEY = "id_key"
        private const val EMPTY_GUID = "00000000-0000-0000-0000-000000000000"
    }
}
