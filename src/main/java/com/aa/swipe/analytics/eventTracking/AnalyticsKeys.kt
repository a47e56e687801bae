/*
 * Holds the string keys that events' params and extra data are put under, so senders and readers
 * agree on one spelling. Changing a value changes what the backend receives.
 */
package com.aa.swipe.analytics.eventTracking

/**
 * Keys (and shared values) of the data sent with analytics events.
 */
object AnalyticsKeys {
    const val SCREEN_ID = "screenId"
    /**
     * The key's text differs from the constant's name, so search by the string when matching
     * backend fields.
     */
    const val USER_ID = "PublicUserId"
    const val ORIGIN = "sourceOrigin"
    const val GENDER = "gender"
    const val ERROR_MESSAGE = "errorMessage"
    const val PROFILE_SETTING_NAME = "profileSettingName"
    const val PURCHASE_TYPE = "purchaseType"
    const val VALUE_CONSUMABLE = "consumable"
    const val RATE_CARD_IMPRESSION_ID = "rateCardImpressionId"
    const val SURVEY_ID = "surveyId"
    const val SWLY_FILTERS_CATEGORY = "swlyFiltersCategory"
    const val SWLY_GLOBAL_FILTER_DISTANCE = "swlyGlobalFilterDistance"
    const val SWLY_GLOBAL_FILTER_MAX_AGE = "swlyGlobalFilterMaxAge"
    const val SWLY_GLOBAL_FILTER_MIN_AGE = "swlyGlobalFilterMinAge"
}
