/*
 * Serves emojis to callers from the Room DAO, seeding the database from a bundled text asset the
 * first time no categories are stored. Reads filter out any emoji whose name is in
 * excludeEmojiNames and tie usage statistics to the id from userIdProvider. Category loading runs
 * on the IO context and turns any failure into an empty list.
 */
package com.aa.swipe.emoji.repository

import android.content.Context
import app.dispatchers.DispatcherProvider
import app.emoji.model.CategoryWithEmojis
import app.emoji.model.EmojiCategoryEntity
import app.emoji.model.EmojiEntity
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider
import logging.Logger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * EmojiRepository fetches and stores emojis
 */
class EmojiRepository(private val context: Context,
                      private val scope: DispatcherProvider,
                      private val emojiDao: EmojiDao,
                      private val settingsManager: SettingsManager,
                      private val userIdProvider: UserIdProvider,
                      private val excludeEmojiNames: Set<String>) {

  suspend fun saveEmojiForUser(emoji: EmojiEntity){
    emojiDao.updateEmoji(emoji.withUserIdDecrementedUsage(userIdProvider.userId))
  }

  suspend fun getEmojiByKey(key: String): EmojiEntity?{
    val emoji = emojiDao.findByKey(key) ?: return null
    // Null means either no row for the key or an excluded name; callers cannot tell which.
    return if (excludeEmojiNames.contains(emoji.name)) null else emoji
  }

  suspend fun loadEmojiCategories(): List<CategoryWithEmojis> {
    return withContext(scope.ioContext()) {
      val result = coroutineScope {
        runCatching {
          // An empty or null table triggers the asset parse, which also stores the result, so
          // later calls read from the database.
          emojiDao.getCategories().orEmpty().ifEmpty {
            loadNativeCategories()
          }
        }
      }
      if (result.isFailure) {
        result.exceptionOrNull()?.let {
          Logger.error("Communities", it, "Error loading native emojis.")
        }
        return@withContext emptyList()
      }
      // Filtering happens after loading, so excluded emojis stay stored; a category whose emojis
      // are all excluded is dropped entirely.
      return@withContext (result.getOrNull() ?: emptyList()).mapNotNull { category ->
        val emojis = category.emojis.filter { emoji -> !excludeEmojiNames.contains(emoji.name) }
        if (emojis.isEmpty()) return@mapNotNull null
        CategoryWithEmojis(category.category, emojis)
      }
    }
  }

  suspend fun getMostUsedEmojisForUser(count: Int) : List<EmojiEntity>{
    return emojiDao.getMostUsedEmojis(count, userIdProvider.userId)?.filter {
      // Rows matched by the query can still have zero usage and are removed here, so fewer than
      // count items may return.
      it.usage > 0
    } ?: emptyList()
  }

  suspend fun getRecentEmojisForUser(count: Int) : List<EmojiEntity>{
    return emojiDao.getRecentEmojis(count, userIdProvider.userId)?.filter {
      it.timestampInMilli > 0
    } ?: emptyList()
  }

  /**
   * A stored value that names no SkinToneVariance constant makes valueOf throw
   * IllegalArgumentException; a missing setting yields null.
   */
  suspend fun loadSkinTonePreference() = settingsManager.getSetting(skinTonePreference)?.value?.let {
      SkinToneVariance.valueOf(it)
    }

  suspend fun saveEmojiWithLinkedUser(emoji: EmojiEntity) {
    emojiDao.updateEmoji(emoji.withUserIdIncrementedUsage(userIdProvider.userId))
  }

  /**
   * Reads the bundled emoji asset, where categories are wrapped in "start cat: <name>" and "end cat" lines
   * and each emoji line is "name|key|order", then stores the parsed categories.
   */
  @Throws(IOException::class)
  private fun loadNativeCategories(): List<CategoryWithEmojis> {
    val emojiCategories = arrayListOf<CategoryWithEmojis>()
    var categoryName = ""
    var emojis = arrayListOf<EmojiEntity>()
    // The zero-based position of each category block becomes both its category id and its emojis'
    // categoryId.
    var categoryIndex = 0
    var reader: BufferedReader? = null
    try {
      reader = BufferedReader(InputStreamReader(context.assets.open(emojiFilename)))

      var mLine = reader.readLine()
      while (mLine != null) {
        if (mLine.startsWith(startCategory)) {
          // Eleven is the length of startCategory, so only the name after the prefix remains.
          categoryName = mLine.substring(11)
        }
        else if (mLine.startsWith(endCategory)) {
          Logger.debug("Communities", "Emoji category: $categoryName, count: ${emojis.size}.")
          emojiCategories.add(CategoryWithEmojis(EmojiCategoryEntity(categoryIndex, categoryName, categoryName), emojis))
          // A fresh list is needed because the previous one now belongs to the stored category.
          emojis = arrayListOf()
          ++categoryIndex
          categoryName = ""
        }
        else {
          // A line such as "a|b|2" gives name "a", key "b" and skin tone 2; a line with fewer
          // fields or a non-numeric third field throws, and runCatching in loadEmojiCategories
          // catches it.
          val tokens = mLine.split(emojiDelimiter)
          emojis.add(EmojiEntity(id = 0, key = tokens[1], name = tokens[0], publicUserId = userIdProvider.userId, source = EmojiEntity.sourceText, type = EmojiEntity.typeStandard, usage = 0, categoryId = categoryIndex, skinToneVariance = Integer.parseInt(tokens[2]), timestampInMilli = 0))
        }
        mLine = reader.readLine()
      }
    }
    finally {
      try {
        // Close errors are ignored so parsed categories are still stored.
        reader?.close()
      }
      catch (e: IOException) {
      }
    }
    // Emojis after the last end-category line are never added to a category and are not stored.
    emojiDao.replaceCategories(emojiCategories)
    Logger.info("Communities", "Native Emojis loaded.")
    return emojiCategories
  }

  companion object {
    private const val emojiFilename = "comm.emj"
    private const val startCategory = "start cat: "
    private const val endCategory = "end cat"
    private const val emojiDelimiter = "|"
    private const val skinTonePreference = "com.aa.swipe.emoji.repository.EmojiSkinTone"
  }
}
