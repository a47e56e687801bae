/*
 * Keeps the current user id in a StateFlow and stores it in two places, the user-settings DAO and
 * the settings manager. Writes update the flow at once, then save or delete in both stores on the
 * io dispatcher. On creation the stored id is loaded in the background. The flow starts with an
 * empty, invalid value, so getUserId returns "" until a load or a set marks it valid.
 */
package com.aa.swipe.database.settings.manager

import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.id.UserIdValue
import settings.UserSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.dispatchers.DispatcherProvider

class UserIdRepository(
    private val userSettingsDao: UserSettingsDao,
    private val settingsManager: SettingsManager,
    private val scopeManager: DispatcherProvider,
) : UserIdProvider {

    private val _currentUserId = MutableStateFlow(UserIdValue("", false))

    private val currentUserId: StateFlow<UserIdValue>

    override fun getCurrentUserId(): StateFlow<UserIdValue> = currentUserId

    init {
        currentUserId = _currentUserId.asStateFlow()
        updateUserId() // Load the stored user id
    }

    override fun getUserId(): String =
        currentUserId.value.run {
            // An invalid value maps to null, so the elvis below returns "" instead of the
            // placeholder id.
            if (isValid) userId else null
        } ?: ""

    override fun setUserId(userId: String) {
        updateUserId(userId)
        scopeManager.io.launch {
            userSettingsDao.saveUserSetting(UserSetting.create(userId, ENCRYPTED_USER_ID, userId))
            settingsManager.updateSettingSuspend(ENCRYPTED_USER_ID, userId)
        }
    }

    override fun clear() {
        val current = currentUserId.value
        updateUserId("")
        scopeManager.io.launch {
            // If clear runs before the startup load has finished, the current value is still
            // invalid, so the id to delete is read from storage instead.
            val userId = if (current.isValid) current.userId else fetchStoredUserId()
            userSettingsDao.deleteUserSetting(userId, ENCRYPTED_USER_ID)
            settingsManager.deleteSettingSuspend(ENCRYPTED_USER_ID)
        }
    }

    fun updateUserId(userId: String? = null) {
        if (userId != null) {
            _currentUserId.value = UserIdValue(userId, true)
        } else {
            val initial = _currentUserId.value
            scopeManager.io.launch {
                val stored = fetchStoredUserId()
                // compareAndSet replaces the value only if nothing changed since the load began,
                // so a setUserId or clear made during the load is not overwritten by the stored
                // id.
                _currentUserId.compareAndSet(initial, UserIdValue(stored, true))
            }
        }
    }

    suspend fun fetchStoredUserId(): String {
        val setting = settingsManager.getSettingSuspend(ENCRYPTED_USER_ID)
        if (setting != null) {
            // Converts the stored value by its type tag
            val settingValue: Any = when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLong()
                2 -> setting.value.toInt()
                else -> setting.value
            }
            (settingValue as? String)?.let { return it }
        }
        // Reached when the settings manager has no entry, or its value is not a String (tags 0, 1
        // and 2 convert to non-strings); then the DAO row with the same key is used.
        val userSetting = userSettingsDao.getAllUserSettings()
            .find { it.key == ENCRYPTED_USER_ID }
        // Converts the stored value by its type tag
        val storedValue: Any? = userSetting?.let {
            when (it.valueType) {
                0 -> it.value.toBoolean()
                1 -> it.value.toLongOrNull()
                2 -> it.value.toIntOrNull()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }
        }
        // A missing row or a non-String converted value both give "".
        return storedValue as? String ?: ""
    }

    companion object {
        private const val ENCRYPTED_USER_ID = "ENCRYPTED_USER_ID"
    }
}
