package com.aa.swipe.communities

import app.dispatchers.DispatcherProvider
import app.emoji.model.EmojiEntity
import com.aa.swipe.emoji.repository.EmojiRepository

/**
 * [CommunityEmojiRepository] that serves the user's recent emojis
 * instead of the most used ones.
 */
class SuggestionEmojiRepository(
    scope: DispatcherProvider,
    emojiRepository: EmojiRepository
) : CommunityEmojiRepository(scope, emojiRepository = emojiRepository) {

    /**
     * The repository used here is the argument passed in by the base class, which is the same one
     * given to its constructor.
     */
    override suspend fun fetchRecommended(
        emojiRepository: EmojiRepository,
        count: Int
    ): List<EmojiEntity> {
        return emojiRepository.getRecentEmojisForUser(count)
    }
}
