/*
 * Wires the chat client together and routes connection lifecycle events. The constructor builds
 * one shared ChatContext, creates each component around it, stores the managers back into the
 * context, and registers listeners with an EventDispatcher. connect keeps at most one
 * ConnectionStateManager in its field, reusing it for the same user id and replacing it for a
 * different one. Connection results pass through setupLocalCachingAndNotify, which loads local
 * caches on a single-thread executor before invoking the caller's callback. Session commands
 * trigger logout or disconnect cleanup, and app foreground/background and network callbacks update
 * context flags before being forwarded to the current manager.
 */
package app.chat

import android.content.Context
import android.util.Log
import app.chat2.ChatSessionManager
import app.chat.callback.ChannelHandlerBase
import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ErrorCallback
import app.chat.callback.ReconnectHandler
import app.chat.callback.UserCallback
import app.command.Command
import commands.CommandParser
import app.command.session.EmptyCommand
import app.command.session.ErrorCommand
import app.command.session.RevokeCommand
import app.command.session.SessionCommand
import app.command.session.SetSessionCommand
import app.command.session.UpdateSessionCommand
import app.command.session.UserSessionCommand
import app.connection.ConnectionHandler
import app.connection.HttpApiClient
import app.connection2.ConnectionStateManager
import app.connection3.WebSocketClientImpl
import app.data.poll.PollJsonParser
import app.data.poll.PollRepository
import app.database.DbConfig
import app.events.EventDispatcher
import app.events.EventListener
import logging.Logger
import app.message.AutoResender
import app.message.MessageManager
import app.message.MessageSender
import app.platform.ApplicationStateHandler
import app.platform.ApplicationStateListener
import app.platform.BroadcasterImpl
import app.platform.NetworkListener
import app.platform.NetworkReceiver
import app.session.RequestDispatcher
import app.session.RequestDispatcherImpl
import app.session.SessionManager
import app.stats.StatCollector
import app.util.BaseUtils
import app.util.PendingRequests
import cache.data.CacheManager
import cache.data.CacheStorageMode
import cache.data.DatabaseManager
import cache.data.KeyValueStore
import app.chat3.ChannelEventProcessor
import chat.connection.state.ConnectingState
import chat.connection.state.DisconnectedState
import chat.connection.state.ErrorState
import chat.connection.state.LoginCommandState
import chat.connection.state.ReconnectingState
import chat.connection.state.StoppedState
import chat.main.ConnectionState
import chat.main.SendbirdChat
import chat.thread.ThreadedMessagesRepository
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class SendbirdChatMain : ApplicationStateListener, NetworkListener, EventListener {
    private val applicationStateHandler: ApplicationStateHandler
    private val networkReceiver: NetworkReceiver
    private val connectionHandlers: BroadcasterImpl<ConnectionEventHandler>

    private val chatContext: ChatContext
    private val lifecycleObservers: EventDispatcher
    private val broadcaster: SessionManager
    private val cacheHelper: ChatSessionManager
    private val apiHostHolder: HttpApiClient
    private val reconnectScheduler: WebSocketClientImpl
    private val requestSender: ConnectionHandler
    private val requestQueue: RequestDispatcher
    private val executor: ExecutorService
    private val localCachingLoaded: AtomicBoolean
    private val eventLogger: DatabaseManager
    private val channelCacheManager: CacheManager
    private val pollCacheManager: PollRepository
    private val pollManager: PollJsonParser
    private val channelManager: ChannelEventProcessor
    private val messageManager: MessageManager
    /**
     * This is null before the first connect and after handleLogout. A connect with a different
     * user id replaces it.
     */
    private var connectionStateManager: ConnectionStateManager? = null

    constructor(
        appId: String,
        applicationContext: Context,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver,
        useLocalCache: Boolean
    ) {
        this.applicationStateHandler = applicationStateHandler
        this.networkReceiver = networkReceiver
        this.connectionHandlers = BroadcasterImpl(true)
        // The context is built first because every component constructed below takes it as an
        // argument.
        this.chatContext =
            ChatContext(
                appId, useLocalCache, applicationContext, connectionHandlers, applicationStateHandler.isActive()
            )
        this.lifecycleObservers = EventDispatcher()
        this.cacheHelper = ChatSessionManager(chatContext)
        this.broadcaster = SessionManager(chatContext)
        this.reconnectScheduler = WebSocketClientImpl(chatContext, broadcaster)
        this.apiHostHolder = HttpApiClient(chatContext, BaseUtils.createApiHost(appId))
        this.requestSender = ConnectionHandler(
                chatContext,
                apiHostHolder,
                reconnectScheduler,
                lifecycleObservers,
                CommandParser(chatContext, lifecycleObservers)
            )
        this.requestQueue = RequestDispatcherImpl(chatContext, requestSender, broadcaster)
        // A single thread runs cache loading and channel-cache deletion one task at a time, in
        // submission order.
        this.executor = Executors.newSingleThreadExecutor()
        // Records whether the channel, message and pending-message caches have been loaded from
        // the database. Clearing the memory cache resets it, so the next caching start reloads
        // everything.
        this.localCachingLoaded = AtomicBoolean(false)
        this.eventLogger = DatabaseManager()
        this.broadcaster.setRequestQueue(requestQueue)
        // These registrations make onForeground/onBackground and the network callbacks reach this
        // class; destroy removes them.
        this.applicationStateHandler.addListener(this)
        this.networkReceiver.addListener(this)

        // Init managers in ChatContext
        this.chatContext.requestQueue = requestQueue
        // Each manager is assigned into the context's lateinit field right after creation, so the
        // context's references point to the same instances this class holds.
        this.channelCacheManager = CacheManager.create(this.chatContext, this.requestQueue, eventLogger)
        this.chatContext.channelCacheManager = channelCacheManager
        this.pollCacheManager = PollRepository.create(chatContext, requestQueue, eventLogger)
        this.chatContext.pollCacheManager = pollCacheManager

        this.pollManager = PollJsonParser(chatContext, requestQueue, pollCacheManager)
        // Stores the parser into the pollManager field of the context that the parser itself
        // holds.
        this.pollManager.context.pollManager = pollManager

        this.channelManager = ChannelEventProcessor(
                chatContext,
                requestQueue,
                channelCacheManager,
                pollManager,
                pollCacheManager
            )
        this.chatContext.channelManager = channelManager
        // The messageManager used for pending messages and auto-resend is this sender, which
        // resends through an AutoResender built over the channel cache.
        this.messageManager = MessageSender(chatContext, AutoResender(channelCacheManager))
        this.chatContext.messageManager = messageManager

        val stat = StatCollector(applicationContext, requestQueue)
        chatContext.statCollector = stat

        // Register event listeners in order
        lifecycleObservers.register(requestQueue)
        lifecycleObservers.register(broadcaster)
        lifecycleObservers.register(channelManager)
        lifecycleObservers.register(cacheHelper)
        lifecycleObservers.register(stat)
        // Registering this class lets onCommand receive commands. destroy unregisters only this
        // listener, not the components registered above.
        lifecycleObservers.register(this)
    }

    /**
     * Takes the first matching branch. A revoke triggers a full logout that clears memory and DB
     * caches. An error command stops auto-resend but keeps the caches. A user session starts
     * caching as if the connect succeeded and flushes pending requests. An update only flushes
     * pending requests. Set, empty and any other session commands do nothing here.
     */
    private fun handleCommand(command: SessionCommand) {
        when {
            command is RevokeCommand -> {
                handleLogout()
            }
            command is ErrorCommand -> {
                handleDisconnect()
            }
            command is UserSessionCommand -> {
                this.startLocalCachingJobs(null)
                ThreadedMessagesRepository.Companion.onUserConnected()
                PendingRequests.flush()
            }
            command is UpdateSessionCommand -> {
                PendingRequests.flush()
            }
            command is SetSessionCommand -> {
            }
            command is EmptyCommand -> {
            }
        }
    }

    /**
     * Builds a manager for the given user, gives the request queue its reconnect callback,
     * attaches it to the session manager and registers it for commands. It does not store the
     * result; callers assign it to the connectionStateManager field.
     */
    fun createConnectionStateManager(userId: String): ConnectionStateManager {
        val connectionStateManager =
            ConnectionStateManager(
                chatContext,
                userId,
                lifecycleObservers,
                reconnectScheduler,
                cacheHelper,
                connectionHandlers
            )
        requestQueue.setReconnectCallback(connectionStateManager::reconnectIfDisconnected)
        broadcaster.setConnectionStateManager(connectionStateManager)
        lifecycleObservers.register(connectionStateManager)
        return connectionStateManager
    }

    /**
     * Stops the current manager, detaches this class from the dispatcher, app state and network
     * sources, and shuts down the executor. After shutdown, setupLocalCachingAndNotify falls back
     * to calling the handler directly.
     */
    fun destroy() {
        Logger.debug("SendbirdChatMain destroy called")
        connectionStateManager?.destroy()

        lifecycleObservers.unregister(this)
        applicationStateHandler.removeListener(this)
        networkReceiver.removeListener(this)
        executor.shutdown()
    }

    /**
     * With no manager, the handler is told it is disconnected immediately; otherwise the manager's
     * applyCommandSync receives the handler.
     */
    fun disconnect(handler: ReconnectHandler?) {
        val connectionStateManager = connectionStateManager
        Logger.debug("Disconnect - connectionStateManager exists:" + (connectionStateManager != null))
        if (connectionStateManager != null) {
            connectionStateManager.applyCommandSync(handler)
        } else {
            handler?.onDisconnected()
        }
    }

    fun getChannelManager(): ChannelEventProcessor {
        return channelManager
    }

    /**
     * With no manager, the state is null, which maps to CLOSED, as do the error, disconnected and
     * stopped states.
     */
    fun getConnectionState(): ConnectionState {
        val state = connectionStateManager?.getStateRef()?.get()
        return when(state) {
            is LoginCommandState -> ConnectionState.OPEN
            is ReconnectingState, is ConnectingState -> ConnectionState.CONNECTING
            null, is ErrorState, is DisconnectedState, is StoppedState -> ConnectionState.CLOSED
        }
    }

    fun getChatContext(): ChatContext {
        return chatContext
    }

    fun getCacheHelper(): ChatSessionManager {
        return this.cacheHelper
    }

    fun getEventLogger(): DatabaseManager {
        return eventLogger
    }

    fun getPollManager(): PollJsonParser {
        return pollManager
    }

    fun getRequestQueue(): RequestDispatcher {
        return this.requestQueue
    }

    fun getBroadcaster(): SessionManager {
        return broadcaster
    }

    /**
     * CacheStorageMode.NONE matches neither clearing branch in stopLocalCachingJobs, so only
     * auto-resend stops, and the memory cache, DB cache and loaded flag are kept.
     */
    fun handleDisconnect() {
        Logger.debug("handleDisconnect : " + connectionStateManager?.getUserId())
        stopLocalCachingJobs(CacheStorageMode.NONE)
    }

    /**
     * The user and manager teardown runs only when a manager exists. Clearing both memory and DB
     * caches runs in every case, including the pending task that stopLocalCachingJobs runs after
     * the DB clear.
     */
    fun handleLogout() {
        Logger.debug("handleLogout()")

        val manager = connectionStateManager
        if (manager != null) {
            lifecycleObservers.unregister(manager)
            chatContext.lastUserId = ""
            chatContext.currentUser = null

            ThreadedMessagesRepository.Companion.clearAll()
            broadcaster.setConnectionStateManager(null)

            connectionStateManager?.destroy()
            connectionStateManager = null
        }

        stopLocalCachingJobs(CacheStorageMode.DB_AND_MEMORY)
    }

    // cache operations, and helper method to add handlers.
    fun addCacheListener(context: Context, handler: DbConfig) {
        // Passes the context and DbConfig to the channel cache manager's database initialisation.
        channelCacheManager.initDatabase(context, handler)
    }

    fun findChannelHandler(identifier: String): ChannelHandlerBase? {
        return channelManager.findChannelHandler(false, identifier)
    }

    fun getConnectionHandler(identifier: String): ConnectionEventHandler? {
        return connectionHandlers.getHandler(identifier)
    }

    /**
     * When local caching is disabled, the handler runs at once on the caller's thread. When it is
     * enabled, caching jobs and then the handler run on the executor thread, so the handler sees
     * loaded caches. If submit throws, for example after destroy has shut the executor, the error
     * is logged and the handler runs directly without caching.
     */
    fun setupLocalCachingAndNotify(
        user: User?,
        connectException: SendbirdException?,
        handler: UserCallback?
    ) {
        Logger.debug(
            ">> setupLocalCachingDataAndNotify(). useLocalCaching: %s, e: %s",
            chatContext.isLocalCacheEnabled,
            Log.getStackTraceString(connectException)
        )

        if (!chatContext.isLocalCacheEnabled) {
            handler?.onResult(user, connectException)
            return
        }

        try {
            executor.submit {
                startLocalCachingJobs(connectException)
                handler?.onResult(user, connectException)
            }
        } catch (e: Exception) {
            Logger.logThrowable(e)
            handler?.onResult(user, connectException)
        }
    }

    /**
     * Does nothing unless local caching is enabled and a current user is set. The database load
     * happens once until the loaded flag is reset. Sync and auto-resend start only when
     * connectException is null; after a failed connect, caches are loaded but not synced.
     */
    fun startLocalCachingJobs(connectException: SendbirdException?) {
        Logger.debug("startLocalCachingJobs(), exception: %s", Log.getStackTraceString(connectException))
        if (!chatContext.isLocalCacheEnabled) {
            return
        }

        if (chatContext.isUserAbsent) {
            return
        }

        // Load local caching data that is not cached yet
        if (!localCachingLoaded.get()) {
            Logger.debug("loading from db")
            channelCacheManager.loadChannelCache()
            channelCacheManager.loadMessageCache()
            messageManager.loadPendingMessages()
            // The flag is set only after all three loads finish, so if one throws, the flag stays
            // false and the next call retries the load.
            localCachingLoaded.set(true)
        }

        if (connectException == null) {   // succeeded
            channelCacheManager.startSync()
            messageManager.startAutoResend()
        }
    }

    /**
     * Auto-resend always stops. MEMORY_ONLY clears the in-memory channel and poll caches and
     * resets the loaded flag. DB_ONLY cancels sync, drops pending messages, clears the DB and
     * key-value stores and runs the pending task, while leaving the loaded flag set. DB_AND_MEMORY
     * does both, and NONE does neither.
     */
    fun stopLocalCachingJobs(clearCache: CacheStorageMode) {
        Logger.debug("stopLocalCachingJobs() clearCache=$clearCache")
        messageManager.stopAutoResend()
        if (clearCache === CacheStorageMode.MEMORY_ONLY || clearCache === CacheStorageMode.DB_AND_MEMORY) {
            channelCacheManager.clearMemoryCache()
            pollCacheManager.clearMemoryCache()
            localCachingLoaded.set(false)
        }
        if (clearCache === CacheStorageMode.DB_ONLY || clearCache === CacheStorageMode.DB_AND_MEMORY) {
            channelCacheManager.cancelSyncJobs()
            Logger.debug("clearing db caches.")
            messageManager.clearPendingMessages()
            channelCacheManager.clearDbCache()
            pollCacheManager.clearDbCache()
            KeyValueStore.clear()
            SendbirdChat.getPendingTask()?.run()
        }
    }

    override fun onForeground() {
        // The context flag is updated even when no manager exists; the same holds for the other
        // three callbacks below.
        chatContext.active = true
        connectionStateManager?.onEnterForeground()
    }

    override fun onNetworkDisconnected() {
        chatContext.networkAvailable = false
        connectionStateManager?.onNetworkDisconnected()
    }

    override fun onNetworkConnected() {
        chatContext.networkAvailable = true
        connectionStateManager?.onNetworkConnected()
    }

    override fun onBackground() {
        chatContext.active = false
        connectionStateManager?.onEnterBackground()
    }

    /**
     * The completion handler is called after handling for every command, including ones that are
     * not session commands.
     */
    override fun onCommand(command: Command, completionHandler: () -> Unit) {
        if (command is SessionCommand) {
            this.handleCommand(command)
        }
        completionHandler()
    }

    fun registerChannelHandler(identifier: String, handler: ChannelHandlerBase) {
        channelManager.addChannelHandler(identifier, handler)
    }

    fun addConnectionHandler(
        identifier: String,
        handler: ConnectionEventHandler,
        isInternal: Boolean = false
    ) {
        // isInternal defaults to false.
        connectionHandlers.subscribe(identifier, handler, isInternal)
    }

    /**
     * Runs on the executor. The handler receives null on success or the failure wrapped in a
     * SendbirdException.
     */
    fun deleteChannelCacheAsync(channelUrl: String, handler: ErrorCallback?) {
        executor.submit {
            var err: SendbirdException? = null
            try {
                channelCacheManager.deleteChannel(channelUrl)
            } catch (e: Exception) {
                err = SendbirdException(e)
            }
            handler?.onResult(err)
        }
    }

    /**
     * Synchronized so concurrent connect calls on this instance take turns when checking and
     * replacing the manager field. The API host is set before branching in every case and is
     * derived from the app id when null.
     */
    @Synchronized
    fun connect(userId: String, authToken: String?, apiHost: String?, wsHost: String?,
                handler: UserCallback?) {
        val apiHost = if (apiHost != null) apiHost else BaseUtils.createApiHost(chatContext.getAppId())
        apiHostHolder.setApiHost(apiHost)

        val connectionStateManagerRef = connectionStateManager
        Logger.debug("SendbirdChatMain connect with $userId")
        if (connectionStateManagerRef == null) {
            Logger.debug("No connected user")
            val connectionStateManager = createConnectionStateManager(userId)
            this.connectionStateManager = connectionStateManager

            // Proceed with connect
            connectionStateManager?.connect(authToken, wsHost
            ) { user, connectException -> setupLocalCachingAndNotify(user, connectException, handler) }
        } else if (connectionStateManagerRef.getUserId() == userId) {
            Logger.debug("Connect with same user $userId")
            connectionStateManagerRef.connect(authToken, wsHost) { user, apiError ->
                setupLocalCachingAndNotify(user, apiError, handler)
            }
        } else {
            Logger.debug(
                "Connect with different user " + connectionStateManagerRef.getUserId() + ", " + userId)
            // For a different user, the new user's connect is deferred into the ReconnectHandler
            // passed to applyCommandSync, the same call disconnect uses with its handler.
            connectionStateManagerRef.applyCommandSync(ReconnectHandler
            {
                connectWithNewUser(
                    connectionStateManagerRef,
                    userId,
                    authToken,
                    wsHost,
                    handler
                )
            })
        }
    }

    /**
     * Destroys the old manager before creating and storing a manager for the new user, then
     * connects it with the same result routing as a first connect.
     */
    private fun connectWithNewUser(connectionStateManager: ConnectionStateManager,
                                   userId: String, authToken: String?, wsHost: String?,
                                   handler: UserCallback?) {
        connectionStateManager.destroy()

        val newConnectionStateManager = createConnectionStateManager(userId)
        this.connectionStateManager = newConnectionStateManager

        newConnectionStateManager?.connect(authToken, wsHost
        ) { user, connectException -> setupLocalCachingAndNotify(user, connectException, handler) }
    }
}
