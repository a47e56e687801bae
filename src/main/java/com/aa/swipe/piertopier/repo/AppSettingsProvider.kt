/*
 * Answers AuthStateSource queries from app configuration and member state. Session validity and
 * the app brand come from the remote config's app behavior, the session token comes from
 * AppConfiguration, and the refresh need comes from MemberManager.
 */
package com.aa.swipe.piertopier.repo

import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import datasource.AppBrand
import datasource.AuthStateSource

internal class AppSettingsProvider(
    private val appConfiguration: AppConfiguration,
    private val configManager: ConfigManager,
    private val memberManager: MemberManager,
) : AuthStateSource {
    override suspend fun isLoggedIn(): Boolean {
        return false
    }

    override suspend fun isSessionValid(): Boolean {
        val isClientEnabled = configManager.config.getAppConfiguration().getAppBehavior().isDockerCrossSellEnabled()

        // Both gates must hold: with the config flag on but crossSellEnabled false, the session
        // reports invalid.
        return isClientEnabled && appConfiguration.crossSellEnabled.value
    }

    override suspend fun getSessionToken(): String {
        return appConfiguration.profileTransferUrl.value
    }

    override suspend fun getCurrentUser(): AppBrand {
        return configManager.config.getAppConfiguration().getAppBehavior().getDockerAppBrand()
    }

    override suspend fun isRefreshNeeded(): Boolean {
        // A refresh counts as needed exactly when the member has a subscription level.
        return memberManager.hasSubscriptionLevel()
    }

    companion object {
        private const val DEV_BUILD_TYPE = "debug"
    }
}
