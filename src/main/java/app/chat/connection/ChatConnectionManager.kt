package app.chat.connection

import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ConnectionStatusHandler
import app.chat.callback.ReconnectHandler

/**
 * Chat connection that also receives the chat SDK's connection, initialization and reconnection callbacks.
 */
interface ChatConnectionManager:
    ChatConnection,
    ConnectionStatusHandler,
    ConnectionEventHandler,
    ReconnectHandler
