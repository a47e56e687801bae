/*
 * Builds the navigation collaborators: a menu config provider driven by channel status and app
 * configuration, a default option registry, and a report-data factory over two report
 * repositories. Each function constructs a new instance on every call, and nothing is cached here.
 */
package com.aa.swipe.nav

import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.ReportUserFactory
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.nav.config.CommunitiesNavConfigProvider
import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.nav.option.NavOptionRegistry
import com.aa.swipe.user.injection.ReportDataRepository
import com.aa.swipe.user.injection.ReportDataSourceFactory
import javax.inject.Provider

object NavModule {

    fun createNavConfig(
        communitiesConfigRepository: MutableChannelStatus,
        scopeManager: DispatcherProvider,
        appConfiguration: AppConfiguration,
    ): NavConfigProvider = CommunitiesNavConfigProvider(
        communitiesConfigRepository = communitiesConfigRepository,
        scopeManager = scopeManager,
        appConfiguration = appConfiguration,
    )

    fun createNavOption(): NavOptionRegistry {
        return DefaultNavOptionRegistry()
    }

    /**
     * Both repositories are passed as Providers rather than instances, so ReportUserFactory can
     * resolve them later instead of at construction.
     */
    fun createReportUserRepository(
        sendBirdUserReportRepository: Provider<ReportUserRepository>,
        coreDatingReportUserRepository: Provider<ReportDataRepository>,
    ): ReportDataSourceFactory {
        return ReportUserFactory(
            sendBirdUserReportRepository,
            coreDatingReportUserRepository,
        )
    }
}
