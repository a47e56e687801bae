/*
 * Declares suspend calls to clear, read and bulk-insert the stored swiper configuration items.
 */
package com.aa.swipe.swiper.database

import com.aa.swipe.swiper.model.config.SwiperConfigItem

interface SwiperConfigItemDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<SwiperConfigItem>

    suspend fun insertAll(swiperConfigItems: List<SwiperConfigItem>)
}
