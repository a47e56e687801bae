/*
 * Runs a connection state machine for one user over a ChatConnection. Socket callbacks, timers,
 * session-listener calls and public methods mostly queue work on the single-threaded
 * stateExecutor. There the current ConnectionState is read from an AtomicReference and asked to
 * handle the work, and it receives this manager so it can call back through the ConnectionManager
 * methods. changeState swaps the state, runs onExit and then onEnter, and sends a session command
 * for the transition through the EventDispatcher. Completion lambdas run on a separate
 * single-threaded executor, and a ConnectionLogger times each login.
 */
package app.connection2

import app.broadcast.BroadcasterImpl
import app.chat.ChatContext
import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ReconnectHandler
import app.chat.callback.UserCallback
import app.chat2.ChatSessionManager
import app.connection3.ChatConnection
import app.connection3.ConnectionHandler
import app.event.ConnectionEvent
import app.events.EventDispatcher
import app.events.EventListener
import logging.Logger
import app.session.SessionListener
import app.util.AckTimer
import chat.connection.state.ConnectedState
import chat.connection.state.ConnectingState
import chat.connection.state.ConnectionState
import chat.connection.state.DisconnectedState
import chat.connection.state.IdleState
import chat.connection.state.LoginCommandState
import chat.connection.state.RevokedState
import commands.Command
import commands.session.EmptyCommand
import commands.session.ErrorCommand
import commands.session.RevokeCommand
import commands.session.SetSessionCommand
import commands.session.UpdateSessionCommand
import commands.session.UserSessionCommand
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

class ConnectionStateManager(
        private val context: ChatContext,
        val userId: String,
        private val eventDispatcher: EventDispatcher,
        private val wsClient: ChatConnection,
        private val currentUserManager: ChatSessionManager,
        private val broadcaster: BroadcasterImpl<ConnectionEventHandler>) : ConnectionManager, SessionListener, EventListener {
    /**
     * Starts in IdleState; within this class only changeState replaces it, and stateRef hands
     * callers this same reference rather than a copy.
     */
    private val currentState = AtomicReference<ConnectionState>(IdleState)
    /**
     * With one thread, state handlers run one at a time in the order they were queued, so the
     * state never sees two events at once.
     */
    private val stateExecutor = Executors.newSingleThreadExecutor()
    /**
     * runWhenConnected lambdas run here, apart from state handling, so a slow lambda does not hold
     * up queued state work.
     */
    private val callbackExecutor = Executors.newSingleThreadExecutor()
    private val logger = ConnectionLogger(context)
    private val connectionInfo: ConnectionManagerData = ConnectionManagerData()
    /**
     * Moves socket callbacks onto stateExecutor; closes and failures not flagged as unexpected are
     * dropped, and onMessage does nothing.
     */
    private val wsListener = object : ConnectionHandler {
        override fun onClosed(unexpectedly: Boolean, e: SendbirdException) {
            if (unexpectedly) {
                stateExecutor.execute { notifyClosed(this@ConnectionStateManager, e) }
            }
        }

        override fun onMessage(payload: String) {
        }

        override fun onFailed(unexpectedly: Boolean, e: SendbirdException) {
            if (unexpectedly) {
                stateExecutor.execute { notifyFailed(this@ConnectionStateManager) }
            }
        }


        override fun onConnected() {
            stateExecutor.execute { notifyConnected(this@ConnectionStateManager) }
        }

        private fun notifyFailed(mgr: ConnectionStateManager) {
            mgr.currentState.get().onFailed(mgr)
        }

        private fun notifyClosed(mgr: ConnectionStateManager, e: SendbirdException) {
            mgr.currentState.get().onClosed(mgr, e)
        }

        private fun notifyConnected(mgr: ConnectionStateManager) {
            mgr.currentState.get().onConnected(mgr)

        }
    }

    init {
        // Registered at construction; destroy removes it, after which socket events no longer
        // reach the state machine.
        wsClient.addListener(wsListener)
    }

    @Synchronized
    fun connect(authToken: String?, wsHost: String?, userCallback: UserCallback?) {
        // Stored before the task is queued, so the state's connect handler and any later login
        // read this token and host.
        connectionInfo.updateConnectionData(authToken, wsHost)
        stateExecutor.execute { connectInState(this, userCallback) }
    }

    /**
     * Cancels both timers and shuts down both executors; tasks already queued still run, but the
     * executors reject any execute call made afterwards.
     */
    fun destroy() {
        Logger.log("ConnectionStateManager destroy called")
        wsClient.removeListener(wsListener)
        stateTimer?.cancel(true)
        stateTimer = null
        reconnectTimer?.cancel(true)
        reconnectTimer = null
        stateExecutor.shutdown()
        callbackExecutor.shutdown()
    }


    fun applyCommandSync(reconnectHandler: ReconnectHandler?) {
        // Blocks until the current state's disconnect handler has run. It must not be called from
        // the stateExecutor thread, because the task would queue behind the caller and get() would
        // never return.
        stateExecutor.submit { applyCommand(this, reconnectHandler) }.get()
    }

    /**
     * Maps a transition to a dispatched command. ConnectingState to LoginCommandState sends
     * UpdateSessionCommand, and ConnectedState to LoginCommandState sends UserSessionCommand.
     * LoginCommandState entered from any other state sends nothing, as does any destination
     * outside the listed cases, such as IdleState.
     */
    fun dispatchStateChange(currentState: ConnectionState, destinationState: ConnectionState) {
        val command: Command
        when (destinationState) {
            is ConnectingState -> command = SetSessionCommand(userId, connectionInfo.authToken)
            is LoginCommandState -> command = when (currentState) {
                is ConnectingState -> UpdateSessionCommand(destinationState.command)
                is ConnectedState -> UserSessionCommand(destinationState.command)
                else -> return
            }
            is DisconnectedState -> {
                command = ErrorCommand(destinationState.cause)
            }
            is ConnectedState -> {
                command = EmptyCommand(destinationState.payload)
            }
            is RevokedState -> {
                command = RevokeCommand(destinationState.cause)
            }
            else -> return
        }

        // Revoke and both login-command types go out as urgent; set-session, error and empty
        // commands do not.
        val urgent = command is RevokeCommand || command is UpdateSessionCommand || command is UserSessionCommand
        eventDispatcher.dispatch(command, this, urgent)
    }


    private fun invokeCompletion(lambda: () -> Unit) {
        lambda.invoke()

    }



    private fun onBackoffTimeout(mgr: ConnectionStateManager, arg: Any?) {
        mgr.startReconnecting()
    }


    private fun applyCommandToState(mgr: ConnectionStateManager, command: Command) {
        // The cast holds because onCommand queues this only for commands that passed its
        // ConnectionEvent check.
        mgr.currentState.get().onEvent(mgr, command as ConnectionEvent)
    }

    private fun applyLoginTimeout(mgr: ConnectionStateManager) {
       mgr.currentState.get().onLoginTimeout(mgr, mgr.context.loginTimeout)
    }


    /**
     * The single pending state timer. scheduleReconnect(delay) replaces it, cancelStateTimer and
     * destroy clear it, and its expiry queues onPaused.
     */
    private var stateTimer: AckTimer? = null


    private fun connectInState(mgr: ConnectionStateManager, handler: UserCallback?) {
        mgr.currentState.get().connect(mgr, handler)
    }

    private fun onStateTimerFired(mgr: ConnectionStateManager, arg: Any?) {
        mgr.stateExecutor.execute { notifyStatePaused(mgr) }

    }

    private fun notifyStatePaused(mgr: ConnectionStateManager) {
        mgr.currentState.get().onPaused(mgr)

    }

    private fun notifyStateStarted(mgr: ConnectionStateManager) {
        mgr.currentState.get().onStarted(mgr)
    }

    fun notifyStateFinished() {
        stateExecutor.execute { notifyStateStarted(this) }
    }

    private fun notifyStateError(mgr: ConnectionStateManager, e: SendbirdException) {
        mgr.currentState.get().onError(mgr, e)
    }

    private fun notifyStateLeft(mgr: ConnectionStateManager) {
        mgr.currentState.get().onLeft(mgr)
    }

    private fun notifyStateRecovered(mgr: ConnectionStateManager) {
        mgr.currentState.get().onRecovered(mgr)
    }

    private fun notifyStateCancelled(mgr: ConnectionStateManager) {
        mgr.currentState.get().onCancelled(mgr)
    }

    private fun applyCommand(mgr: ConnectionStateManager, reconnectHandler: ReconnectHandler?) {
        mgr.currentState.get().disconnect(mgr, reconnectHandler)
    }

    override fun disconnectWebSocket() {
        wsClient.disconnect()
    }

    override fun connect() {
        wsClient.reconnect()
    }

    /**
     * In LoginCommandState the socket reconnects at once. Otherwise the wait is the cached
     * timeoutMillis minus 500 ms. For example, 3000 gives a 2500 ms timer whose expiry queues
     * onEntered, while 500 or less skips the timer and queues onEntered immediately.
     */
    fun scheduleReconnect() {
        //connect immediately when receive a LoginCommand
        if (currentState.get() is LoginCommandState) {
            connect()
            return
        }
        val timeout = context.cacheSettings.timeoutMillis - 500L
        if (timeout > 0L) {
            reconnectTimer = AckTimer(max(timeout, 0L)) { onBackoffTimeout(this, it)}.also {
                it.start()
            }
        } else {
            startReconnecting()
        }
    }

    /**
     * Backoff timer started by scheduleReconnect(); cancelReconnectTimer and destroy cancel it and
     * clear the field.
     */
    private var reconnectTimer: AckTimer? = null

    fun cancelReconnectTimer() {
        reconnectTimer?.cancel(true)
        reconnectTimer = null
        // onExited is queued even when no timer was pending.
        stateExecutor.execute { notifyStateExited(this) }
    }

    override fun resetBackoff() {
        broadcaster.broadcast { handler -> handler.onReconnectSucceeded() }
    }

    override fun isConnected(): Boolean {
        return context.isReconnectEnabled
    }

    override fun isReconnecting(): Boolean {
        return context.isLocalCacheEnabled
    }

    override fun reconnect() {
        broadcaster.broadcast { user -> user.onReconnectFailed() }
    }

    override fun disconnect() {
        broadcaster.broadcast { user -> user.onConnected(userId) }
    }

    override fun startPing() {
        broadcaster.broadcast { user -> user.onDisconnected(userId) }
    }

    override fun clearSession() {
        broadcaster.broadcast { user -> user.onReconnectStarted() }
    }

    override fun runWhenConnected(lambda: () -> Unit) {
        // Lambdas run in submission order on callbackExecutor, never on the caller's thread.
        callbackExecutor.execute { invokeCompletion(lambda) }
    }

    override fun scheduleReconnect(delay: Long) {
        Logger.log("[${currentState.get().name}] startStateTimer(delay: $delay)")
        // Any earlier state timer is cancelled first, so only the most recent delay can fire.
        stateTimer?.cancel(true)
        stateTimer = AckTimer(delay) { onStateTimerFired(this, it) }.also {
            it.start()
        }
    }

    fun notifyPendingConnectionState() {
        // onCancelled is queued only in DisconnectedState; in any other state the call does
        // nothing.
        if (currentState.get() is DisconnectedState) {
            stateExecutor.execute { notifyStateCancelled(this) }
        }
    }

    fun triggerLoginTimeout() {
        stateExecutor.execute { applyLoginTimeout(this) }
    }

    override fun getConnectionTimeout(): Long {
        // Two cached second counts summed, then converted; 10 plus 5 seconds gives 15000 ms.
        val timeout = context.cacheStore.timeoutSeconds +
                context.cacheStore.extraTimeoutSeconds
        return TimeUnit.SECONDS.toMillis(timeout.toLong())
    }

    @Throws(SendbirdException::class)
    override fun login() {
        // Records the host and start time before connecting, so the next logLogiEvent or
        // logFailure reports this attempt's duration.
        connectionLogger.startAttempt(connectionInfo.wsHostUrl)
        wsClient.connect2(userId, connectionInfo.authToken, connectionInfo.wsHostUrl)
    }

    override fun processCommand(command: ConnectionEvent.Success) {
        // The session store is updated before the cached user id is taken from the success event.
        sessionStore.onLoggedIn(command)
        context.cacheSettings.userId = command.userId
    }


    override fun onCommand(command: Command, completionHandler: () -> Unit) {
        // Only ConnectionEvent commands are logged and handed to the state. completionHandler runs
        // for every command on the calling thread, possibly before the queued state work has run.
        if (command is ConnectionEvent) {
            connectionLogger.logLogiEvent(command)

            stateExecutor.execute { applyCommandToState(this, command) }
        }

        completionHandler()
    }

    override fun changeState(destination: ConnectionState): Boolean {
        val current: ConnectionState = currentState.get()
        Logger.log("changeState(current: $current, destination: $destination)")
        // States are compared by name, so moving to a state with the same name changes nothing and
        // returns false.
        if (current.name == destination.name) return false
        // connectionInProgress is true exactly while the destination is LoginCommandState.
        context.connectionInProgress.set(destination is LoginCommandState)
        // The old state's onExit runs before the new state's onEnter, and the command is
        // dispatched last, using the state held before the swap as the source.
        currentState.getAndSet(destination).onExit(this)
        destination.onEnter(this)
        dispatchStateChange(current, destination)
        return true
    }


    fun startReconnecting() {
        stateExecutor.execute { notifyStateEntered(this) }
    }

    override fun onSessionError(e: SendbirdException) {
        stateExecutor.submit { notifyStateError(this, e) }
    }

    override fun cancelStateTimer() {
        Logger.log("[${currentState.get().name}] stopStateTimer()")
        stateTimer?.cancel(true)
        stateTimer = null
    }

    override fun onSessionRevoked() {
        stateExecutor.submit { notifyStateRecovered(this) }
    }

    override fun onSessionRefreshed() {
        stateExecutor.execute { notifyStateLeft(this) }
    }

    private fun notifyStateExited(mgr: ConnectionStateManager) {
        mgr.currentState.get().onExited(mgr)
    }


    private fun notifyStateEntered(mgr: ConnectionStateManager) {
        mgr.currentState.get().onEntered(mgr)
    }


    val stateRef: AtomicReference<ConnectionState> get() = currentState
    val logi: ConnectionManagerData get() = connectionInfo

    override val sessionStore: ChatSessionManager get() = currentUserManager

    override val connectionLogger: ConnectionLogger get() = logger
}
