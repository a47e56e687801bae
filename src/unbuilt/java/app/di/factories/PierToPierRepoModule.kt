/*
 * Factory functions that build the data sources the pier-to-pier domain consumes: an app-settings
 * provider returned as AuthStateSource, a consent sync repository as ConfigSource, an affinity
 * count provider as CountSource, a transfer-decision factors repository as PierToPierRepository,
 * and a dispatcher provider adapter. Each function only constructs and returns, with no caching,
 * so every call yields a new object.
 */
package app.di.factories

import datasource.AuthStateSource
import datasource.ConfigSource
import datasource.CountSource
import android.content.Context
import app.dispatchers.DispatcherProvider
import app.scope.DispatcherProviderImpl
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.piertopier.repo.AffinityCountProvider
import com.aa.swipe.piertopier.repo.AppSettingsProvider
import com.aa.swipe.piertopier.repo.ConsentSyncRepository
import com.aa.swipe.piertopier.repo.TransferDecisionFactorsRepo
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository

class PierToPierRepoModule {
    fun provideConfigRepo(
            appConfiguration: AppConfiguration,
            configManager: ConfigManager,
            memberManager: MemberManager
    ): AuthStateSource {
        return AppSettingsProvider(
                appConfiguration = appConfiguration,
                configManager = configManager,
                memberManager = memberManager
        )
    }

    fun provideConsentsRepo(
            scope: DispatcherProvider,
            consentCategory: ConsentCategoryDao,
            consentPartnerDao: ConsentPartnerDao,
            consentPartnerMetadataDao: ConsentPartnerMetadataDao,
            consentSettingsDao: ConsentSettingsRepository
    ): ConfigSource {
        // Arguments are positional, and the constructor order differs from this function's
        // parameter order: the settings repository comes third, the metadata DAO fourth and the
        // scope last.
        return ConsentSyncRepository(consentCategory, consentPartnerDao, consentSettingsDao, consentPartnerMetadataDao, scope)
    }
    /**
     * Converts the app.dispatchers DispatcherProvider into the app.scope DispatcherProvider that
     * the domain factory takes, by wrapping it in DispatcherProviderImpl.
     */
    fun provideScopeFactory(scope: DispatcherProvider): app.scope.DispatcherProvider {
        return DispatcherProviderImpl(scope)
    }

    fun provideNetworkSource(context: Context, locationClient: LocationClient,
                             affinityProfileRepo: ProfileRepository,
                             userSettingsRepo: UserSettingsRepository,
                             userIdProvider: UserIdProvider): PierToPierRepository {
        // Positional arguments follow the parameter order exactly, and affinityProfileRepo is the
        // same repository type that provideProfileRepo wraps.
        return TransferDecisionFactorsRepo(context, locationClient, affinityProfileRepo, userSettingsRepo, userIdProvider)
    }

    fun provideProfileRepo(affinityProfileRepo: ProfileRepository): CountSource {
        return AffinityCountProvider(affinityProfileRepo)
    }


}
