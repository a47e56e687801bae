/*
 * Builds the PushHandler for each push type by wiring the shared notification client, counts
 * provider, profile service and, for most types, a broadcast handler into one of three handler
 * classes. Deep-link types get a StandardPushHandler with a DeepLinkPushHandler over the screen
 * map, and tip and rate-card types get one with a dedicated source. Like and match types get a
 * QueuedPushHandler fed by a push source. The factory holds no state, so every call returns a new
 * handler with new source objects. Call createBroadcastHandler first, since its result is an
 * argument to most other builders.
 */
package app.push.config

import android.content.Context
import com.squareup.moshi.Moshi
import com.aa.swipe.R
import com.aa.swipe.analytics.util.LocalizedStrings
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.interactions.service.AffinityInteractionsService
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.BroadcastHandler
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.QueuedPushHandler
import com.aa.swipe.push.StandardPushHandler
import com.aa.swipe.push.message.MessagePushHandler
import app.dispatchers.DispatcherProvider
import push.broadcast.PushBroadcaster
import push.notification.DeepLinkPushHandler
import push.notification.EliteLikeSource
import push.notification.MutualMatchSource
import push.notification.RateCardSource
import push.notification.RealTimeSuperLikeSource
import push.notification.RetentionSource
import push.notification.TipsSource

class PushFactory {

    /**
     * Builds the handler for community home pushes; it needs no login, leaves the user token off
     * and resolves its target through the screenTypes map.
     */
    fun createCommunitiesHome(
        screenTypes: Map<String, NavOption>,
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        // A new DeepLinkPushHandler is created on each call, so two handlers built here never
        // share one, even when given the same screenTypes map.
        return StandardPushHandler(
            handlerType = PushType.COMMUNITIES_HOME,
            requiresLogin = false,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = DeepLinkPushHandler(screenTypes),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Uses the same wiring as createCommunitiesHome; createProfile, createSwiper and createSwly
     * share it too and differ only in PushType.
     */
    fun createConnections(
        screenTypes: Map<String, NavOption>,
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.CONNECTIONS,
            requiresLogin = false,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = DeepLinkPushHandler(screenTypes),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Elite-like pushes take no broadcast handler: broadcastHandler is passed as null and
     * broadcastEventually as false, so callers need not build a BroadcastHandler before calling
     * this.
     */
    fun createEliteLike(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
    ): PushHandler {
        // EliteLikeSource supplies the queued content, and login is not required.
        return QueuedPushHandler(
            handlerType = PushType.ELITE_LIKE,
            requiresLogin = false,
            broadcastEventually = false,
            broadcastHandler = null,
            profileService = profileService,
            pushSource = EliteLikeSource(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * External URL pushes require a logged-in user and use a plain TipsSource with no text lambda,
     * the same handler shape as createSafetyTipsRemote.
     */
    fun createExternalUrl(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.EXTERNAL_URL,
            requiresLogin = true,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = TipsSource(),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Local safety tips differ from the remote variant only in PushType and in giving TipsSource a
     * lambda that builds the text from a Context.
     */
    fun createSafetyTipsLocal(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        // The lambda defers resolveSafetyTipsText until TipsSource calls it with a Context, so
        // building this handler needs no Context.
        return StandardPushHandler(
            handlerType = PushType.SAFETY_TIPS_LOCAL,
            requiresLogin = true,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = TipsSource { context -> resolveSafetyTipsText(context) },
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Message pushes use MessagePushHandler, the only builder here that needs the interactions
     * service and a DispatcherProvider; this factory passes it no PushType, screen map or login
     * flag.
     */
    fun createMessage(
        notifyClient: NotificationClient,
        service: AffinityInteractionsService,
        scopeManager: DispatcherProvider,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return MessagePushHandler(
            notifyClient = notifyClient,
            interactionsService = service,
            scopeManager = scopeManager,
            countsProvider = countsProvider,
            broadcastHandler = broadcastHandler,
            profileService = profileService
        )
    }

    /**
     * Mutual-match pushes need login and are the only queued type built with broadcastEventually
     * true, pairing MutualMatchSource with the given broadcast handler.
     */
    fun createMutualMatchConnection(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return QueuedPushHandler(
            handlerType = PushType.MUTUAL_MATCH_CONNECTION,
            requiresLogin = true,
            broadcastEventually = true,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            pushSource = MutualMatchSource(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Profile pushes use the same deep-link wiring as createCommunitiesHome, with no login
     * required and the user token off.
     */
    fun createProfile(
        screenTypes: Map<String, NavOption>,
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.PROFILE,
            requiresLogin = false,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = DeepLinkPushHandler(screenTypes),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Rate-card pushes route through a RateCardSource instead of the screen map, so this builder
     * takes no screenTypes.
     */
    fun createRateCard(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.RATE_CARD,
            requiresLogin = false,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = RateCardSource(),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Retention pushes receive a broadcast handler yet keep broadcastEventually false, unlike
     * createMutualMatchConnection; login is not required.
     */
    fun createRetention(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return QueuedPushHandler(
            handlerType = PushType.RETENTION,
            requiresLogin = false,
            broadcastEventually = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            pushSource = RetentionSource(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Wraps the given Moshi instance in a PushBroadcaster; the result is the BroadcastHandler that
     * the other builders take, and one instance can be passed to all of them.
     */
    fun createBroadcastHandler(moshi: Moshi): BroadcastHandler {
        return PushBroadcaster(moshi)
    }

    /**
     * Remote safety tips use a TipsSource without a text lambda and require login, matching
     * createExternalUrl apart from the PushType.
     */
    fun createSafetyTipsRemote(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.SAFETY_TIPS_REMOTE,
            requiresLogin = true,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = TipsSource(),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Real-time super likes, like elite likes, are queued with a null broadcast handler and no
     * login requirement, fed by RealTimeSuperLikeSource.
     */
    fun createRealTimeSuperLike(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
    ): PushHandler {
        return QueuedPushHandler(
            handlerType = PushType.REAL_TIME_SUPER_LIKE,
            requiresLogin = false,
            broadcastEventually = false,
            broadcastHandler = null,
            profileService = profileService,
            pushSource = RealTimeSuperLikeSource(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Reuses MutualMatchSource from createMutualMatchConnection but sets broadcastEventually to
     * false, so the two match types differ in that flag and in their PushType.
     */
    fun createMutualMatchSuperLikeConnection(
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return QueuedPushHandler(
            handlerType = PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION,
            requiresLogin = true,
            broadcastEventually = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            pushSource = MutualMatchSource(),
            countsProvider = countsProvider,
            notifyClient = notifyClient
        )
    }

    /**
     * Swiper pushes use the shared deep-link wiring: no login, no user token, and targets looked
     * up in screenTypes.
     */
    fun createSwiper(
        screenTypes: Map<String, NavOption>,
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.SWIPER,
            requiresLogin = false,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = DeepLinkPushHandler(screenTypes),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    /**
     * Swly pushes use the same deep-link wiring as createSwiper and differ only in PushType.
     */
    fun createSwly(
        screenTypes: Map<String, NavOption>,
        notifyClient: NotificationClient,
        countsProvider: CountsProvider,
        profileService: ProfileService,
        broadcastHandler: BroadcastHandler,
    ): PushHandler {
        return StandardPushHandler(
            handlerType = PushType.SWLY,
            requiresLogin = false,
            useUserToken = false,
            broadcastHandler = broadcastHandler,
            profileService = profileService,
            deepLinkHandler = DeepLinkPushHandler(screenTypes),
            notifyClient = notifyClient,
            countsProvider = countsProvider
        )
    }

    companion object {
        private const val RTN_BROADCAST_HANDLER = "RtnBroadcastHandler"

        /**
         * Looks up safety_tips_notification_text through LocalizedStrings for the given Context;
         * it sits in the companion so the TipsSource lambda in createSafetyTipsLocal can call it
         * with whatever Context it receives.
         */
        fun resolveSafetyTipsText(context: Context): String {
            val text = LocalizedStrings.getLocalizedString(context, R.string.safety_tips_notification_text)

            return text
        }
    }
}
