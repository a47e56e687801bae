/*
 * Room access to emoji categories and emojis: categories are read with their emojis in ascending
 * order, single emojis are looked up by key and updated, and emojis are ranked by usage or recency
 * for one user id.
 */
package com.aa.swipe.emoji.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.emoji.model.CategoryWithEmojis
import app.emoji.model.EmojiCategoryEntity
import app.emoji.model.EmojiEntity

@Dao
interface EmojiDao {

    @androidx.room.Transaction
    fun replaceCategories(categories: List<CategoryWithEmojis>){
        // Every insert uses REPLACE, so rows with an existing primary key are overwritten; the
        // Transaction annotation commits the whole list or none of it.
        for (categoryWithEmojis in categories){
            for (emoji in categoryWithEmojis.emojis){
                insertEmoji(emoji)
            }
            insertCategory(categoryWithEmojis.category)
        }
    }

    @androidx.room.Transaction
    @Query("SELECT * FROM categories ORDER BY `order` ASC")
    fun getCategories() : List<CategoryWithEmojis>?

    @Update
    fun updateEmoji(emoji: EmojiEntity)

    @Query("SELECT * FROM emojis WHERE `key`=:key")
    fun findByKey(key: String): EmojiEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEmoji(emoji: EmojiEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: EmojiCategoryEntity)

    /**
     * Rows whose userId is '-1' match for every caller alongside the given user's rows; usage ties
     * fall back to the newest timestamp.
     */
    @Query("SELECT * FROM emojis WHERE userId='-1' OR statUserId=:publicUserId ORDER BY usage DESC,timestamp DESC LIMIT :count")
    fun getMostUsedEmojis(count: Int, publicUserId: String): List<EmojiEntity>?

    @Query("SELECT * FROM emojis WHERE userId='-1' OR statUserId=:publicUserId ORDER BY timestamp DESC LIMIT :count")
    fun getRecentEmojis(count: Int, publicUserId: String): List<EmojiEntity>?
}
