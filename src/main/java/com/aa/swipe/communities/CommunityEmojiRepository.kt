/*
 * Adapts the shared emoji repository to the communities emoji store. Each store call is forwarded
 * to a private helper that switches to the IO context from the dispatcher provider before touching
 * the repository. Reads go through the overridable fetchRecommended and are mapped to
 * CommunitiesEmoji, while writes look the emoji up by key first.
 */
package com.aa.swipe.communities

import app.community2.CommunitiesEmoji
import app.dispatchers.DispatcherProvider
import app.emoji.model.EmojiEntity
import com.aa.swipe.communities.repositories.emojis.FrequentEmojiStore
import com.aa.swipe.emoji.repository.EmojiRepository
import kotlinx.coroutines.withContext

/**
 * Implements the [FrequentEmojiStore] Repository interface on top of [EmojiRepository].
 * Subclasses choose which of the user's emojis are served by overriding [fetchRecommended].
 */
open class CommunityEmojiRepository(
    private val scope: DispatcherProvider,
    private val emojiRepository: EmojiRepository,
) : FrequentEmojiStore {

    override suspend fun decrementFrequentEmoji(emoji: CommunitiesEmoji) = deleteEmoji(emoji)

    override suspend fun incrementFrequentEmoji(emoji: CommunitiesEmoji) = upsertEmoji(emoji)

    override suspend fun getTopEmojis(count: Int): List<CommunitiesEmoji> = loadEmojis(count)

    /**
     * Called by loadEmojis while already on the IO context; the base version asks for the most
     * used emojis, limited to count.
     */
    open suspend fun fetchRecommended(
        emojiRepository: EmojiRepository,
        count: Int,
    ): List<EmojiEntity> {
        return queryRecommended(emojiRepository, count)
    }

    private suspend fun queryRecommended(
        emojiRepository: EmojiRepository,
        count: Int,
    ): List<EmojiEntity> {
        return emojiRepository.getMostUsedEmojisForUser(count)
    }

    /**
     * Only an emoji already stored under the same key is passed back to saveEmojiForUser; an
     * unknown key leaves the repository untouched.
     */
    private suspend fun deleteEmoji(emoji: CommunitiesEmoji) {
        withContext(scope.ioContext()) {
            val current = emojiRepository.getEmojiByKey(emoji.key)
            if (current != null) {
                emojiRepository.saveEmojiForUser(current)
            }
        }
    }

    private suspend fun loadEmojis(count: Int): List<CommunitiesEmoji> {
        return withContext(scope.ioContext()) {
            // Each entity keeps its key and name, takes its animated flag from EmojiHelper, and
            // gets type 0.
            fetchRecommended(emojiRepository, count).map {
                val animated = EmojiHelper.getEmojiAnimatedFlag(it)
                CommunitiesEmoji(key = it.key, name = it.name, source = animated, type = emptyUsage)
            }
        }
    }

    private suspend fun upsertEmoji(emoji: CommunitiesEmoji) {
        withContext(scope.ioContext()) {
            val existingEmoji = emojiRepository.getEmojiByKey(emoji.key)
            // A stored entity is saved as it is. Only when the key is unknown is a new one built
            // from the communities emoji, with id 0 and the current time.
            val emojiToSave = existingEmoji
                ?: run {
                    val status = EmojiHelper.getReactionStatusCode(emoji)
                    val reactionUnicodeEmoji = EmojiHelper.getReactionDeltaFlag(emoji)

                    EmojiEntity(
                        emptyId,
                        emoji.name,
                        emoji.key,
                        "", // the user is linked by saveEmojiWithLinkedUser
                        status,
                        reactionUnicodeEmoji,
                        0,
                        -1,
                        0,
                        System.currentTimeMillis(),
                    )
                }
            emojiRepository.saveEmojiWithLinkedUser(emojiToSave)
        }
    }

    companion object {
        private const val emptyId = 0
        private const val emptyUsage = 0
    }
}
