package com.aa.swipe.core.configuration

/**
 * A brand's configuration, held by [ConfigManager]: the brand's behaviour flags.
 */
abstract class AppConfiguration {
    abstract fun getAppBehavior(): AppBehavior
}
