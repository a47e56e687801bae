/*
 * Contract for suspending steps that apply fetched AppConfigs to stored settings.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigs

interface AppConfigUpdater {
	suspend fun load(appConfigs: AppConfigs)
}
