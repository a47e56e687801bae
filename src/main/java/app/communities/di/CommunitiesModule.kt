/*
 * Wires the communities feature into the app-wide Hilt singleton graph. A single UIKitFacadeImpl,
 * qualified as "sendbird", feeds the connection manager, the group channel handler and the user
 * and report repositories. One SendBirdConnectionManager is exposed as both ChatConnectionManager
 * and ChatConnection. The repositories form chains that Dagger resolves by dependency rather than
 * by declaration order: active counter to group space to channel message status, terms to new-tag
 * status, and in-app notifications to report user to chat messages. Six push handlers, one per
 * communities push type, are bound under distinct names so each consumer picks one by qualifier.
 */
package app.communities.di

import app.chat.connection.ChatConnection
import app.chat.connection.ChatConnectionManager
import app.chat.connection.SendBirdConnectionManager
import com.app.swipe.communities.network.service.CommunitiesService
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.aa.swipe.communities.repositories.ActiveCounterRepositoryImpl
import com.aa.swipe.communities.repositories.BlockingItemProvider
import com.aa.swipe.communities.repositories.ChannelMessageRepository
import com.aa.swipe.communities.repositories.ChannelStatusInfo
import com.aa.swipe.communities.repositories.ChatMessageRepository
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.CommunitiesUserRepositoryImpl
import com.aa.swipe.communities.repositories.CommunityGroupSpaceRepository
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.NotificationRepository
import com.aa.swipe.communities.repositories.NotificationRepository2
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.communities.repositories.SessionRepository
import com.aa.swipe.communities.repositories.SpaceCacheRepository
import com.aa.swipe.communities.repositories.SpaceRepository
import com.aa.swipe.communities.repositories.TosDataSource
import com.aa.swipe.communities.repositories.TosRepository
import com.aa.swipe.communities.repositories.TosRepositoryImpl
import com.aa.swipe.communities.repositories.NewTagRepositoryImpl
import com.aa.swipe.communities.repositories.emojis.CachedEmojiRepository
import com.aa.swipe.communities.repositories.emojis.EmojiDataSource
import com.aa.swipe.communities.repositories.emojis.EmojiRepository
import com.aa.swipe.communities.repositories.emojis.EmptyEmojiDataSource
import com.aa.swipe.communities.repositories.emojis.FrequentEmojiStore
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.nav.option.CommunitiesNavOption
import com.aa.swipe.nav.option.NavOption2
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.QueuedPushHandler
import com.aa.swipe.push.StandardPushHandler
import com.aa.swipe.rtn.RtnManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import app.dispatchers.DispatcherProvider
import uikit.UiKitFragmentFactory
import push.notification2.PushPendingIntentFactory
import uikit.facade.UIKitFacade
import uikit.facade.UIKitFacadeImpl
import java.time.Duration

/**
 * Hilt module providing the communities dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
public class CommunitiesModule {

    /**
     * Singleton scope means every consumer that asks for the "sendbird" qualifier shares this one
     * facade. An injection site that requests UIKitFacade without that qualifier does not match
     * this binding.
     */
    @Provides
    @Singleton
    @Named("sendbird")
    public fun provideSendBirdAdapter(): UIKitFacade = UIKitFacadeImpl()

    /**
     * Builds the connection manager on the shared facade. Because this is the singleton instance,
     * the two alias bindings below hand out this same object.
     */
    @Provides
    @Singleton
    public fun provideSendBirdEventHandler(
        @Named("sendbird") sendBirdAdapter: UIKitFacade
    ): SendBirdConnectionManager {
        return SendBirdConnectionManager(
            sendBirdAdapter
        )
    }

    /**
     * Alias binding that returns the singleton SendBirdConnectionManager as ChatConnectionManager.
     * Any state the manager holds is therefore seen identically through either interface.
     */
    @Provides
    @Singleton
    public fun provideSendBirdEventHandlerDelegate(
        sendBirdEventHandler: SendBirdConnectionManager
    ): ChatConnectionManager = sendBirdEventHandler

    /**
     * Same alias pattern for ChatConnection, so ChatConnection and ChatConnectionManager consumers
     * all receive one shared object.
     */
    @Provides
    @Singleton
    public fun provideEventHandlerAdapter(
        sendBirdEventHandler: SendBirdConnectionManager
    ): ChatConnection = sendBirdEventHandler

    /**
     * Unscoped, so Dagger calls this on every injection and each consumer gets its own new
     * factory.
     */
    @Provides
    public fun provideUiKitFragmentFactory(): UiKitFragmentFactory =
        UiKitFragmentFactory()

    /**
     * Bound to the concrete EmptyEmojiDataSource type rather than an interface, so the emoji
     * repository below must request exactly that type, which it does through sendBirdDataSource.
     */
    @Provides
    @Singleton
    public fun provideEmojiSendBirdDataSource(): EmptyEmojiDataSource = EmptyEmojiDataSource()

    /**
     * Wraps the shared facade. This handler singleton is the one the chat message repository
     * receives.
     */
    @Provides
    @Singleton
    public fun provideCommunitiesDomainDelegate(
        @Named("sendbird") sendBirdAdapter: UIKitFacade
    ): CommunitiesGroupChannelHandler {
        return CommunitiesGroupChannelHandler(sendBirdAdapter)
    }

    /**
     * Exposes ActiveCounterRepositoryImpl as SpaceRepository. The group space repository later
     * injects this same singleton.
     */
    @Provides
    @Singleton
    public fun provideCommunitiesRepository(
        service: CommunitiesService,
        scope: DispatcherProvider,
    ): SpaceRepository {
        // The duration handed to the repository is always one second shorter than
        // activeIndicatorDuration; for example, 60 s becomes 59 s. Duration.minus does not reject
        // a constant under one second and simply returns a negative duration.
        val block = CommunitiesConstants.activeIndicatorDuration.minus(Duration.ofSeconds(1))
        return ActiveCounterRepositoryImpl(service, scope, block)
    }

    // repository
    @Provides
    @Singleton
    public fun provideGroupChannelRepository(
        groupChannelHandler: CommunitiesGroupChannelHandler,
        scope: DispatcherProvider,
        sendBirdReportUserRepository: ReportUserRepository,
        settingsManager: SettingsManager,
        userIdProvider: UserIdProvider
    ): ChatMessageRepository2 {
        // These arguments are positional, so they must stay in the constructor's order. The result
        // is bound as ChatMessageRepository2, so consumers must inject ChatMessageRepository2, not
        // ChatMessageRepository.
        return ChatMessageRepository(
            scope,
            sendBirdReportUserRepository,
            groupChannelHandler,
            settingsManager,
            userIdProvider,
        )
    }

    @Provides
    @Singleton
    public fun provideEmojiRepository(
        scope: DispatcherProvider,
        nativeDataSource: EmojiDataSource,
        sendBirdDataSource: EmptyEmojiDataSource,
        frequentlyUsedEmojiDataSource: FrequentEmojiStore,
        defaultEmojis: List<@JvmSuppressWildcards String>
    ): EmojiRepository {
        return CachedEmojiRepository(
            scope = scope,
            nativeDataSource = nativeDataSource,
            sendBirdDataSource = sendBirdDataSource,
            frequentEmojis = frequentlyUsedEmojiDataSource,
            defaultFrequentlyUsedEmojis = defaultEmojis
        )
    }

    /**
     * Bound as SessionRepository. It combines the shared facade, the network service, the
     * dispatcher provider and a BlockingItemProvider.
     */
    @Provides
    @Singleton
    public fun provideAffinityUserRepository(
        @Named("sendbird") sendBirdAdapter: UIKitFacade,
        affinityUserDataSource: BlockingItemProvider,
        service: CommunitiesService,
        scope: DispatcherProvider,
    ): SessionRepository {
        return CommunitiesUserRepositoryImpl(
            service,
            sendBirdAdapter,
            scope,
            affinityUserDataSource
        )
    }

    /**
     * Depends on NotificationRepository, and the chat message repository depends on this one.
     * Building the chat message repository therefore also builds the in-app notification
     * repository with its RtnManager.
     */
    @Provides
    @Singleton
    public fun provideSendBirdReportUserRepository(
        @Named("sendbird") sendBirdAdapter: UIKitFacade,
        scope: DispatcherProvider,
        service: CommunitiesService,
        inAppNotificationsRepo: NotificationRepository,
    ): ReportUserRepository {
        return ReportUserRepository(
            service,
            sendBirdAdapter,
            scope,
            inAppNotificationsRepo
        )
    }

    /**
     * The singleton built here is the terms repository that the new-tag repository receives.
     */
    @Provides
    @Singleton
    public fun provideTosRepository(
        dataSource: TosDataSource,
        scope: DispatcherProvider,
    ): TosRepository {
        return TosRepositoryImpl(dataSource, scope)
    }

    /**
     * The space repository reads the singleton active counter (SpaceRepository) built above, so it shares one
     * active counter with any other consumer.
     */
    @Provides
    @Singleton
    public fun provideGroupSpaceRepository(
        service: CommunitiesService,
        scope: DispatcherProvider,
        communitiesSpaceDataSource: SpaceCacheRepository,
        activeCounterRepository: SpaceRepository,
        settingsManager: SettingsManager,
        userIdProvider: UserIdProvider
    ): GroupSpaceRepository {
        // Named arguments make the order free here. cacheDurationMilli is groupSpacesDuration
        // minus one second, in milliseconds; for example, 5 minutes gives 299000.
        return CommunityGroupSpaceRepository(
            service = service,
            spaceDataSource = communitiesSpaceDataSource,
            activeCounterRepository = activeCounterRepository,
            scope = scope,
            cacheDurationMilli = CommunitiesConstants.groupSpacesDuration.minusSeconds(1).toMillis(),
            settingsManager = settingsManager,
            userIdProvider = userIdProvider
        )
    }

    /**
     * Bound as MessageStatusRepository. Because it needs GroupSpaceRepository, creating it forces
     * the active counter and the group space repository to exist first.
     */
    @Provides
    @Singleton
    public fun provideSpaceUserRepository(
        settingsManager: SettingsManager,
        scope: DispatcherProvider,
        groupSpaceRepo: GroupSpaceRepository,
        userIdProvider: UserIdProvider
    ): MessageStatusRepository {
        return ChannelMessageRepository(
            settingsManager,
            scope,
            groupSpaceRepo,
            userIdProvider
        )
    }

    /**
     * Bound as MutableChannelStatus. It receives the singleton terms repository alongside its own
     * ChannelStatusInfo data source.
     */
    @Provides
    @Singleton
    public fun provideNewTagRepository(
        dataSource: ChannelStatusInfo,
        settingsManager: SettingsManager,
        scope: DispatcherProvider,
        termsRepo: TosRepository
    ): MutableChannelStatus {
        return NewTagRepositoryImpl(
            dataSource,
            settingsManager,
            scope,
            termsRepo
        )
    }

    /**
     * Five of the six handlers here are QueuedPushHandler instances built with the same three
     * positional values after the push type. Each call creates its own PushPendingIntentFactory.
     * All six are typed PushHandler, so an injection site without one of these names matches none
     * of them.
     */
    @Provides
    @Named("direct_replies")
    @Singleton
    public fun providePushDirectReplies(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService
    ): PushHandler {
        return QueuedPushHandler(
            PushType.COMMUNITIES_DIRECT_REPLIES,
            false,
            false,
            null,
            profileService = profileService,
            pushSource = PushPendingIntentFactory(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Same construction as the direct-replies handler, differing only in
     * PushType.COMMUNITIES_REACTIONS.
     */
    @Provides
    @Named("reactions")
    @Singleton
    public fun providePushReactions(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService
    ): PushHandler {
        return QueuedPushHandler(
            PushType.COMMUNITIES_REACTIONS,
            false,
            false,
            null,
            profileService = profileService,
            pushSource = PushPendingIntentFactory(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Same queued construction, differing only in PushType.COMMUNITIES_MENTIONS.
     */
    @Provides
    @Named("mentions")
    @Singleton
    public fun providePushMentions(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService
    ): PushHandler {
        return QueuedPushHandler(
            PushType.COMMUNITIES_MENTIONS,
            false,
            false,
            null,
            profileService = profileService,
            pushSource = PushPendingIntentFactory(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Same queued construction, differing only in PushType.COMMUNITIES_SPACE_ANNOUNCEMENTS.
     */
    @Provides
    @Named("space_announcements")
    @Singleton
    public fun providePushSpaceAnnouncements(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService
    ): PushHandler {
        return QueuedPushHandler(
            PushType.COMMUNITIES_SPACE_ANNOUNCEMENTS,
            false,
            false,
            null,
            profileService = profileService,
            pushSource = PushPendingIntentFactory(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * This is the only handler built as StandardPushHandler. Its PushPendingIntentFactory is
     * passed as deepLinkHandler rather than pushSource.
     */
    @Provides
    @Named("space")
    @Singleton
    public fun providePushSpace(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService
    ): PushHandler {
        return StandardPushHandler(
            PushType.COMMUNITIES_SPACE,
            false,
            false,
            null,
            profileService = profileService,
            deepLinkHandler = PushPendingIntentFactory(),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Same queued construction, differing only in PushType.COMMUNITIES_SURGE.
     */
    @Provides
    @Named("surge")
    @Singleton
    public fun providePushSurge(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService
    ): PushHandler {
        return QueuedPushHandler(
            PushType.COMMUNITIES_SURGE,
            false,
            false,
            null,
            profileService = profileService,
            pushSource = PushPendingIntentFactory(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Passes only the io member of DispatcherProvider, not the whole provider. This singleton is
     * the one the report user repository receives.
     */
    @Provides
    @Singleton
    public fun provideInAppNotificationsRepository(
        scope: DispatcherProvider,
        service: CommunitiesService,
        rtnManager: RtnManager,
    ): NotificationRepository {
        return NotificationRepository2(
            service,
            scope.io,
            rtnManager
        )
    }

    /**
     * CommunitiesNavOption is referenced without being constructed, so it is a Kotlin object and
     * every injection returns that same instance.
     */
    @Provides
    @Singleton
    public fun provideNavOption(): NavOption2 {
        return CommunitiesNavOption
    }
}
