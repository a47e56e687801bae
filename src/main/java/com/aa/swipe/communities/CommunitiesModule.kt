/*
 * Maps each communities interface to the concrete class that backs it, so callers depend only on
 * the interfaces. Every provider method builds a fresh object from its arguments and the module
 * keeps no state, so the methods can be called in any order and any number of times. The only
 * fixed choices made here are the skin tone passed to the emoji list, the consent document type
 * for legal consent, and the default emoji keys.
 */
package com.aa.swipe.communities

import app.dispatchers.DispatcherProvider
import consent.ConsentDocumentType
import com.aa.swipe.communities.repositories.BlockingItemProvider
import com.aa.swipe.communities.repositories.ChannelStatusInfo
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.SessionRepository
import com.aa.swipe.communities.repositories.SpaceCacheRepository
import com.aa.swipe.communities.repositories.TosDataSource
import com.aa.swipe.communities.repositories.TosRepository
import com.aa.swipe.communities.repositories.emojis.EmojiDataSource
import com.aa.swipe.communities.repositories.emojis.FrequentEmojiStore
import com.aa.swipe.communities.repository.SpaceRepository
import com.aa.swipe.communities.ui.tos.RulesCustomizer
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.emoji.repository.EmojiRepository
import com.aa.swipe.emoji.repository.SkinToneVariance
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.id.UserIdProvider
import com.elvodex.communities.domain.CommunitiesSetupInitializer
import com.elvodex.communities.domain.PendingEventProvider

class CommunitiesModule {
    fun provideCommunitiesRepository(service: AffinityProfileService): BlockingItemProvider {
        return CurrentUserRepository(service)
    }

    fun provideConfigRepository(appConfiguration: AppConfiguration): ChannelStatusInfo {
        return AppConfigCommunitySettings(appConfiguration)
    }

    fun provideEmojiRepository(
        emojiRepository: EmojiRepository,
        scope: DispatcherProvider
    ): EmojiDataSource {
        // Skin tone variance is fixed to NONE for every emoji list this returns.
        return EmojiListRepository(emojiRepository, scope, SkinToneVariance.NONE)
    }

    fun provideSpaceRepository(
        communitiesSpaceDao: SpaceRepository,
        settingsManager: SettingsManager,
        userIdProvider: UserIdProvider
    ): SpaceCacheRepository {
        return SpacesRepositoryImpl(
            communitiesSpaceDao = communitiesSpaceDao,
            settingsManager = settingsManager,
            userIdProvider = userIdProvider
        )
    }

    fun provideTosFormatter(): RulesCustomizer {
        return TosTextFormatter()
    }

    /**
     * The consent document type is fixed here rather than passed in by callers.
     */
    fun provideUserRepository(profileService: AffinityProfileService): TosDataSource {
        return LegalConsentRepositoryImpl(
            profileService,
            ConsentDocumentType.YuzuCommunitiesConsent
        )
    }

    fun provideCommunitiesInteractor(
        configRepo: MutableChannelStatus,
        tosRepo: TosRepository,
        userRepo: SessionRepository,
        scope: DispatcherProvider
    ): PendingEventProvider {
        // Arguments are passed by position, so their order must match the
        // CommunitiesSetupInitializer constructor.
        return CommunitiesSetupInitializer(
            configRepo,
            tosRepo,
            userRepo,
            scope,
        )
    }

    /**
     * Returns a new list on each call, holding these six emoji keys in this order.
     */
    fun provideDefaultEmojis(): List<String> {
        return listOf(
            ":folded_hands:",
            ":waving_hand:",
            ":exploding_head:",
            ":victory_hand:",
            ":black_heart:",
            ":rolling_on_the_floor_laughing:"
        )
    }

    fun provideEmojiSuggestionRepository(
        scope: DispatcherProvider,
        emojiRepository: EmojiRepository
    ): FrequentEmojiStore {
        // Returns the subclass that overrides fetchRecommended with recent emojis, so getTopEmojis
        // on this store yields recently used rather than most used emojis.
        return SuggestionEmojiRepository(scope = scope, emojiRepository = emojiRepository)
    }
}
