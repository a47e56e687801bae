package com.aa.swipe.rtn

import actions.RtnAction
import android.content.Context
import app.dispatchers.DispatcherProvider
import appstate.AppState
import com.aa.swipe.session.manager.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Real-time notifications: while the app is in the foreground and a user is signed in, the events of
 * every [services] connection are delivered on [events] (screens show them as toasts and refresh
 * their counts). Going to the background or signing out closes the connections.
 */
class RtnManager(
    private val scopeManager: DispatcherProvider,
    private val sessionManager: SessionManager,
    private val services: Map<ToastSource, services.WebSocketService>,
) {
    private val _events = MutableSharedFlow<RtnEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<RtnEvent> = _events.asSharedFlow()

    var appState: AppState = AppState.Background
        private set

    private var connections: Job? = null
    private var session: Job? = null

    fun events(): SharedFlow<RtnEvent> = events

    /** The app came to the foreground ([context]: the application). */
    @Suppress("UNUSED_PARAMETER")
    fun onAppStart(context: Context) = setAppState(AppState.Foreground)

    fun setAppState(state: AppState) {
        appState = state
        session?.cancel()
        session = null
        if (state == AppState.Foreground) {
            // Connected while a user is signed in (as that user): also after a sign-in, sign-out or user change.
            session = scopeManager.io.launch {
                sessionManager.state.collect {
                    disconnect()
                    if (sessionManager.isLoggedIn()) connect()
                }
            }
        } else {
            disconnect()
        }
    }

    fun dispatchAction(action: RtnAction) {
        when (action) {
            RtnAction.Logout, RtnAction.DeleteAccount -> disconnect()
        }
    }

    /** Delivers [event] as if a connection had received it. */
    suspend fun emit(event: RtnEvent) {
        _events.emit(event)
    }

    @Synchronized
    private fun connect() {
        if (connections?.isActive == true || services.isEmpty()) return
        connections = scopeManager.io.launch {
            merge(*services.values.map { it.connect() }.toTypedArray()).collect { emit(it) }
        }
    }

    @Synchronized
    private fun disconnect() {
        connections?.cancel()
        connections = null
    }
}
