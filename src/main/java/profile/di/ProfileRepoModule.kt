/*
 * Assembles the two profile repositories from services that are already built.
 * AffinityProfileRepository wraps only the affinity service. ProfileRepository combines that
 * service with config, app configuration, live-stream user data and ProfileService, under the
 * given dispatchers. MemberManager stays behind a Provider, so the repository resolves it itself
 * later rather than at construction.
 */
package profile.di

import javax.inject.Provider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.config.service.ConfigService
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepository
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.domains.profile.service.ProfileService
import app.dispatchers.DispatcherProvider
import app.swipe.LiveStreamUserRepository

object ProfileRepoModule {

    fun provideAffinityProfileRepo(
        affinityProfileService: AffinityProfileService
    ): AffinityProfileRepository {
        return AffinityProfileRepository(
            affinityProfileService
        )
    }

    fun provideProfileRepo(
        memberManager: Provider<MemberManager>,
        scope: DispatcherProvider,
        configService: ConfigService,
        appConfiguration: AppConfiguration,
        affinityProfileService: AffinityProfileService,
        profileService: ProfileService,
        liveStreamerRepo: LiveStreamUserRepository
    ): ProfileRepository {
        // Named arguments map this module's parameter names onto the repository's. ConfigService
        // becomes affinityConfigService and ProfileService is passed as matchService, so
        // reordering the parameters here cannot swap them.
        return ProfileRepository(
            memberManager = memberManager,
            scope = scope,
            affinityService = affinityProfileService,
            affinityConfigService = configService,
            appConfiguration = appConfiguration,
            liveStreamerRepo = liveStreamerRepo,
            matchService = profileService
        )
    }
}
