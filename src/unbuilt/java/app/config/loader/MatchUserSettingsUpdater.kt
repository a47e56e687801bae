/*
 * Copies five per-user settings from the match user settings entry of AppConfigs into the shared
 * SwipeConfigRepository, leaving the repository unchanged when that entry is absent.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigs
import com.elvodex.main.config.repo.SwipeConfigRepository
import logging.Logger

class MatchUserSettingsUpdater(
	private val swipeAppConfiguration: SwipeConfigRepository
) : AppConfigUpdater {

	override suspend fun load(appConfigs: AppConfigs) {
		val matchUserSettings = appConfigs.getConfig("CONFIG_MATCH_USER_SETTINGS")
		// Logs at debug level, unlike the info logging of the other updaters, and before the null
		// check, so the message appears even when nothing is applied.
		Logger.d("AppConfigLoader",
		"Updating current AppConfig from MatchUserSettings endpoint...")
		if (matchUserSettings != null) {
			swipeAppConfiguration.userDisplayAds.value = matchUserSettings.userDisplayAds.value
			swipeAppConfiguration.optInForSpotlight.value = matchUserSettings.optInForSpotlight.value
			swipeAppConfiguration.profileVisibility.value = matchUserSettings.profileVisibility.value
			swipeAppConfiguration.timeZoneOffsetMinutes.value = matchUserSettings.timeZoneOffsetMinutes.value
			swipeAppConfiguration.optinForPartnerCrossSell.value = matchUserSettings.optinForPartnerCrossSell.value
		}
	}

}
