/*
 * Builds the community emoji catalogue from the local emoji repository on the compute dispatcher.
 * Each category keeps its key and name. An emoji whose skinToneVariance is 1 or 2 has its key
 * replaced by the matching toned variant from the user's stored skin tone, or from the injected
 * default.
 */
package com.aa.swipe.communities

import app.community2.CommunitiesEmoji
import app.community2.CommunitiesEmojiCategory
import app.community2.CommunitiesEmojis
import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.emojis.EmojiDataSource
import com.aa.swipe.emoji.repository.EmojiRepository
import com.aa.swipe.emoji.repository.SkinToneVariance
import kotlinx.coroutines.withContext

class EmojiListRepository(
    private val emojiRepository: EmojiRepository,
    private val scope: DispatcherProvider,
    private val defaultSkinTone: SkinToneVariance
) : EmojiDataSource {

    override suspend fun loadEmojis(): CommunitiesEmojis = withContext(scope.computeContext()) {
        // When no preference is stored, defaultSkinTone is used, so emojis with variance 1 or 2
        // still get a toned key.
        val skinTonePreference = emojiRepository.loadSkinTonePreference() ?: defaultSkinTone
        CommunitiesEmojis(
            emojis = emojiRepository.loadEmojiCategories().map { categoryWithEmojis ->
                CommunitiesEmojiCategory(
                    key = categoryWithEmojis.category.key,
                    name = categoryWithEmojis.category.name,
                    emojis = categoryWithEmojis.emojis.map { emoji ->
                        val key = when (emoji.skinToneVariance) {
                            1 -> skinTonePreference.toneKeyVariant1(emoji.key)
                            2 -> skinTonePreference.toneKeyVariant2(emoji.key)
                            else -> emoji.key
                        }
                        // Every emoji built here gets source 0 and type 0, which EmojiHelper turns
                        // into a status code of 0 and a delta flag of 0.
                        CommunitiesEmoji(
                            key = key,
                            name = emoji.name,
                            source = 0,
                            type = 0
                        )
                    }
                )
            }
        )
    }
}
