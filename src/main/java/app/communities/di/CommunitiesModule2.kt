/*
 * Tells Dagger how to build the communities domain objects: each @Provides method maps an
 * interface return type to a concrete class and passes along whatever the graph injects, plus
 * fixed values from CommunitiesConstants, Android resources or literals. Several providers consume
 * the output of others, for example SpaceMembershipRepository into SpaceMembershipService,
 * SessionResetter and CommunitiesCleanupTask into SyncFlagStore, and CommunityTask into
 * TosSyncJobProvider. None of the methods carries a scope annotation, so every injection point
 * gets a freshly constructed object. Declaration order has no effect; Dagger derives construction
 * order from the dependency graph, which must stay free of cycles.
 */
package app.communities.di

import android.content.Context
import app.chat.connection.ChatConnection
import app.chat.connection.ChatConnectionManager
import app.dispatchers.DispatcherProvider
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.communities.domain.CachedDataCleaner
import com.elvodex.communities.domain.CommunitiesCacheClearer
import com.elvodex.communities.domain.CommunitiesCleanupTask
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.elvodex.communities.domain.CommunitiesLogoutHandler
import com.elvodex.communities.domain.CommunitiesNavUpdateChecker
import com.elvodex.communities.domain.CommunitiesSendBirdInitializer
import com.elvodex.communities.domain.CommunityChannelSync
import com.elvodex.communities.domain.CommunityHomeFeed
import com.elvodex.communities.domain.CommunityNotificationHandler
import com.elvodex.communities.domain.CommunityPhotoLoader
import com.elvodex.communities.domain.CommunityTask
import com.elvodex.communities.domain.ConnectionUseCaseImpl
import com.elvodex.communities.domain.EmojiLibraryProvider
import com.elvodex.communities.domain.EventCallback
import com.elvodex.communities.domain.FetchGroupSpaceUseCaseImpl
import com.elvodex.communities.domain.GroupSpaceListProvider
import com.elvodex.communities.domain.GroupSpaceListUseCase
import com.elvodex.communities.domain.GroupSpaceObserverImpl
import com.elvodex.communities.domain.GroupSpaceSource
import com.elvodex.communities.domain.InAppNotificationRecorder
import com.elvodex.communities.domain.InAppNotificationStore
import com.elvodex.communities.domain.ProfileFetcher
import com.elvodex.communities.domain.ReactionDetailsProvider
import com.elvodex.communities.domain.ReactionGrouper
import com.elvodex.communities.domain.RouteSyncManager
import com.elvodex.communities.domain.SendBirdLoginService
import com.elvodex.communities.domain.SessionResetter
import com.elvodex.communities.domain.SpaceFetcher
import com.elvodex.communities.domain.SpaceMembershipService
import com.elvodex.communities.domain.SyncFlagStore
import com.elvodex.communities.domain.TosSyncJobProvider
import com.app.swipe.communities.network.service.CommunitiesService
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.CommunitiesReportMessageRepository
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.repositories.GroupSpaceRepositoryImpl
import com.aa.swipe.communities.repositories.LocalImageManager
import com.aa.swipe.communities.repositories.MessageReportRepository
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.PhotoCacheRepository
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.communities.repositories.SessionRepository
import com.aa.swipe.communities.repositories.SpaceMembershipRepository
import com.aa.swipe.communities.repositories.SpaceRepository
import com.aa.swipe.communities.repositories.emojis.EmojiRepository
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.updater.NavUpdater
import com.aa.swipe.network.id.UserIdProvider
import dagger.Module
import dagger.Provides
import app.logging3.Logger
import app.logging3.NoOpLogger
import app.loglevel.LogLevel
import kotlinx.coroutines.sync.Mutex
import uikit.UiKitFragmentFactory
import java.time.Duration
import uikit.facade.UIKitFacade

/**
 * A component that includes this module receives all twenty bindings below; if another included
 * module provides one of the same return types, Dagger reports a duplicate binding, so swapping an
 * implementation means editing the method here.
 */
@Module
class CommunitiesModule2 {
    /**
     * Every Logger requested through this binding is a new NoOpLogger built with LogLevel.None;
     * changing the log level for these objects happens on this line.
     */
    @Provides
    fun provideLogger(): Logger {
        return NoOpLogger(LogLevel.None)
    }

    @Provides
    fun providePhotosRepository(context: Context, scope: DispatcherProvider): PhotoCacheRepository {
        return LocalImageManager(context, scope)
    }

    @Provides
    fun provideReportMessageRepository(
        scope: DispatcherProvider,
        communitiesUserRepository: SessionRepository,
        settingsManager: SettingsManager,
        service: CommunitiesService,
        config: AppConfiguration,
        userIdProvider: UserIdProvider,
        configRepo: MutableChannelStatus,
    ): MessageReportRepository {
        // Arguments are positional and follow CommunitiesReportMessageRepository's constructor
        // order (service, configRepo, scope, ...), which differs from this method's parameter
        // order, so reordering either list means rechecking the other.
        return CommunitiesReportMessageRepository(
            service,
            configRepo,
            scope,
            communitiesUserRepository,
            settingsManager,
            userIdProvider,
            config,
        )
    }

    @Provides
    fun provideRouteRepository(service: CommunitiesService, scope: DispatcherProvider): SpaceMembershipRepository {
        // The repository gets one second less than the RouteSyncManager built below: if
        // CommunitiesConstants.routeDuration were 300 s, the repository receives 299 s and the
        // manager 300 s, so editing one call without the other changes that gap.
        return GroupSpaceRepositoryImpl(
            service = service,
            routeDuration = CommunitiesConstants.routeDuration.minusSeconds(1),
            scope = scope,
        )
    }

    @Provides
    fun provideRouteUseCase(
        scope: DispatcherProvider,
        routeRepository: SpaceMembershipRepository,
    ): SpaceMembershipService {
        // Consumes the SpaceMembershipRepository from provideRouteRepository together with the
        // full, unshortened routeDuration.
        return RouteSyncManager(
            duration = CommunitiesConstants.routeDuration,
            scope = scope,
            routeRepository = routeRepository,
        )
    }

    /**
     * FetchGroupSpaceUseCaseImpl needs the GroupSpaceSource from provideGetGroupSpaceUseCase, so
     * SpaceFetcher only resolves while that binding exists.
     */
    @Provides
    fun provideGroupSpaceUseCase(
        getGroupSpaceUseCase: GroupSpaceSource,
        groupSpaceRepository: GroupSpaceRepository,
        scope: DispatcherProvider,
    ): SpaceFetcher {
        return FetchGroupSpaceUseCaseImpl(
            getGroupSpaceUseCase,
            groupSpaceRepository,
            scope,
        )
    }

    @Provides
    fun provideGetGroupSpaceUseCase(
        groupSpaceListRepository: GroupSpaceRepository,
        activeCounterRepository: SpaceRepository,
        scope: DispatcherProvider,
    ): GroupSpaceSource {
        // activeIndicatorDuration is passed positionally as the fourth argument, after the two
        // repositories and the dispatcher provider.
        return GroupSpaceObserverImpl(
            groupSpaceListRepository,
            activeCounterRepository,
            scope,
            CommunitiesConstants.activeIndicatorDuration,
        )
    }

    @Provides
    fun provideGroupSpaceUpdateUseCase(
        context: Context,
        scope: DispatcherProvider,
        groupSpaceRepository: GroupSpaceRepository,
        activeCounterRepository: SpaceRepository,
        sendBirdAdapter: UIKitFacade,
        groupSpaceHandler: CommunitiesGroupChannelHandler,
    ): CommunityHomeFeed {
        // Both strings are read from resources when this method runs, so they reflect the
        // resources in effect when the object is injected.
        val defaultChannelTitle = context.getString(R.string.communities_default_channel_title)
        // groupSpacesDuration below is converted from Duration to milliseconds, so a two-minute
        // constant would arrive as 120000L.
        val emptyMembers = context.getString(R.string.communities_empty_members_title)
        // The default channel title also serves as the group space title.
        return GroupSpaceListUseCase(
            dispatcherProvider = scope,
            groupSpaceListRepository = groupSpaceRepository,
            activeCounterRepository = activeCounterRepository,
            defaultTitle = defaultChannelTitle,
            groupSpaceTitle = defaultChannelTitle,
            emptyMembersAppendText = emptyMembers,
            groupSpacesDuration = CommunitiesConstants.groupSpacesDuration.toMillis(),
            communitiesGroupChannelHandler = groupSpaceHandler,
            sendBirdAdapter = sendBirdAdapter,
        )
    }

    @Provides
    fun provideEmojiReactionUseCase(
        scope: DispatcherProvider,
        emojiRepository: EmojiRepository,
        sendBirdAdapter: UIKitFacade,
        reportUserRepository: ReportUserRepository,
    ): ReactionGrouper {
        return ReactionDetailsProvider(scope, emojiRepository, sendBirdAdapter, reportUserRepository)
    }

    @Provides
    fun provideEmojiListUseCase(
        emojiRepository: EmojiRepository,
        scope: DispatcherProvider,
    ): ProfileFetcher {
        // Injection sites obtain this EmojiLibraryProvider by requesting ProfileFetcher, the
        // return type Dagger uses as the key.
        return EmojiLibraryProvider(emojiRepository, scope)
    }

    @Provides
    fun provideBlockedUserUseCase(
        scope: DispatcherProvider,
        communitiesEmojiRepository: EmojiRepository,
        blockedUserRepository: ReportUserRepository,
        clearCachedUseCase: CommunityTask,
        communitiesMessagesRepository: MessageStatusRepository,
    ): TosSyncJobProvider {
        // The CommunityTask argument comes from provideCachedGroupSpacesUseCase, so
        // TosSyncJobProvider indirectly depends on CachedDataCleaner and its size threshold.
        return CommunitiesCacheClearer(
            scope,
            communitiesEmojiRepository,
            blockedUserRepository,
            clearCachedUseCase,
            communitiesMessagesRepository,
        )
    }

    @Provides
    fun provideInitializeCommunitiesUseCase(
        context: Context,
        communitiesConfigRepository: MutableChannelStatus,
        communitiesUserRepository: SessionRepository,
        stateHandler: ChatConnectionManager,
        sendBirdAdapter: UIKitFacade,
        uiKitFragmentFactory: UiKitFragmentFactory,
    ): SessionResetter {
        // A new Mutex is created on each provision rather than injected.
        return CommunitiesSendBirdInitializer(
            context,
            Mutex(),
            communitiesConfigRepository,
            communitiesUserRepository,
            stateHandler,
            sendBirdAdapter,
            uiKitFragmentFactory,
        )
    }

    /**
     * Both SessionResetter and CommunitiesCleanupTask come from this module; if either binding is
     * removed, SyncFlagStore can no longer be built.
     */
    @Provides
    fun provideConnectionUseCase(
        initializeCommunitiesUseCase: SessionResetter,
        loginCommunitiesUserUseCase: CommunitiesCleanupTask,
        connectionStateHandler: ChatConnection,
        scope: DispatcherProvider,
        userIdProvider: UserIdProvider,
        eventTrackingManager: AnalyticsEventDispatcher,
    ): SyncFlagStore {
        // The five-second timeout is a literal rather than a CommunitiesConstants value; it and
        // the two following values are passed by name after four positional arguments.
        return ConnectionUseCaseImpl(
            initializeCommunitiesUseCase,
            loginCommunitiesUserUseCase,
            connectionStateHandler,
            scope,
            joiningCommunitiesTimeout = Duration.ofSeconds(5),
            userIdProvider = userIdProvider,
            eventTrackingManager = eventTrackingManager,
        )
    }

    @Provides
    fun provideLastReadMessageUseCase(
        messagesRepository: MessageStatusRepository,
        threadedMessagesRepository: ChatMessageRepository2,
        scope: DispatcherProvider,
    ): InAppNotificationStore {
        // The InAppNotificationStore produced here is injected into provideReportMessageUseCase.
        return CommunityNotificationHandler(
            messagesRepository,
            threadedMessagesRepository,
            scope,
        )
    }

    @Provides
    fun provideLoginCommunitiesUserUseCase(
        sendBirdAdapter: UIKitFacade,
    ): CommunitiesCleanupTask {
        // Needs only the UIKitFacade; the result becomes the second argument of
        // ConnectionUseCaseImpl.
        return SendBirdLoginService(sendBirdAdapter)
    }

    @Provides
    fun provideReportMessageUseCase(
        scope: DispatcherProvider,
        sendBirdAdapter: UIKitFacade,
        userRepository: SessionRepository,
        communitiesMessagesRepository: MessageStatusRepository,
        lastReadMessageUseCase: InAppNotificationStore,
        reportMessageRepository: MessageReportRepository,
    ): InAppNotificationRecorder {
        // Depends on two bindings from this module, InAppNotificationStore and
        // MessageReportRepository, so removing either provider makes Dagger fail to build this
        // one.
        return CommunityChannelSync(
            scope,
            sendBirdAdapter,
            userRepository,
            communitiesMessagesRepository,
            lastReadMessageUseCase,
            reportMessageRepository,
        )
    }

    /**
     * The name lacks the provide prefix, but Dagger keys bindings by return type, so the name has
     * no effect on injection.
     */
    @Provides
    fun photosUseCase(
        context: Context,
        scope: DispatcherProvider,
        photosRepository: PhotoCacheRepository,
    ): GroupSpaceListProvider {
        return CommunityPhotoLoader(context, scope, photosRepository)
    }

    @Provides
    fun provideCachedGroupSpacesUseCase(
        context: Context,
        sendBirdAdapter: UIKitFacade,
        scope: DispatcherProvider,
        getGroupSpaces: GroupSpaceRepository,
    ): CommunityTask {
        // The threshold is the fixed literal 100,000,000, not taken from CommunitiesConstants, so
        // changing it means editing this line.
        return CachedDataCleaner(
            context = context,
            sendBirdAdapter = sendBirdAdapter,
            scope = scope,
            cachedDataSizeThreshold = 100_000_000L,
            groupSpaceListRepo = getGroupSpaces,
        )
    }

    @Provides
    fun provideCommunitiesSyncUseCase(
        sendBirdAdapter: UIKitFacade,
        communitiesUserRepository: SessionRepository,
        communitiesGroupSpaceRepository: GroupSpaceRepository,
        stateHandler: ChatConnectionManager,
        scope: DispatcherProvider,
    ): EventCallback {
        // ChatConnectionManager is also injected into provideInitializeCommunitiesUseCase; whether
        // both receive the same instance depends on how that type itself is bound.
        return CommunitiesLogoutHandler(sendBirdAdapter, communitiesUserRepository, communitiesGroupSpaceRepository, stateHandler, scope)
    }

    /**
     * Expression-bodied provider; reads the same MutableChannelStatus type that
     * provideReportMessageRepository and provideInitializeCommunitiesUseCase inject.
     */
    @Provides
    fun provideNavUpdater(
        navConfigProvider: NavConfigProvider,
        communitiesConfigRepository: MutableChannelStatus,
    ): NavUpdater = CommunitiesNavUpdateChecker(navConfigProvider, communitiesConfigRepository)
}
