/*
 * Supplies one DefaultAppBehavior, built with the configuration and returned on every call.
 */
package com.aa.swipe.core.configuration

class DefaultAppConfiguration : AppConfiguration() {
    private val appBehavior: AppBehavior = DefaultAppBehavior()

    override fun getAppBehavior(): AppBehavior = appBehavior
}
