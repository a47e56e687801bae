/*
 * Counts emoji usage and returns the most-used emojis; CachedEmojiRepository calls it only while
 * holding its mutex.
 */
package com.aa.swipe.communities.repositories.emojis

import app.community2.CommunitiesEmoji

interface FrequentEmojiStore {
    suspend fun decrementFrequentEmoji(emoji: CommunitiesEmoji)
    suspend fun incrementFrequentEmoji(emoji: CommunitiesEmoji)
    suspend fun getTopEmojis(count: Int): List<CommunitiesEmoji>
}
