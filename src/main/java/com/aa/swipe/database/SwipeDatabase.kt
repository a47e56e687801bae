/*
 * Declares the Room database behind the app: thirteen entity classes become its tables at schema
 * version 20, and ten abstract accessors hand out the DAO types that read and write them. Room
 * generates the concrete subclass, and DatabaseModule builds the instance and passes each accessor
 * on to its callers.
 */
package com.aa.swipe.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ratecard.RateCardAreaIdEntity
import app.emoji.model.EmojiCategoryEntity
import app.emoji.model.EmojiEntity
import com.aa.swipe.communities.repository.CommunitiesSpaceEntity
import com.aa.swipe.consent.repo.ConsentResult
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import consentcategory.ConsentCategory
import consentpartner.ConsentPartner
import consentpartner.PartnerItem
import interstitial.entity.InterstitialConfigEntity
import interstitial.entity.SurveyInterstitialEntity
import settings.Setting
import settings.UserSetting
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
 * Changing any entity's columns requires raising version and adding a matching migration to the
 * list in DatabaseModule.provideSwipeDatabase; otherwise Room cannot move existing databases to
 * the new schema.
 */
@Database(
    entities = [
        Setting::class, UserSetting::class, ConsentCategory::class, ConsentPartner::class, PartnerItem::class,
        InterstitialConfigEntity::class, SurveyInterstitialEntity::class, SwiperConfigItem::class,
        EmojiCategoryEntity::class, EmojiEntity::class, CommunitiesSpaceEntity::class, ConsentResult::class,
        RateCardAreaIdEntity::class,
    ],
    version = 20,
)
abstract class SwipeDatabase : RoomDatabase() {
    abstract val settingsDao: SettingsDao
    abstract val userSettingsDao: UserSettingsDao
    /**
     * Typed as EmojiDao despite the property name, and provideEmojiRepository returns it as such.
     */
    abstract val emojiRepository: EmojiDao
    abstract val swiperDao: SwiperConfigItemDao
    abstract val communitiesRepository: SpaceRepository
    abstract val consentDao: ConsentCategoryDao
    abstract val consentPartnerDao: ConsentPartnerDao
    abstract val consentPartnerMetadataDao: ConsentPartnerMetadataDao
    abstract val consentResultDao: ConsentResultDao
    abstract val rateCardDao: RateCardAreaIdDao
}
