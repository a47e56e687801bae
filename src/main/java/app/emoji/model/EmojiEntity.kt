/*
 * Immutable emoji record whose owner and usage count change only through returned copies; the
 * companion holds integer codes for type, source and skin tone, with -1 meaning unknown.
 */
package app.emoji.model

data class EmojiEntity(
    val id: Int,
    val name: String,
    val key: String,
    val publicUserId: String,
    val source: Int,
    val type: Int,
    val usage: Int,
    val categoryId: Int,
    val skinToneVariance: Int,
    val timestampInMilli: Long
) {
    companion object {
        const val typeStandard: Int = 0

        const val sourceText: Int = 0
        const val sourceHttps: Int = 1

        const val typeUnknown: Int = -1
        const val categoryUnknown: Int = -1
        const val sourceUnknown: Int = -1

        const val noSkinToneVariance: Int = 0
        const val oneSkinToneVariance: Int = 1
        const val twoSkinToneVariance: Int = 2
    }

    /**
     * Usage stops at zero: 3 becomes 2, 0 stays 0; the timestamp is kept.
     */
    fun withUserIdDecrementedUsage(currentUserId: String): EmojiEntity = copy(
        publicUserId = currentUserId,
        usage = if (usage != 0) usage - 1 else usage
    )

    /**
     * Also sets timestampInMilli to the current time.
     */
    fun withUserIdIncrementedUsage(currentUserId: String): EmojiEntity = copy(
        publicUserId = currentUserId,
        usage = usage + 1,
        timestampInMilli = System.currentTimeMillis()
    )
}
