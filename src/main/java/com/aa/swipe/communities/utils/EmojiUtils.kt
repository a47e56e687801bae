/*
 * Emojis with source 0 get sort key 0, every other emoji 1.
 */
package com.aa.swipe.communities.utils

import app.community2.CommunitiesEmoji

object EmojiUtils {
    fun getEmojiSortKey(emoji: CommunitiesEmoji) =
        if (emoji.source == 0) {
            0
        } else {
            1
        }
}
