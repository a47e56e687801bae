/*
 * Loads the swiper config items from the local DAO and the interstitial card indexes from
 * settings, and publishes both in one Loaded state. When the DAO returns no items, it uses the
 * default configs instead, with their items flattened into one list. handleAction ignores every
 * action, so loading happens only when loadSwiperConfig is called.
 */
package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.config.api.ConfigDefaults
import com.aa.swipe.swiper.database.SwiperConfigItemDao
import com.aa.swipe.swiper.model.config.SwiperConfig
import com.aa.swipe.swiper.model.config.SwiperConfigState
import kotlinx.coroutines.launch
import settings.SettingType

class SwiperConfigViewModel(
    private val swiperConfigItemDao: SwiperConfigItemDao,
    private val settingsManager: SettingsManager,
) : MviViewModel<SwiperConfigState>(initialState = SwiperConfigState.Initial) {
    override suspend fun handleAction(action: MviAction) {
    }

    fun loadSwiperConfig() {
        viewModelScope.launch {
            // The indexes fall back to ConfigDefaults only when the setting or its value is
            // missing. A value of "3,x,8" gives [3, 8], and an empty value gives an empty list.
            val result =
                swiperConfigItemDao.getAll()
            // Comma-separated indexes from settings; entries that are not numbers are skipped
            val interstitialIndexes = settingsManager.getSettingByType(SettingType.InterstitialCardIndexes)
                ?.value?.split(",")
                ?.mapNotNull { it.toIntOrNull() } ?: ConfigDefaults.interstitialIndexes()
            if (result.isNotEmpty()) {
                setState(
                    SwiperConfigState.Loaded(
                        configItems = result,
                        csiIndexes = interstitialIndexes,
                    ),
                )
            } else {
                // Each default config holds its own item list. Flattening them gives Loaded a
                // single list, the same shape the database path provides.
                setState(
                    SwiperConfigState.Loaded(
                        configItems =
                            SwiperConfig
                                .createDefaultConfigs()
                                .flatMap { it.configItems },
                        csiIndexes = interstitialIndexes,
                    ),
                )
            }
        }
    }
}
