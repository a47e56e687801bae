package presence

/** Whether a connection is online now. */
enum class OnlineStatus { ONLINE, OFFLINE }
