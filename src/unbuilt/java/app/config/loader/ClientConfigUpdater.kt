/*
 * Copies the four ad unit values from the client configurations entry of AppConfigs into the
 * shared SwipeConfigRepository, and does nothing to the repository when that entry is absent.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigs
import com.elvodex.main.config.repo.SwipeConfigRepository
import logging.Logger

class ClientConfigUpdater(
	private val swipeAppConfiguration: SwipeConfigRepository
) : AppConfigUpdater {

	override suspend fun load(appConfigs: AppConfigs) {

		val clientConfig = appConfigs.getConfig("CONFIG_CLIENT_CONFIGURATIONS")
		Logger.info("AppConfigLoader",
			"Updating current AppConfig from client configurations endpoint...")
		// A missing entry leaves the values from any earlier load in place rather than clearing
		// them.
		if (clientConfig != null) {
			swipeAppConfiguration.swiperAdUnit.value = clientConfig.swiperAdUnit.value
			swipeAppConfiguration.bannerAdUnit.value = clientConfig.bannerAdUnit.value
			swipeAppConfiguration.boostAdUnit.value = clientConfig.boostAdUnit.value
			swipeAppConfiguration.likesPlusAdUnit.value = clientConfig.likesPlusAdUnit.value
		}
	}

}
