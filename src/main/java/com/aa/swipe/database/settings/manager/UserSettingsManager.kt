/*
 * Stores, reads and deletes per-user settings through the DAO, and scopes every row to the current
 * user id. Each path gets that id by suspending until the id provider emits a valid one. The
 * suspend methods do the work in the caller's coroutine. The non-suspend variants launch the same
 * work on the io scope and return at once, except findSettingByKey, which blocks the calling
 * thread until the read finishes. Writes build a UserSetting from the user id, key and value
 * before handing it to the DAO.
 */
package com.aa.swipe.database.settings.manager

import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.network.id.UserIdProvider
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import settings.SettingType
import settings.UserSetting

class UserSettingsManager(
    private val userSettingsDao: UserSettingsDao,
    private val userIdProvider: UserIdProvider,
    private val scopeManager: DispatcherProvider,
) {
    suspend fun deleteSettings(vararg key: String) {
        key.forEach { oneKey ->
            val userId = fetchUserId()
            userSettingsDao.deleteUserSetting(userId, oneKey)
        }
    }

    suspend fun clearAllSettings() {
        userSettingsDao.deleteAllUserSettings()
    }

    fun deleteSettingsAsync(vararg key: String) {
        scopeManager.io.launch {
            deleteSettings(*key)
        }
    }

    fun clearAllSettingsAsync() {
        scopeManager.io.launch {
            clearAllSettings()
        }
    }

    fun findSetting(type: SettingType): UserSetting? {
        return findSettingByKey(type.key)
    }

    /**
     * Blocks the calling thread until the setting for [key] has been read.
     */
    fun findSettingByKey(key: String): UserSetting? {
        return runBlocking {
            fetchSettingByKey(key)
        }
    }

    suspend fun fetchUserId(): String {
        // Waits for the first emission whose isValid is true, so while none arrives, every caller
        // stays suspended, and the blocking lookup holds its thread.
        return userIdProvider.currentUserId.first { it.isValid }.userId
    }

    suspend fun fetchSetting(type: SettingType): UserSetting? {
        return fetchSettingByKey(type.key)
    }

    suspend fun fetchSettingByKey(key: String): UserSetting? {
        val userId = fetchUserId()
        return userSettingsDao.getUserSetting(userId = userId, key = key)
    }

    fun saveValue(type: SettingType, value: Any) {
        // The returned Job is dropped, so callers cannot wait for or cancel the write.
        saveValueAsync(type.key, value)
    }

    fun saveValueAsync(key: String, value: Any): Job {
        return scopeManager.io.launch {
            val userId = fetchUserId()
            val setting = UserSetting.create(userId, key, value)
            // saveSetting launches a separate coroutine, so the Job returned above can finish
            // before the DAO write does.
            saveSetting(setting)
        }
    }

    fun saveSetting(userSetting: UserSetting) {
        scopeManager.io.launch {
            userSettingsDao.saveUserSetting(setting = userSetting)
        }
    }

    suspend fun putSetting(type: SettingType, value: Any) {
        putValue(type.key, value)
    }

    suspend fun putValue(key: String, value: Any) {
        val userId = fetchUserId()
        val setting = UserSetting.create(userId, key, value)
        upsertSetting(setting)
    }

    suspend fun upsertSetting(userSetting: UserSetting) {
        userSettingsDao.saveUserSetting(setting = userSetting)
    }
}
