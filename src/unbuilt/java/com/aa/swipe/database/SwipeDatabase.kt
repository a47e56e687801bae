package com.aa.swipe.database

import androidx.room.RoomDatabase
import com.aa.swipe.communities.repository.SpaceRepository
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.db.ConsentResultDao
import com.aa.swipe.database.settings.dao.SettingsDao
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.emoji.repository.EmojiDao
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import com.aa.swipe.swiper.database.SwiperConfigItemDao

/**
 * Room generates the implementation; each abstract property hands out the DAO bound to this one
 * database instance.
 */
abstract class SwipeDatabase : RoomDatabase() {
    abstract val settingsDao: SettingsDao
    abstract val userSettingsDao: UserSettingsDao
    abstract val emojiRepository: EmojiDao
    abstract val swiperDao: SwiperConfigItemDao
    abstract val communitiesRepository: SpaceRepository
    /**
     * The four consent properties return different DAO types, so they are not interchangeable.
     */
    abstract val consentDao: ConsentCategoryDao
    abstract val consentDao2: ConsentPartnerDao
    abstract val consentDao3: ConsentPartnerMetadataDao
    abstract val consentDao4: ConsentResultDao
    abstract val rateCardDao: RateCardAreaIdDao
}
