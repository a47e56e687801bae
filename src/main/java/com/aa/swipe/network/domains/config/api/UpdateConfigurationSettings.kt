/*
 * Loads the layout settings from ConfigApi at most once per hour unless forced. It writes the
 * single values into SettingsManager and the flattened swiper items into SwiperConfigItemDao.
 * lastUpdate is the only state, and it moves only after a successful response that has a body, so
 * a failed call leaves the next call free to try again.
 */
package com.aa.swipe.network.domains.config.api

import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.swiper.database.SwiperConfigItemDao
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import feed.ItemType
import logging.Logger
import settings.SettingType
import swiper.SwiperFieldType
import javax.inject.Provider

/**
 * Fetches the layout configuration (main layout, swiper layouts) and stores it: the swiper's items in
 * [SwiperConfigItemDao], the layout ids in the settings. Fetches again only after [TIME_TO_LIVE_MS],
 * unless forced (after a user switch).
 */
class UpdateConfigurationSettings(
    private val configApi: Provider<ConfigApi>,
    private val swiperConfigItemDao: SwiperConfigItemDao,
    private val settingsManager: SettingsManager,
) {
    /**
     * 0 means no successful load yet, and in that case the age check below is skipped.
     */
    private var lastUpdate = 0L

    suspend fun update(force: Boolean = false) {
        val now = System.currentTimeMillis()
        // E.g. loaded at t and called again at t+30 min, the call is skipped; at t+60 min the gap
        // equals TIME_TO_LIVE_MS, so it fetches.
        if (!force && lastUpdate != 0L && now - lastUpdate < TIME_TO_LIVE_MS) return
        // Exceptions from the provider or the call are logged and end the update, with lastUpdate
        // unchanged.
        val response = runCatching { configApi.get().fetchConfigurationSettings() }
            .onFailure { Logger.log(TAG, it) }
            .getOrNull() ?: return
        val settings = response.body()
        if (!response.isSuccessful || settings == null) {
            Logger.log(TAG, "Configuration settings not loaded (${response.code()})")
            return
        }
        lastUpdate = now
        // A null setting leaves the stored value as it was. The interstitial indexes are stored as
        // the raw comma-separated string.
        settings.mainLayout?.let { settingsManager.updateSettingSuspend(MAIN_LAYOUT, it) }
        settings.introSwiperConfig?.let { settingsManager.updateSettingSuspend(INTRO_SWIPER_CONFIG, it) }
        settings.interstitialCardIndexes?.let { settingsManager.updateSettingSuspend(SettingType.InterstitialCardIndexes.key, it) }
        val items = settings.swiperConfigList.flatMap { layout ->
            layout.config.mapIndexedNotNull { index, item ->
                val type = ItemType.entries.firstOrNull { it.name.equals(item.type, ignoreCase = true) } ?: return@mapIndexedNotNull null
                // order is the index in the list as sent, so a dropped item of unknown type leaves
                // a gap: [a, unknown, b] gives orders 0 and 2. Unknown field names are dropped
                // silently.
                SwiperConfigItem(
                    order = index,
                    layoutId = layout.layoutId,
                    id = item.id,
                    type = type,
                    title = item.title,
                    fields = item.fields.orEmpty().mapNotNull { name -> SwiperFieldType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
                    attributes = item.attributes.orEmpty(),
                    excludeAttributes = item.excludeAttributes.orEmpty(),
                )
            }
        }
        // Deleting first leaves no items from layouts missing in this response, and an empty list
        // empties the table.
        swiperConfigItemDao.deleteAll()
        swiperConfigItemDao.insertAll(items)
    }

    companion object {
        private const val TAG = "UpdateConfigurationSettings"
        private const val TIME_TO_LIVE_MS = 60 * 60 * 1000L
        const val MAIN_LAYOUT = "mainLayout"
        const val INTRO_SWIPER_CONFIG = "introSwiperConfig"
    }
}
