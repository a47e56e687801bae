package com.aa.swipe.emoji.repository

/**
 * The user's emoji skin tone: emojis whose entity has skin-tone variance 1 or 2 are shown under the key
 * of this tone's variant. NONE keeps the base key. Stored by name (EmojiRepository reads it with valueOf).
 */
enum class SkinToneVariance {
    NONE;

    fun toneKeyVariant1(key: String): String = key

    fun toneKeyVariant2(key: String): String = key
}
