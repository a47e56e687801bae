/*
 * Wraps SettingsDao with three calling styles: suspend methods that run in the caller's coroutine,
 * fire-and-forget writes and deletes launched on scopeManager.io, and one blocking read. Values
 * become Setting rows through Setting.create with a key that is either passed directly or taken
 * from SettingType.key. Background writes return before the row is stored, so a read right after
 * setSetting may still see the old value.
 */
package com.aa.swipe.database.settings.manager

import com.aa.swipe.database.settings.dao.SettingsDao
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import settings.Setting
import settings.SettingType

class SettingsManager(
    private val settingsDao: SettingsDao,
    private val scopeManager: DispatcherProvider
) {
    /**
     * Returns at once; a failure in the DAO surfaces in the io scope, not to the caller.
     */
    private fun saveSettingInBackground(setting: Setting) {
        scopeManager.io.launch {
            settingsDao.saveSetting(setting)
        }
    }

    private suspend fun saveSettingSuspend(setting: Setting) {
        settingsDao.saveSetting(setting)
    }

    fun deleteSettingInBackground(key: String) {
        scopeManager.io.launch {
            deleteSettingSuspend(key)
        }
    }

    suspend fun deleteSettingSuspend(key: String) {
        settingsDao.deleteSetting(key)
    }

    fun setSettingByType(type: SettingType, value: Any) {
        setSetting(type.key, value)
    }

    // Blocks the calling thread until the setting has been read.
    fun getSetting(key: String): Setting? {
        // Called from a coroutine, this still blocks that coroutine's thread; suspend callers can
        // use getSettingSuspend instead.
        return runBlocking {
            settingsDao.getSetting(key)
        }
    }

    suspend fun updateSettingByType(type: SettingType, value: Any) {
        updateSettingSuspend(type.key, value)
    }

    suspend fun getSettingByType(type: SettingType): Setting? {
        return getSettingSuspend(type.key)
    }

    suspend fun updateSettingSuspend(key: String, value: Any) {
        saveSettingSuspend(Setting.create(key, value))
    }

    suspend fun getSettingSuspend(key: String): Setting? {
        return settingsDao.getSetting(key)
    }

    fun setSetting(key: String, value: Any) {
        saveSettingInBackground(Setting.create(key, value))
    }
}
