package com.aa.swipe.core.configuration

import com.aa.swipe.nav.option.NavOptionRegistry

/**
 * Holds the brand configuration and the nav option registry the application sets at start
 * ([initialize], from the application's initConfiguration()). One instance: [getInstance], or the
 * companion's [config] shortcut.
 */
class ConfigManager private constructor() {

    class Config(
        private val appConfiguration: AppConfiguration,
        private val navResolver: NavOptionRegistry,
    ) {
        fun getAppConfiguration(): AppConfiguration = appConfiguration

        fun getNavResolver(): NavOptionRegistry = navResolver

        val appBar: AppConfiguration.AppBar get() = appConfiguration.appBar
    }

    @Volatile
    private var current: Config? = null

    /** Throws until [initialize] has run. */
    val config: Config
        get() = checkNotNull(current) { "ConfigManager is not initialized." }

    fun initialize(appConfiguration: AppConfiguration, navResolver: NavOptionRegistry) {
        current = Config(appConfiguration, navResolver)
    }

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance

        val config: Config
            get() = instance.config
    }
}
