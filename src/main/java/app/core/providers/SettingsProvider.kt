/*
 * Exposes a settings manager and a swipe count manager to callers.
 */
package app.core.providers

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.database.settings.manager.SettingsManager

interface SettingsProvider {
    fun getSettingsManager(): SettingsManager
    fun getAds(): SwipeCountManager
}
