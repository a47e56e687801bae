package app.communities.di

import com.aa.swipe.communities.repositories.emojis.EmojiRepository

/**
 * Interface for providing access to the emoji repository.
 */
interface EmojiRepositoryProvider {
    /**
     * Exposes the EmojiRepository instance to implementers' consumers.
     */
    val emojiRepository: EmojiRepository
}
