package app.chat.connection

/** Where the chat SDK's initialization stands (ChatConnection.initState). */
enum class ConnectionResult { NONE, STARTED, MIGRATING, SUCCESS, FAILED }
