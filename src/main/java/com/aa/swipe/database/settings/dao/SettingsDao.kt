/*
 * Suspend key-value access to Setting rows, each addressed by a string key.
 */
package com.aa.swipe.database.settings.dao

import settings.Setting

interface SettingsDao {
    suspend fun saveSetting(setting: Setting)

    suspend fun getSetting(key: String): Setting?

    suspend fun deleteSetting(key: String)
}
