package chat.main

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.util.Log
import api.DefaultOptions
import app.chat.SendbirdChatMain
import app.chat.UserAgentKey
import app.chat.callback.ChannelHandlerBase
import app.chat.callback.ChannelListCallback
import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ConnectionStatusHandler
import app.chat.callback.EmojiContainerCallback
import app.chat.callback.ErrorCallback
import app.chat.callback.ReconnectHandler
import app.chat.callback.SessionHandler
import app.chat.callback.UserCallback
import cache.data.CacheDatabaseUtil
import cache.data.CacheStorageMode
import cache.data.KeyValueStore
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import common.ApiResult
import common.Dispatcher
import common.Either
import database.DbConfig
import emoji.EmojiContainer
import logging.Logger
import message.MessageListQuery
import monitor.ApplicationStateHandler
import monitor.NetworkReceiver
import query.BannedUserQuery
import query.ChannelListQuery
import query.NotificationQuery
import query.PollListQuery
import query.UserListQuery
import query.UserMessageQuery
import app.message.params.ApplicationUserListQueryParams
import app.message.params.BannedUserListQueryParams
import query.params.BannedUserQueryParams
import app.message.params.BlockedUserListQueryParams
import app.message.params.GroupChannelChangeLogsParams
import app.message.params.GroupChannelCollectionCreateParams
import query.params.InitParams
import app.message.params.MessageCollectionCreateParams
import query.params.MessageListParams
import query.params.NotificationQueryParams
import query.params.PollListQueryParams
import app.message.params.UserUpdateParams
import java.security.Security
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.conscrypt.Conscrypt

/**
 * An entry point for accessing all features of the Sendbird chat.
 *
 * [init] must be executed before any other methods can be used.
 *
 * Once initialized, this class allows connecting to a chat
 * by [connect] method.
 */
object SendbirdChat {
    /**
     * False from the moment initInternal rebuilds state until the database step (or the
     * non-caching branch) finishes. isInitializedAndReady() needs this flag and a non-null
     * mainInstance.
     */
    private var initialized = false

    /**
     * Single worker thread that runs instance creation, database opening and cache clearing one at
     * a time. openDatabaseAndInit holds this thread in latch.await() until the database reports
     * completion, so any task queued after it waits until caching init has finished.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val applicationStateHandler = ApplicationStateHandler()

    private var networkReceiver: NetworkReceiver? = null
    private var mainInstance: SendbirdChatMain? = null

    var pendingTask: Runnable? = null
        private set

    /**
     * Returns current SDK version
     */
    @JvmStatic
    val sdkVersion: String
        get() = "4.0.5"

    /**
     * Returns current [ConnectionState] of this client.
     *
     * @return The current connection state, or [ConnectionState.CLOSED] if not initialized.
     */
    @JvmStatic
    val connectionState: ConnectionState
        get() =
            if (!isInitializedAndReady()) {
                // Checks readiness instead of going through main, so reading the state before init
                // returns CLOSED rather than throwing.
                ConnectionState.CLOSED
            } else {
                main.connectionState
            }

    /**
     * Returns the current user of the chat context.
     *
     * @return If connected, return the current user instance; otherwise null.
     */
    @JvmStatic
    val currentUser: User?
        get() = main.chatContext.currentUser

    /**
     * Returns the session of the current chat context.
     *
     * @return The session if available; otherwise null.
     */
    @JvmStatic
    val currentSession: Session?
        get() = main.chatContext.sessionDelegate

    /**
     * Forwards a change log result to [handler].
     */
    private fun notifyMessageList(
        handler: ChannelListCallback?,
        messages: List<Sendable>?,
        rawChannels: List<RawChannel>?,
        hasNext: Boolean,
        nextBeforeToken: String?,
        error: SendbirdException?,
    ) {
        Dispatcher.dispatch(handler) { cb ->
            cb.onResult(messages, rawChannels, hasNext, nextBeforeToken, error)
        }
    }

    /**
     * Creates a collection from a copy of the given parameters.
     *
     * @param params The parameters of the collection.
     * @return The created collection.
     */
    @JvmStatic
    fun queryChannels(params: MessageCollectionCreateParams) =
        main.channelManager.createMessageCollection(params.copy())

    /**
     * Creates a [MessageListQuery] using the specified parameters.
     *
     * @param params The parameters of the query.
     * @return The created query instance.
     */
    @JvmStatic fun createMemberQuery(params: MessageListParams) = MessageListQuery(
        main.chatContext,
        params.copy()
    )


    /**
     * Creates a query for fetching polls based on the provided [PollListQueryParams].
     *
     * @param params The [PollListQueryParams] specifying criteria for querying polls.
     * @return A [PollListQuery] instance tailored to the specified criteria.
     */
    @JvmStatic
    fun createPollQuery(params: PollListQueryParams): PollListQuery {
        return PollListQuery(
            main.chatContext,
            params.copy()
        )
    }

    /**
     * Creates a query for fetching notifications based on the provided [NotificationQueryParams].
     *
     * @param params The [NotificationQueryParams] specifying criteria for querying notifications.
     * @return A [NotificationQuery] instance tailored to the specified criteria.
     */
    @JvmStatic
    fun createNotificationQuery(params: NotificationQueryParams): NotificationQuery {
        return NotificationQuery(
            main.chatContext,
            params.copy()
        )
    }

    /**
     * Creates a query for checking banned users based on the provided [BannedUserQueryParams].
     *
     * @param params The [BannedUserQueryParams] specifying criteria for the banned user query.
     * @return A [BannedUserQuery] instance tailored to the specified criteria.
     */
    @JvmStatic
    fun createBannedUserQuery(params: BannedUserQueryParams) =
        BannedUserQuery(main.chatContext, params.copy())

    /**
     * Disconnects the main instance and notifies [handler] when that is done.
     *
     * @param handler The handler for getting the result
     */
    @JvmStatic
    fun runWhenReady(handler: ReconnectHandler?) {
        // This only disconnects. The handler's onDisconnected is dispatched once the
        // disconnect callback runs.
        main.disconnect {
            Dispatcher.dispatch(handler) { it.onDisconnected() }
        }
    }


    /**
     * Requests the emoji container from the server and passes it to [handler].
     *
     * @param handler The handler for getting the result
     */
    @JvmStatic fun loadCurrentUser(
        handler: EmojiContainerCallback?,
    ) {
        val request = DefaultOptions()
        // The success value must be an l_2; any other type makes the cast throw ClassCastException
        // before the handler is called.
        main.requestQueue.send(request) { response ->
            when (response) {
                is ApiResult.Success -> {
                    Dispatcher.dispatch(handler) {
                        it.onResult(
                            EmojiContainer(response.value as JsonObject),
                            null,
                        )
                    }
                }
                is ApiResult.Failure -> {
                    Dispatcher.dispatch(handler) {
                        it.onResult(
                            null,
                            response.exception,
                        )
                    }
                }
            }
        }
    }


    /**
     * Checks whether the application is in foreground state.
     *
     * @return Whether the application is in foreground state.
     */
    @JvmStatic
    val isForeground: Boolean
        get() = applicationStateHandler.isForeground()

    /**
     * Get the currently allocated database size
     *
     * @return total database allocated size
     */
    @JvmStatic
    fun getDatabaseSize(context: Context) = CacheDatabaseUtil.getDatabaseSize(context)

    /**
     * Sets the foreground state.
     *
     * @param value Whether the application is in foreground state.
     */
    @JvmStatic
    fun setForegroundState(value: Boolean) {
        applicationStateHandler.setForeground(value)
        if (value) {
            main.chatContext.active = applicationStateHandler.isActive()
        } else {
            main.chatContext.active = false
        }
    }

    /**
     * Sets the sessionHandler for currently active sendbird application.
     */
    @JvmStatic
    fun setSessionHandler(sessionHandler: SessionHandler?) {
        main.chatContext.sessionHandler = sessionHandler
    }

    /**
     * Returns SendbirdChat main instance.
     * Throws if [init] has not created it yet; logs an error if initialization has not finished and [logEnabled] is set.
     * @return The SendbirdChatMain instance.
     */
    internal fun getMainInstanceLogging(logEnabled: Boolean = true): SendbirdChatMain {
        // A missing instance is fatal: this logs and throws RuntimeException. An instance that
        // exists but has not finished init is still returned, with an error logged only when
        // logEnabled is set.
        val mainInstance = mainInstance ?: run {
            Logger.error("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
            throw RuntimeException("SendbirdChat instance hasn't been initialized.")
        }
        if (initialized || !logEnabled) return mainInstance
        Logger.error("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
        return mainInstance
    }


    /**
     * Initializes the SDK with the given [initParams] and reports the result to [handler].
     *
     * @param initParams The initialization parameters
     * @param handler The handler with the initialization result
     */
    @JvmStatic
    @Synchronized
    fun init(initParams: InitParams, handler: ConnectionStatusHandler) {
        // init works on a copy, so later edits to the caller's initParams have no effect. Moving
        // to foreground happens only when initInternal accepted the params. @Synchronized makes
        // concurrent init calls run one after another.
        if (initInternal(initParams.copy(), handler)) {
            if (initParams.isForeground) {
                applicationStateHandler.moveToForeground()
            }
        }
    }

    /**
     * Clear cached data, Please note that this function must only be called before [init] is processed.
     */
    @JvmStatic
    fun clearCachedData(context: Context, handler: ErrorCallback?) {
        // Rejected only when the SDK is ready with local caching on. Before init, while init is
        // pending, or with caching off, clearing proceeds.
        if (isInitializedAndReady() && main.chatContext.isLocalCacheEnabled) {
            val message = "clearCachedData() should be called before initializing the SDK."
            Logger.warn(message)
            Dispatcher.dispatch(handler) {
                it.onResult(
                    SendbirdException(
                        message,
                        800700,
                    ),
                )
            }
            return
        }
        // Runs on the executor, so it waits behind any pending database init.
        executor.submit {
            try {
                // With no instance yet, only the database files are cleared.
                mainInstance?.apply {
                    stopLocalCachingJobs(CacheStorageMode.DB_ONLY)
                    eventLogger.close()
                }

                // Left carries the Boolean from clearDatabase; Right wraps a thrown error. The
                // handler always gets exactly one callback.
                Either.Left(CacheDatabaseUtil.clearDatabase(context))
            } catch (throwable: Throwable) {
                Logger.debug(
                    "Exception in deleting database. %s",
                    Log.getStackTraceString(throwable),
                )
                mainInstance?.let { mainInstance ->
                    mainInstance.eventLogger?.close()
                }
                Either.Right(SendbirdException(throwable))
            }.let { self ->
                when (self) {
                    is Either.Left -> {
                        // true maps to null, meaning success. false becomes a "Failed to clear
                        // cached data." error with code 800700.
                        if (self.value == true) {
                            null
                        } else {
                            SendbirdException(
                                "Failed to clear cached data.",
                                800700,
                            )
                        }
                    }
                    is Either.Right -> {
                        self.value
                    }
                }
            }.let { exception ->
                Dispatcher.dispatch(handler) {
                    it.onResult(exception)
                }
            }
        }
    }


    @JvmStatic
    fun fetchUserMetadata(params: UserUpdateParams, handler: ErrorCallback?) {
        main.cacheHelper.updateUserInfo(params.copy()) { error ->
            notifyError(handler, error)
        }
    }

    @JvmStatic
    fun setProductVersion(key: String, version: String) {
        // An empty key or version is ignored silently, with no error reported.
        if (key.isEmpty() || version.isEmpty()) {
            return
        }
        UserAgentKey.from(key).also {
            // Keys that UserAgentKey.from maps to None are dropped. A repeated key overwrites the
            // earlier version.
            if (it != UserAgentKey.None) {
                main.chatContext.userAgentParts[it] = version
            }
        }
    }

    private fun <T> notifyError(
        handler: T?,
        error: SendbirdException?
    ) where T : ErrorCallback {
        Dispatcher.dispatch(handler) { cb ->
            cb.onResult(error)
        }
    }

    /**
     * Deletes a specified channel from the local cache.
     *
     * @param channelUrl The URL of the channel to be deleted
     * @param handler A [ErrorCallback] to be invoked on completion
     */
    @JvmStatic
    fun removeChannel(channelUrl: String, handler: ErrorCallback?) {
        main.deleteChannelCacheAsync(channelUrl) { error ->
            notifyCallbackError(handler, error)
        }
    }

    private fun <T> notifyCallbackError(
        handler: T?,
        error: SendbirdException?
    ) where T : ErrorCallback {
        Dispatcher.dispatch(handler) { cb ->
            cb.onResult(error)
        }
    }

    /**
     * Connects to the Sendbird server with the given user ID and auth token,
     * using the default hosts.
     *
     * @param userId A [String] of a user-id to be connected.
     * @param authToken The auth token of the user.
     * @param handler The handler for getting the result
     * @see User
     */
    @JvmStatic
    @JvmOverloads
    fun connectUser(userId: String, authToken: String? = null, handler: UserCallback?) {
        connect(userId, authToken, null, null, handler)
    }

    /**
     * Builds up a connection to the Sendbird server, using the specified user ID, auth token, apiHost & wsHost.
     *
     * @param userId A [String] of a user-id to be connected
     * @param authToken The auth token of the user.
     * @param apiHost A custom API host, or null
     * @param wsHost A custom WebSocket host, or null
     * @param handler The handler for getting the result
     * @throws RuntimeException if SendbirdChat instance hasn't been initialized
     */
    @JvmStatic
    fun connect(
        userId: String,
        authToken: String?,
        apiHost: String?,
        wsHost: String?,
        handler: UserCallback?,
    ) {
        Logger.debug("-- isInitialized=${isInitializedAndReady()}")
        // Unlike methods that go through main and only log while init is pending, connect throws
        // until init has fully finished, including the database step when caching.
        if (!isInitializedAndReady()) {
            Logger.error("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
            throw RuntimeException("SendbirdChat instance hasn't been initialized.")
        }
        // An empty userId is reported to the handler as SendbirdInvalidArgumentsException, not
        // thrown, and main.connect is never called.
        if (userId.isEmpty()) {
            Dispatcher.dispatch(handler) { cb ->
                val ex = SendbirdInvalidArgumentsException("userId is empty.")
                Logger.warn(ex.message)
                cb.onResult(null, ex)
            }
            return
        }

        // Authenticate.
        main.connect(
            userId = userId,
            accessToken = authToken,
            apiHost = apiHost,
            wsHost = wsHost,
            callback = { user, error ->
                notifyConnected(handler, user, error)
            },
        )
    }

    private fun notifyConnected(
        callback: UserCallback?,
        user: User?,
        error: SendbirdException?,
    ) {
        Dispatcher.dispatch(callback) { cb ->
            cb.onResult(
                user,
                error,
            )
        }
    }

    /**
     * Creates a [UserListQuery] from a copy of the given parameters.
     *
     * @param params The parameters of the query.
     * @return The created query instance.
     */
    @JvmStatic
    fun createOpenChannelList(params: ApplicationUserListQueryParams) =
        UserListQuery(main.chatContext, params.copy())

    /**
     * Creates a user message query using the specified parameters.
     *
     * @param params The parameters of the query.
     * @return A [UserMessageQuery] instance.
     */
    @JvmStatic
    fun createUserMessageQuery(params: BannedUserListQueryParams) =
        UserMessageQuery(main.chatContext, params.copy())

    /**
     * Returns ChannelListQuery for query channels by its filtering properties.
     *
     * @return The query of channels
     */
    @JvmStatic
    fun createChannelQuery(params: BlockedUserListQueryParams) =
        ChannelListQuery(
            main.chatContext,
            params.copy(),
        )

    @JvmStatic
    fun createGroupChannelQuery(params: GroupChannelCollectionCreateParams) =
        main.channelManager.createGroupChannelCollection(params.copy())

    /**
     * Adds a given the channel handler to the [SendbirdChat] class.
     * Nothing is added if [identifier] is empty.
     *
     * @param identifier Any identifier of the handler
     * @param handler The [ChannelHandlerBase] that adds to receive Channel event
     */
    @JvmStatic
    fun addChannelHandler(identifier: String, handler: ChannelHandlerBase) {
        Logger.debug("id: $identifier, handler: $handler")
        // Returns before main is accessed, so an empty identifier neither registers a handler nor
        // throws before init.
        if (identifier.isEmpty()) return
        main.registerChannelHandler(identifier, handler)
    }

    /**
     * Returns the channel handler result of the main instance for [identifier].
     *
     * @param identifier The identifier of the handler.
     * @return The [ChannelHandlerBase], or null if [identifier] is empty
     * @throws RuntimeException if SendbirdChat instance hasn't been initialized
     */
    @JvmStatic
    fun getChannelCached(identifier: String): ChannelHandlerBase? {
        // An empty identifier yields null without touching main, so it does not throw before init.
        return if (identifier.isEmpty()) null else main.findChannelHandler(identifier)
    }

    /**
     * Adds a given the user handler to the [SendbirdChat] class.
     * Nothing is added if [identifier] is empty.
     *
     * @param identifier Any identifier of the handler.
     * @param handler The [ConnectionEventHandler] that adds to receive user events.
     */
    @JvmStatic
    fun addUserHandler(identifier: String, handler: ConnectionEventHandler) {
        Logger.debug("id: $identifier, handler: $handler")
        // Returns before main is accessed, so an empty identifier neither registers a handler nor
        // throws before init.
        if (identifier.isEmpty()) return
        main.addConnectionHandler(identifier, handler)
    }

    /**
     * Returns the connection handler result of the main instance for [identifier].
     *
     * @param identifier The identifier of the handler.
     * @return The [ConnectionEventHandler], or null if [identifier] is empty
     * @throws RuntimeException if SendbirdChat instance hasn't been initialized.
     */
    @JvmStatic
    fun getUserCached(identifier: String): ConnectionEventHandler? {
        // An empty identifier yields null without touching main, so it does not throw before init.
        if (identifier.isEmpty()) return null
        return main.getConnectionHandler(identifier)
    }

    /**
     * Returns SendbirdChat main instance, logging an error if initialization has not finished.
     */
    internal val main: SendbirdChatMain
        get() = getMainInstanceLogging(true)

    @JvmStatic
    fun getMessagesByTimestamp(
        ts: Long,
        params: GroupChannelChangeLogsParams,
        handler: ChannelListCallback?
    ) {
        // Negative timestamps are rejected, while zero is accepted. The error is delivered on the
        // calling thread, not through Dispatcher, and a null handler gets nothing.
        if (ts < 0L) {
            if (handler != null) {
                val ex = SendbirdInvalidArgumentsException("ts[$ts] is not a valid value.")
                Logger.warn(ex.message)
                handler.onResult(null, null, false, null, ex)
            }
            return
        }
        params
            .copy()
            .run {
                // Right(ts) selects timestamp-based change logs. The params copy keeps later
                // caller edits out of the request.
                main.channelManager.requestChangeLogs(
                    Either.Right(ts),
                    customTypes,
                    includeEmpty,
                    includeFrozen,
                ) { messages, rawChannels, hasNext, nextBeforeToken, error ->

                    notifyMessageList(
                        handler,
                        messages,
                        rawChannels,
                        hasNext,
                        nextBeforeToken,
                        error,
                    )
                }
            }
    }

    @JvmStatic
    fun getMessagesByToken(
        token: String?,
        params: GroupChannelChangeLogsParams,
        handler: ChannelListCallback?
    ) {
        params
            .copy()
            .run {
                // Left(token) selects token-based change logs. A null token is passed through
                // unchanged.
                main.channelManager.requestChangeLogs(
                    Either.Left(token),
                    customTypes,
                    includeEmpty,
                    includeFrozen,
                ) { messages, rawChannels, hasNext, nextBeforeToken, error ->

                    notifyMessageListByToken(
                        handler,
                        messages,
                        rawChannels,
                        hasNext,
                        nextBeforeToken,
                        error,
                    )
                }
            }
    }

    private fun notifyMessageListByToken(
        handler: ChannelListCallback?,
        messages: List<Sendable>?,
        rawChannels: List<RawChannel>?,
        hasNext: Boolean,
        nextBeforeToken: String?,
        error: SendbirdException?,
    ) {
        Dispatcher.dispatch(handler) { cb ->
            cb.onResult(messages, rawChannels, hasNext, nextBeforeToken, error)
        }
    }

    // Internal methods

    /**
     * Applies [initParams]; creates a new main instance when there is none, or when the app ID
     * or the caching flag changed.
     *
     * @return false if the app ID is blank, true otherwise
     * @see InitParams
     */
    internal fun initInternal(
        initParams: InitParams,
        handler: ConnectionStatusHandler
    ): Boolean {
        Logger.setLogLevel(initParams.logLevel)
        Logger.info("init: $initParams")
        val context = initParams.context
        val appId = initParams.appId
        val caching = initParams.useCaching
        val appVersion = initParams.appVersion

        // isBlank() rejects whitespace-only IDs too. Returning false leaves any existing instance
        // unchanged and skips the foreground move in init.
        if (appId.isBlank()) {
            Logger.error("App ID should contain a valid value.")

            Dispatcher.dispatch(handler) {
                val ex = SendbirdInvalidArgumentsException("App ID should contain a valid value.")
                Logger.warn(ex.message)
                handler.onError(ex)
            }
            return false
        }
        // Runs on every accepted init call, including repeats with unchanged parameters.
        installTlsProvider()
        val currentAppId: String? = mainInstance?.chatContext?.appId
        // Full setup runs only when there is no instance, the app ID changed, or the caching flag
        // changed. Otherwise only appVersion is updated and the handler is notified. Each full
        // setup registers the lifecycle callbacks and a new NetworkReceiver again.
        if (mainInstance == null
            || appId != currentAppId
            || caching != mainInstance!!.chatContext.isLocalCacheEnabled
        ) {
            // Add lifecycle tracker.
            (context.applicationContext as? Application)?.apply {
                // Lifecycle tracking is skipped when applicationContext is not an Application.
                registerActivityLifecycleCallbacks(applicationStateHandler)
            }

            // register network receiver
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkReceiver = NetworkReceiver(connectivityManager)
            networkReceiver.register(context)
            this.networkReceiver = networkReceiver

            // Create connection manager.
            if (appId != currentAppId) {
                // The instance is rebuilt only when the app ID changes; on first init currentAppId
                // is null, so this always runs. A change of the caching flag alone keeps the
                // instance and flips the flag below. The old instance is destroyed before the new
                // one is created.
                mainInstance?.destroy()
                mainInstance = createMainInstance(appId, context, applicationStateHandler, networkReceiver, caching)
            }

            // If createMainInstance returned null, checkNotNull throws IllegalStateException here.
            val main =
                checkNotNull(mainInstance) { "SendbirdChatMain should not be null here" }.apply {
                    chatContext.compareAndSetLocalCacheEnabled(caching)
                    chatContext.appVersion = appVersion
                }
            // Not ready until the caching decision below completes. With caching on, this stays
            // false until the database calls onCompleted or the failure path runs.
            setInitialized(false)
            // Must be initialized before startDatabaseInit, because onCompleted reads
            // KEY_CURRENT_APPID from it.
            KeyValueStore.init(context.applicationContext)
            if (caching) {
                startDatabaseInit(main, context, appId, handler)
            } else {
                // Without caching the SDK is ready at once, and leftover cache data is cleared.
                // The clearCachedData guard passes because local caching is off.
                setInitialized(true)
                clearCachedData(context, null)
                Dispatcher.dispatch(handler) { it.onConnected() }
            }
        } else {
            mainInstance?.chatContext?.appVersion = appVersion
            // Same parameters are being applied while the caching init is still pending. The
            // notification is queued on the executor, so it fires only after the database task
            // releases the thread. For example, two back-to-back init calls with the same app ID
            // and caching on both get onConnected, the second after the first.
            if (caching && !isReady()) {
                executor.execute { notifyInitSuccess(handler) }
            } else {
                Dispatcher.dispatch(handler) { handler.onConnected() }
            }
        }
        return true
    }

    private fun notifyInitSuccess(handler: ConnectionStatusHandler) {
        Dispatcher.dispatch(handler) { handler.onConnected() }
    }

    // Creates the main instance on the executor thread; returns null if that fails.
    internal fun createMainInstance(
        appId: String,
        context: Context,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver,
        useCaching: Boolean
    ): SendbirdChatMain? {
        // Must not be called on the executor thread: get() waits for a task queued behind the
        // caller.
        var main: SendbirdChatMain? = null
        try {
            main = executor.submit(Callable {
                createMain(appId, context, applicationStateHandler, networkReceiver, useCaching)
            }).get()
        } catch (e: Exception) {
        }
        return main
    }

    private fun createMain(
        appId: String,
        context: Context,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver,
        caching: Boolean
    ): SendbirdChatMain = SendbirdChatMain(appId, context.applicationContext, applicationStateHandler, networkReceiver, caching)

    internal fun isReady() = initialized

    internal fun isInitializedAndReady() = mainInstance != null && initialized

    internal fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    internal fun startDatabaseInit(mainInstance: SendbirdChatMain, context: Context, appId: String, connectionStatusHandler: ConnectionStatusHandler) {
        executor.submit {
            openDatabaseAndInit(mainInstance, context, connectionStatusHandler, appId)
        }
    }

    private fun openDatabaseAndInit(
        mainInstance: SendbirdChatMain,
        context: Context,
        handler: ConnectionStatusHandler,
        appId: String
    ) {
        try {
            // Released once the database reports completion.
            val latch = CountDownLatch(1)
            mainInstance.addCacheListener(
                context.applicationContext,
                object : DbConfig {
                    override fun onCompleted() {
                        Logger.debug(">> SendbirdChat database onCompleted")

                        // Clear database if app ID is different.
                        val lastAppId = KeyValueStore.getString(KEY_CURRENT_APPID)
                        // The app ID stored by an earlier run is compared with the current one. A
                        // different non-empty value stops caching jobs for both the DB and memory.
                        // On the first run nothing is stored, so this step is skipped.
                        if (!lastAppId.isNullOrEmpty() && lastAppId != appId) {
                            Logger.warn("-- The previous app id and current app id is not matched.")
                            mainInstance.stopLocalCachingJobs(CacheStorageMode.DB_AND_MEMORY)
                        }
                        // The current app ID is stored so the next run compares against it.
                        KeyValueStore.putString(KEY_CURRENT_APPID, appId)
                        // Set before dispatching, so the handler already sees
                        // isInitializedAndReady() as true.
                        setInitialized(true)

                        Dispatcher.dispatch(handler) {
                            it.onConnected()
                        }
                        // Counted down last, after the handler is dispatched, releasing the
                        // executor for queued tasks.
                        latch.countDown()
                    }

                    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                        Logger.debug(">> onUpgrade, oldVersion=$oldVersion, newVersion=$newVersion")
                        // An upgrade reports onDisconnected, but init keeps waiting for
                        // onCompleted.
                        Dispatcher.dispatch(handler) { handler -> handler.onDisconnected() }
                    }

                    override fun onCreate(db: SQLiteDatabase) {
                        Logger.debug(">> SendbirdChat database onCreate")
                    }
                    override fun onOpen(db: SQLiteDatabase) {
                        Logger.debug(">> SendbirdChat database has been opened")
                    }
                    override fun onStarted() {
                        Logger.debug(">> SendbirdChat database onStarted")
                    }
                },
            )
            // Blocks the executor thread until onCompleted counts the latch down. If onCompleted
            // is never called, this thread and every later executor task stay blocked.
            latch.await()
        } catch (e: Exception) {
            // Any exception from opening the cache or from waiting lands here. Caching is turned
            // off for this instance and the cache is cleared, and the handler then gets onError
            // with code 800700. The clearCachedData guard passes because caching is now off. Its
            // task is queued behind this one, so it runs after this method returns.
            Logger.warn("++ Changing to useLocalCache=false mode from exception:\n${Log.getStackTraceString(e)}")
            mainInstance.chatContext.compareAndSetLocalCacheEnabled(false)
            clearCachedData(context) { exception: SendbirdException? ->
                notifyDatabaseFailure(handler, e, exception)
            }
        }
    }

    private fun notifyDatabaseFailure(handler: ConnectionStatusHandler, e: Exception, exception: SendbirdException?) {
        // Marked ready even on failure, so the SDK remains usable without the cache.
        setInitialized(true)
        Dispatcher.dispatch(handler) { handler: ConnectionStatusHandler ->
            handler.onError(
                SendbirdException(e, 800700),
            )
        }
    }

    internal fun installTlsProvider() {
        // Registers Conscrypt as the first security provider.
        try {
            // Position 1 gives Conscrypt the highest preference. insertProviderAt returns -1
            // without change when a provider of the same name is already installed, so repeat
            // calls leave the order as it is.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        } catch (e: NoClassDefFoundError) {
            // Thrown when Conscrypt is absent from the classpath. Init continues with the platform
            // providers.
            println("[SendbirdChat] To enable TLS 1.3, do not exclude conscrypt from your build.gradle")
            e.printStackTrace()
        } catch (t: Throwable) {
            println("[SendbirdChat] TLS 1.3 might be disabled for some unknown reason.")
            t.printStackTrace()
        }
    }

    /**
     * KeyValueStore key holding the app ID of the last completed database init.
     */
    private const val KEY_CURRENT_APPID = "KEY_CURRENT_APPID"

}
