package com.aa.swipe.analytics.repo

import android.content.Context
import com.aa.swipe.core.AppConfig
import com.aa.swipe.main.AppConfiguration

/**
 * Implementation of [AnalyticsConfigRepository] for retrieving the config values needed to determine
 * if analytics capabilities are available/enabled in the given build of the client app.
 */
class AnalyticsSettings(
    private val context: Context,
    private val appConfiguration: AppConfiguration,
) : AnalyticsConfigRepository {

    override fun isAnalyticsEnabled(): Boolean {
        return appConfiguration.analyticsEnabled.value
    }

    override fun getConfiguredValue(): Int {
        return appConfiguration.configuredValue().value.toInt()
    }

    /**
     * A context that is not an AppConfig reports false rather than failing the cast.
     */
    override fun isDebuggable(): Boolean = (context as? AppConfig)?.isDebuggable() == true
}
