/*
 * Produces the picker data on the compute dispatcher. It reads up to 30 frequent emojis and every
 * emoji category from the repository, and puts the frequent ones first as their own category when
 * there are any. It then flattens all categories into one list in which each category's header
 * comes before its emojis. While flattening, it fills two SparseIntArrays: one maps list positions
 * to category indexes, and the other maps category indexes to header positions.
 */
package com.elvodex.communities.domain

import android.util.SparseIntArray
import app.community2.CommunitiesEmojiCategory
import app.community2.ReactionItem
import app.dispatchers.DispatcherProvider
import app.reaction.ReactionLibrary
import com.aa.swipe.communities.repositories.emojis.EmojiRepository
import com.aa.swipe.communities.utils.EmojiUtils
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Builds the emoji/reaction library (flat item list + grid-position maps) for the reactions picker.
 * Prepends a "Recently Used" category when frequently used emojis exist, and builds the three
 * parallel structures. Runs on [scope.computeContext()].
 */
class EmojiLibraryProvider(
    private val emojiRepository: EmojiRepository,
    private val scope: DispatcherProvider,
) : ProfileFetcher {
    override suspend fun fetchCurrentProfile(): ReactionLibrary =
        withContext(scope.computeContext()) {
            val frequentlyUsed = emojiRepository.getFrequentEmojis(30, false)
            val recentlyUsed = CommunitiesEmojiCategory("Recently Used", "Recently Used", frequentlyUsed)
            val allEmojiCategories = emojiRepository.getAllEmojis()
            val categories =
                if (recentlyUsed.emojis.isNotEmpty()) {
                    // This puts Recently Used at category index 0, so every repository category's
                    // tab index moves up by one.
                    listOf(recentlyUsed, *allEmojiCategories.emojis.toTypedArray())
                } else {
                    allEmojiCategories.emojis
                }

            val items = mutableListOf<ReactionItem>()
            // Definitions of maps for special rendering
            val positionToItem = SparseIntArray()
            val headerPositions = SparseIntArray()
            // The next item's flat list position must go up after every header and every emoji, or
            // both maps fall out of step with the items.
            var itemIndex = 0

            categories.forEachIndexed { catIndex, category ->
                // Header item (type 0)
                items.add(ReactionItem(category.key, category.name, 0, 0))
                // Keys only ever rise, which suits SparseIntArray.append. For example, categories
                // with 2 and 3 emojis put headers at 0 and 3; positions 0 to 2 map to tab 0 and 3
                // to 6 map to tab 1, while the header map holds 0 to 0 and 1 to 3.
                positionToItem.append(itemIndex, catIndex)
                headerPositions.append(catIndex, itemIndex)
                itemIndex++
                category.emojis.forEach {
                    // Emoji item (type 1)
                    items.add(ReactionItem(it.key, it.name, 1, EmojiUtils.getEmojiSortKey(it)))
                    positionToItem.append(itemIndex, catIndex)
                    itemIndex++
                }
            }

            Logger.debug("Communities", "Reaction library items: ${items.size}")

            return@withContext ReactionLibrary(
                emojiCategories = items,
                adapterPosToTabPos = positionToItem,
                tabPosToAdapterPos = headerPositions,
            )
        }
}
