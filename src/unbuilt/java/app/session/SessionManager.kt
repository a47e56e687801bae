/*
 * Keeps the current session key in memory and mirrors it into the local cache database, and reacts
 * to commands, API failures and connection changes by refreshing, revoking or clearing that
 * session. A SetSessionCommand creates the SessionRefresher. API errors and expiring connections
 * then go through scheduleRefresh, which hands the work to that refresher, while refreshSession
 * blocks on the returned future. The refresher calls back into onSessionRefreshed,
 * onSessionRevoked and onSessionError, which update the stored key and forward to the
 * SessionListener. Revocation cancels and drops the refresher, so refreshes throw until another
 * SetSessionCommand arrives.
 */
package app.session

import app.chat.ChatContext
import app.command.EmptyCommand
import app.command.ErrorCommand
import app.command.RevokeCommand
import app.command.SessionCommand
import app.command.SetSessionCommand
import app.command.UpdateSessionCommand
import app.command.UserSessionCommand
import app.connection2.CloseReason
import app.dispatcher.Dispatcher
import app.event.ConnectionEvent
import app.event.SessionExpiredEvent
import app.events.EventListener
import logging.Logger
import app.session.SessionRefresher.RefreshResult
import commands.Command
import commands.Request
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdSessionRevokedException
import java.util.concurrent.Future

internal class SessionManager(private val context: ChatContext) : EventListener, SessionHolder {
    /**
     * Null until a SetSessionCommand arrives, and null again after any revocation; scheduleRefresh
     * throws while it is null.
     */
    private var refresher: SessionRefresher? = null

    override var listener: SessionListener? = null

    override var sessionKey: String? = null
        private set

    private val sessionStore = context.localCacheDatabase

    lateinit var eventSink: RequestDispatcher

    /**
     * Returns true only when the key actually changed. The in-memory key is set before the store
     * write, so it changes even when no user id is found and the store is cleared instead.
     */
    fun updateSession(newSessionKey: String, userId: String? = null): Boolean {
        // Only update DB when the session token is changed.
        if (newSessionKey == sessionKey) return false
        sessionKey = newSessionKey

        // An explicit userId wins; onSessionRefreshed passes none, so that path falls back to the
        // value taken from context.currentUser.
        val approvedId = userId ?: context.currentUser?.g()
        if (approvedId != null) {
            sessionStore.save(approvedId, newSessionKey)
        } else {
            // In case there is no valid userId (typically null),
            // we just clear them out.
            sessionStore.clear()
        }

        return true
    }

    /**
     * Drops the key from memory and from the cache database but leaves the refresher and listener
     * untouched; revokeSession and RevokeCommand handle those.
     */
    fun clearSession() {
        sessionKey = null
        sessionStore.clear()
    }

    /**
     * Handles a session error from an API request.
     *
     * @return true when the session has been refreshed.
     * @throws SendbirdSessionRevokedException if the session has been revoked.
     */
    @Throws(SendbirdException::class)
    override fun handleApiException(apiRequest: Request, e: SendbirdException): Boolean {
        // Requests not aimed at the core server, and unsigned ones, return false without touching
        // the session.
        if (!apiRequest.isCoreServer) {
            return false
        }

        Logger.debug("apiException : $e")
        if (!apiRequest.isSigned) {
            return false
        }

        // expired session
        if (e.b()) {
            Logger.debug("session expiration error: ${e.a()}")
            // Blocks until the refresher finishes. Any failure or decline escapes as a
            // SendbirdException, so reaching the next line means the result was not DECLINED.
            refreshSession(e, System.currentTimeMillis())
            Logger.info("refresh handled")
            return true
        }

        // revoked session
        if (e.d()) {
            // The session is cleared and the listener notified before the throw, so the revoked
            // state is already in place when the caller sees the exception.
            revokeSession()
            val exception = SendbirdSessionRevokedException("Revoked when trying to refresh from ApiRequest failure.", e)
            Logger.warn(exception.message)

            throw exception
        }

        return false
    }

    @Throws(SendbirdException::class)
    fun scheduleRefresh(exception: SendbirdException, requestTs: Long): Future<RefreshResult>? {

        // The local copy gives the null check and the later call the same instance, even if the
        // field is reassigned meanwhile.
        val refresher = refresher

        if (refresher == null) {
            val notInitializedException = SendbirdException("Session refresh requires connection.", 800502)
            Logger.debug("sessionRefresher is null.")
            throw notInitializedException
        }

        // Errors for which b() is false are rethrown unchanged instead of scheduling a refresh.
        if (!exception.b()) {
            throw exception
        }

        // A null future here makes refreshSession rethrow the original exception.
        return refresher.requestRefresh(exception.a(), requestTs)
    }

    /**
     * Try to request session refresh.
     *
     * @param requestTs request timestamp.
     * @throws SendbirdException if the refresh fails or is declined.
     */
    @Throws(SendbirdException::class)
    fun refreshSession(exception: SendbirdException, requestTs: Long) {
        val future = scheduleRefresh(exception, requestTs)
        Logger.debug("future : $future")

        if (future == null) {
            throw exception
        }

        // this thread will wait for the result if needed.
        val refreshResult = try {
            // Any failure while waiting, whether an interruption or an exception from the refresh
            // task, is wrapped into one SendbirdException with code 800502.
            future.get()
        } catch (e: Exception) {
            throw SendbirdException(e, 800502)
        }
        Logger.debug("refresh result : $refreshResult")

        // Only DECLINED counts as failure here; any other result returns normally.
        if (refreshResult == RefreshResult.DECLINED) {
            val declined = SendbirdException("Session refresh had been declined.", 800502)
            throw declined
        }
    }

    /**
     * The new key is stored before the listener is told, so sessionKey already holds it when
     * onSessionRefreshed runs.
     */
    private fun onSessionRefreshed(sessionKey: String) {
        updateSession(sessionKey)

        listener?.onSessionRefreshed()
    }

    private fun onSessionError(e: SendbirdException) {
        listener?.onSessionError(e)
    }

    /**
     * Callback from the refresher itself; revokeSession cancels and discards the very refresher
     * that invoked it.
     */
    private fun onSessionRevoked() {
        revokeSession()
    }

    /**
     * The refresher is cancelled and dropped before the key is cleared, and the listener is told
     * last, once the state is already empty.
     */
    fun revokeSession() {
        Logger.debug("revokeSessionFromUser")

        refresher?.cancel()
        refresher = null

        clearSession()

        listener?.onSessionRevoked()
    }

    /**
     * completionHandler is invoked after the when for every command type, whether or not a branch
     * matched.
     */
    override fun onCommand(command: Command, completionHandler: () -> Unit) {
        Logger.debug("onEvent(command: $command)")

        when (command) {
            is SessionCommand -> handleCommand(command)

            is SessionExpiredEvent -> {
                val code = command.reasonCode
                try {
                    when {
                        // revoked session token
                        code == 400310 -> revokeSession()
                        // Here the refresh is only scheduled and the returned future is discarded,
                        // so this branch does not wait for the result; scheduling errors, such as
                        // a missing refresher, are just logged.
                        SendbirdException.a(code) -> scheduleRefresh(SendbirdException("The connection will expire soon.", code), System.currentTimeMillis())
                    }
                } catch (e: SendbirdException) {
                    Logger.error(e)
                }
            }

            is ConnectionEvent.ConnectionStateChanged -> {
                if (command.error.b()) {
                    try {
                        // Unlike the expiry event above, this waits for the refresh result, but
                        // its failures are swallowed with no log or callback.
                        refreshSession(command.error, System.currentTimeMillis())
                    } catch (ignored: SendbirdException) {
                    }
                } else if (command.error.d()) {
                    revokeSession()
                }
            }
        }

        completionHandler()
    }

    private fun handleCommand(command: SessionCommand) {
        when (command) {
            is SetSessionCommand -> {
                // The key is reloaded from the store for the command's user, bypassing
                // updateSession, so nothing is written back.
                sessionKey = sessionStore.getSessionKey(command.userId)

                // Cancelling the old refresher before replacing it keeps at most one refresher
                // held at a time.
                refresher?.cancel()
                refresher = SessionRefresher(
                        context = context,
                        session = command.sessionInfo,
                        refreshHandler = ::onSessionRefreshed,
                        revokeHandler = ::onSessionRevoked,
                        errorHandler = ::onSessionError)
            }

            is UpdateSessionCommand -> updateSession(
                newSessionKey = command.session.sessionKey ?: return,
                userId = command.session.user.g())

            is UserSessionCommand -> updateSession(
                newSessionKey = command.session.sessionKey ?: return,
                userId = command.session.user.g())

            is RevokeCommand -> {
                // This is the same teardown as revokeSession but without the SessionListener
                // callback; only a SESSION_TOKEN_REVOKED reason reaches the session handler,
                // through onSessionClosed.
                refresher?.cancel()
                refresher = null

                clearSession()

                when (command.reason) {
                    CloseReason.SESSION_TOKEN_REVOKED ->
                        Dispatcher.dispatch(context.sessionHandler) { it.onSessionClosed() }

                    else -> Unit // do nothing
                }
            }

            is ErrorCommand -> {
                // Commands with no exception are ignored, and only exceptions for which c() is
                // true reach the session handler's onError.
                val exception = command.exception ?: return
                if (exception.c()) {
                    Dispatcher.dispatch(context.sessionHandler) { it.onError(exception) }
                }
            }

            is EmptyCommand -> { }
        }
    }
}
