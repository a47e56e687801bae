package messaging

/** Where a message is sent from: a conversation, the match screen, or the swiper (notes). */
enum class ChatType { Conversation, MutualMatch, Swiper }
