/*
 * Converts emoji source and type fields into small integer flags for community code.
 */
package com.aa.swipe.communities

import app.community2.CommunitiesEmoji
import app.emoji.model.EmojiEntity

object EmojiHelper {
    fun getEmojiAnimatedFlag(emoji: EmojiEntity): Int = if (emoji.source == 0) 0 else 1

    /**
     * Only sources 0 and 1 pass through unchanged; any other source yields -1.
     */
    fun getReactionStatusCode(emoji: CommunitiesEmoji): Int = when (emoji.source) {
        0 -> 0
        1 -> 1
        else -> -1
    }
    fun getReactionDeltaFlag(emoji: CommunitiesEmoji): Int = if (emoji.type == 0) 0 else -1
}
