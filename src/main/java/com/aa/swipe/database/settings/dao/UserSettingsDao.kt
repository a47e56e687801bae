/*
 * Suspend storage for UserSetting rows, each addressed by a user id and key, plus bulk read and
 * clear.
 */
package com.aa.swipe.database.settings.dao

import settings.UserSetting

interface UserSettingsDao {
    suspend fun saveUserSetting(setting: UserSetting)

    suspend fun getUserSetting(userId: String, key: String): UserSetting?

    suspend fun deleteUserSetting(userId: String, key: String)

    suspend fun getAllUserSettings(): List<UserSetting>

    suspend fun deleteAllUserSettings()
}
