package com.aa.swipe.communities.repositories.emojis

import app.community2.CommunitiesEmojis

/**
 * Supplies emoji categories; the repository merges two such sources.
 */
interface EmojiDataSource {

    /**
     * @return The emoji model
     */
    suspend fun loadEmojis(): CommunitiesEmojis
}
