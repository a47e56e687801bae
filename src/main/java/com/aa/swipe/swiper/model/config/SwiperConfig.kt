/*
 * Holds a Moshi-parsed layout description, a layout number plus its list of section items, and
 * builds a fallback pair of layouts in code. createDefaultConfigs assembles layout 1 and layout 2
 * item by item. For the second entry of layout 1 it calls createBioItem, which reads two distance
 * flags from the ConfigManager singleton on every call, so the defaults reflect whatever
 * configuration is loaded at that moment. In each default layout the items are listed in ascending
 * order value, and every order number is written out explicitly rather than taken from the item's
 * position in the list.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.core.configuration.ConfigManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import feed.ItemType
import swiper.SwiperFieldType

/**
 * Moshi generates the JSON adapter, and the key "config" maps to configItems. Neither property has
 * a default value, so every parsed object must carry both keys.
 */
@JsonClass(generateAdapter = true)
data class SwiperConfig(
    @Json(name = "layoutId")
    val layoutId: Int,
    @Json(name = "config")
    val configItems: List<SwiperConfigItem>
) {

    /**
     * Factories that build defaults without any JSON; nothing is cached, so each call creates new
     * objects.
     */
    companion object {

        // Distance is only listed when one of the two configuration flags is on
        fun createBioItem(): SwiperConfigItem {
            // Both branches give id 2, layoutId 1 and order 1 and differ only in the field list.
            // For example, isDistanceShown false with isDistanceEnabled true still takes the first
            // branch and yields six fields.
            return if (ConfigManager.getInstance().config.getAppConfiguration().getAppBehavior().isDistanceShown() || ConfigManager.getInstance().config.getAppConfiguration().getAppBehavior().isDistanceEnabled()) {
                // Distance is placed second, directly after Denomination; the other five fields
                // keep the same relative order as in the else branch.
                SwiperConfigItem(
                    id = 2,
                    type = ItemType.Bio,
                    layoutId = 1,
                    order = 1,
                    fields = listOf(
                        SwiperFieldType.Denomination,
                        SwiperFieldType.Distance,
                        SwiperFieldType.Occupation,
                        SwiperFieldType.Education,
                        SwiperFieldType.Essay,
                        SwiperFieldType.Gender
                    )
                )
            } else {
                // Five fields without Distance; because id, layoutId and order are unchanged, the
                // bio item occupies the same slot in layout 1 whichever branch runs.
                SwiperConfigItem(
                    id = 2,
                    type = ItemType.Bio,
                    layoutId = 1,
                    order = 1,
                    fields = listOf(
                        SwiperFieldType.Denomination,
                        SwiperFieldType.Occupation,
                        SwiperFieldType.Education,
                        SwiperFieldType.Essay,
                        SwiperFieldType.Gender
                    )
                )
            }

        }

        /**
         * Returns two layouts: layout 1 with fourteen items numbered order 0 to 13, and layout 2
         * with seven items numbered order 0 to 6. Items built without a fields argument get the
         * empty default list, so only the two bio items and the TikTok item carry fields here.
         */
        fun createDefaultConfigs(): List<SwiperConfig> {
            // Ids repeat within a layout: all five Photo entries use id 1, every TextPrompt uses
            // id 4 and both bio entries use id 2, so neither id nor type alone tells two items
            // apart; within each layout, order is the only value that differs for every item.
            val defaultConfigItems =
                mutableListOf<SwiperConfig>(
                    SwiperConfig(
                        layoutId = 1,
                        configItems = listOf(
                            SwiperConfigItem(
                                id = 0,
                                type = ItemType.FullScreenPhoto,
                                layoutId = 1,
                                order = 0
                            ),
                            createBioItem(),
                            SwiperConfigItem(
                                id = 1,
                                type = ItemType.Photo,
                                layoutId = 1,
                                order = 2
                            ),
                            SwiperConfigItem(
                                id = 3,
                                type = ItemType.VoicePrompt,
                                layoutId = 1,
                                order = 3
                            ),
                            SwiperConfigItem(
                                id = 1,
                                type = ItemType.Photo,
                                layoutId = 1,
                                order = 4
                            ),
                            SwiperConfigItem(
                                id = 4,
                                type = ItemType.TextPrompt,
                                layoutId = 1,
                                order = 5
                            ),
                            SwiperConfigItem(
                                id = 1,
                                type = ItemType.Photo,
                                layoutId = 1,
                                order = 6
                            ),
                            SwiperConfigItem(
                                id = 4,
                                type = ItemType.TextPrompt,
                                layoutId = 1,
                                order = 7
                            ),
                            SwiperConfigItem(
                                id = 1,
                                type = ItemType.Photo,
                                layoutId = 1,
                                order = 8
                            ),
                            SwiperConfigItem(
                                id = 4,
                                type = ItemType.TextPrompt,
                                layoutId = 1,
                                order = 9
                            ),
                            SwiperConfigItem(
                                id = 1,
                                type = ItemType.Photo,
                                layoutId = 1,
                                order = 10
                            ),
                            SwiperConfigItem(
                                id = 6,
                                type = ItemType.TikTok,
                                fields = listOf(SwiperFieldType.Videos),
                                layoutId = 1,
                                order = 11
                            ),
                            SwiperConfigItem(
                                id = 5,
                                type = ItemType.UserProfileAttributes,
                                layoutId = 1,
                                order = 12
                            ),
                            SwiperConfigItem(
                                id = 2,
                                type = ItemType.Bio,
                                layoutId = 1,
                                order = 13,
                                fields = listOf(SwiperFieldType.FaithStatement)
                            ) // Place this object at the very bottom of the config
                        )
                    ),
                    SwiperConfig(
                        layoutId = 2,
                        configItems = listOf(
                            SwiperConfigItem(
                                id = 0,
                                type = ItemType.ProfileHeader,
                                order = 0,
                                layoutId = 2
                            ),
                            SwiperConfigItem(
                                id = 1,
                                type = ItemType.PhotoCarousel,
                                order = 1,
                                layoutId = 2
                            ),
                            SwiperConfigItem(
                                id = 4,
                                type = ItemType.TextPrompt,
                                order = 2,
                                layoutId = 2
                            ),
                            SwiperConfigItem(
                                id = 9,
                                type = ItemType.Essay,
                                order = 3,
                                layoutId = 2
                            ),
                            SwiperConfigItem(
                                id = 5,
                                type = ItemType.UserProfileAttributes,
                                order = 4,
                                layoutId = 2
                            ),
                            SwiperConfigItem(
                                id = 4,
                                type = ItemType.TextPrompt,
                                order = 5,
                                layoutId = 2
                            ),
                            SwiperConfigItem(
                                id = 4,
                                type = ItemType.TextPrompt,
                                order = 6,
                                layoutId = 2
                            ),
                        )
                    )
                )
            // A new list is built on each call and handed back under the read-only List type, so
            // separate callers never share one instance.
            return defaultConfigItems
        }
    }

}
