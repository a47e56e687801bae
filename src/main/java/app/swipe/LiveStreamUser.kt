package app.swipe

/**
 * Returned as map values by LiveStreamUserRepository.fetchLiveStreamUsers.
 */
data class LiveStreamUser(
    val isLiveStreamer: Boolean, // true if the user is a live streamer, false otherwise
    val streamerId: String, // id of the streamer
    val isFollowed: Boolean, // true if the user is followed, false otherwise
)
