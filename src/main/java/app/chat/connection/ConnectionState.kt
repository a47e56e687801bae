package app.chat.connection

/** The chat server connection as SendBirdConnectionManager tracks it. */
enum class ConnectionState { CONNECTED, RECONNECTING, DISCONNECTED }
