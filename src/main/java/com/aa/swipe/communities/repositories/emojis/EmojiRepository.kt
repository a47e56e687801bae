package com.aa.swipe.communities.repositories.emojis

import app.community2.CommunitiesEmoji
import app.community2.CommunitiesEmojis

/**
 * Lookups only see what cacheEmojis stored, so call it before findEmoji, getAllEmojis or padded
 * getFrequentEmojis.
 */
interface EmojiRepository {
    fun findEmoji(key: String): CommunitiesEmoji?

    /**
     * Caches the emojis before use.
     */
    suspend fun cacheEmojis()

    /**
     * @param emoji Emoji used
     */
    fun incrementEmojiCount(emoji: CommunitiesEmoji)

    /**
     * @param emoji Emoji to remove from the count
     */
    fun decrementEmojiCount(emoji: CommunitiesEmoji)

    /**
     * @param count The number of emojis you want to display
     * @param appendDefaultIfNeeded Whether to pad with default emojis when fewer than [count] are found
     */
    suspend fun getFrequentEmojis(count: Int, appendDefaultIfNeeded: Boolean): List<CommunitiesEmoji>

    /**
     * @return The emoji model
     */
    fun getAllEmojis(): CommunitiesEmojis
}
