package messaging

/** Kind of an item in a conversation. */
enum class MessageType { Message, Like, LikePlus, Superlike, Note }
