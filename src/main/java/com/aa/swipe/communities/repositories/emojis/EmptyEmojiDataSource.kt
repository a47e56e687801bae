/*
 * Emoji source whose single category list is always empty.
 */
package com.aa.swipe.communities.repositories.emojis

import app.community2.CommunitiesEmojis

class EmptyEmojiDataSource : EmojiDataSource {
    override suspend fun loadEmojis() = CommunitiesEmojis(emptyList())
}
