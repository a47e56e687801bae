/*
 * Gives callers the active app behavior and navigation option registry, read from
 * ConfigManager.config on each call.
 */
package com.aa.swipe.core.configuration

import com.aa.swipe.nav.option.NavOptionRegistry

object AppBehaviorProvider {
    fun getAppBehavior(): AppBehavior = ConfigManager.config.getAppConfiguration().getAppBehavior()

    fun getNavOptionResolver(): NavOptionRegistry = ConfigManager.config.getNavResolver()
}
