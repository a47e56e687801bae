/*
 * Builds an in-memory emoji cache from two data sources and serves key or name lookups, the full
 * category list and a frequently-used list backed by a counting store. Call cacheEmojis first: the
 * lookup maps, category list and defaults start empty until it runs. The native source is loaded
 * once and kept, while the other source is reloaded on every cache call. Count changes are
 * launched on the io scope and share one mutex with the top-emoji read.
 */
package com.aa.swipe.communities.repositories.emojis

import app.community2.CommunitiesEmoji
import app.community2.CommunitiesEmojiCategory
import app.community2.CommunitiesEmojis
import app.dispatchers.DispatcherProvider
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger

class CachedEmojiRepository(
    private val scope: DispatcherProvider,
    private val nativeDataSource: EmojiDataSource,
    private val sendBirdDataSource: EmojiDataSource,
    private val frequentEmojis: FrequentEmojiStore,
    private val defaultFrequentlyUsedEmojis: List<String>
) : EmojiRepository
{
    // Set on the first successful cacheEmojis call and reused afterwards, so the native source is
    // read only once.
    private var nativeEmojis: CommunitiesEmojis? = null
    private val incrementEmojiCountMutex = Mutex()

    // Later categories overwrite entries with the same name or key, so on duplicates the second
    // source wins over native.
    private val emojisNames = mutableMapOf<String, CommunitiesEmoji>()
    private val emojiKeys = mutableMapOf<String, CommunitiesEmoji>()
    private val allEmojis = mutableListOf<CommunitiesEmojiCategory>()
    // Filled once by populateDefaultEmojis; later recaches leave it unchanged unless it is still
    // empty.
    private var defaultEmojis: MutableList<CommunitiesEmoji> = mutableListOf()

    override fun findEmoji(key: String): CommunitiesEmoji? {
        // A key match takes precedence over a name match.
        return emojiKeys[key] ?: emojisNames[key]
    }

    override suspend fun cacheEmojis() {
        withContext(scope.ioContext()) {
            cacheEmojisInternal()
        }
    }

    override fun incrementEmojiCount(emoji: CommunitiesEmoji) {
        Logger.debug("Communities", "Incrementing emoji usage: ${emoji.key}, ${emoji.name}")
        // Returns before the store is updated, so an immediate getFrequentEmojis call may not see
        // this change yet.
        scope.io.launch {
            incrementEmojiCountMutex.withLock {
                frequentEmojis.incrementFrequentEmoji(emoji)
            }
        }
    }

    override fun decrementEmojiCount(emoji: CommunitiesEmoji) {
        Logger.debug("Communities", "Decrementing emoji usage: ${emoji.key}, ${emoji.name}")
        scope.io.launch {
            incrementEmojiCountMutex.withLock {
                frequentEmojis.decrementFrequentEmoji(emoji)
            }
        }
    }

    override suspend fun getFrequentEmojis(count: Int, appendDefaultIfNeeded: Boolean): List<CommunitiesEmoji> {
        return withContext(scope.ioContext()) {
            val mostFrequentAll = incrementEmojiCountMutex.withLock {
                frequentEmojis.getTopEmojis(count)
            }

            if (!appendDefaultIfNeeded) {
                return@withContext mostFrequentAll
            }

            // For example, count 8 with 5 stored emojis leaves 3 slots for defaults, while 8 or
            // more stored emojis returns them unpadded.
            var spaceRemaining = count - mostFrequentAll.size
            if (spaceRemaining <= 0) {
                Logger.info("Communities", "Frequently Used Emojis exceeds minimum cap. Default emojis not needed")
                return@withContext mostFrequentAll
            }

            Logger.info("Communities", "Frequently Used Emojis does not exceed minimum cap. Adding ${defaultEmojis.size.coerceAtMost(abs(spaceRemaining - defaultEmojis.size))} default emojis.")
            val finalEmojis = mostFrequentAll.toMutableList()
            val existingNames = mutableSetOf<String>()
            existingNames.addAll(mostFrequentAll.map { it.key })
            // Defaults are taken in configured order, skipping keys already shown, until the slots
            // run out or the defaults are exhausted.
            for (defaultEmoji in defaultEmojis) {
                if (existingNames.contains(defaultEmoji.key)) {
                    continue
                }
                existingNames.add(defaultEmoji.key)
                finalEmojis.add(defaultEmoji)
                --spaceRemaining
                if (spaceRemaining == 0) {
                    break
                }
            }

            finalEmojis
        }
    }

    override fun getAllEmojis(): CommunitiesEmojis {
        return CommunitiesEmojis(allEmojis)
    }

    private fun populateDefaultEmojis() {
        // If no configured name matched, the list stays empty and the next cacheEmojis call tries
        // again.
        if (defaultEmojis.isNotEmpty() == true) {
            return
        }

        // Names missing from the cache are skipped, so the defaults can be fewer than configured.
        defaultFrequentlyUsedEmojis.forEach { defaultEmojiText ->
            val emoji = emojisNames[defaultEmojiText]
            if (emoji != null) {
                defaultEmojis.add(emoji)
            }
        }
    }

    private fun cacheCategories(emojiCategories: List<CommunitiesEmojiCategory>) {
        emojiCategories.forEach { category ->
            Logger.info("Communities", "Caching emoji category: ${category.name}, count: ${category.emojis.count()}")
            allEmojis.add(category)
            category.emojis.forEach { emoji ->
                emojisNames[emoji.name] = emoji
                emojiKeys[emoji.key] = emoji
            }
        }
    }

    private suspend fun cacheEmojisInternal() {
        val native = nativeEmojis ?: nativeDataSource.loadEmojis().also {
            nativeEmojis = it
        }

        // Rebuilt from scratch so entries dropped by a source do not linger between cache calls.
        allEmojis.clear()
        emojisNames.clear()
        emojiKeys.clear()

        cacheCategories(native.emojis)

        val sendBirdEmojis = sendBirdDataSource.loadEmojis()

        cacheCategories(sendBirdEmojis.emojis)

        populateDefaultEmojis()

        Logger.debug("Communities", "Finished caching emojis.")
    }
}
