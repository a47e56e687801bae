package com.aa.swipe.model

import com.squareup.moshi.Json

enum class ProductFeature(val value: String) {
    @Json(name = "")
    UNDEFINED(""),
    @Json(name = "Spotlight")
    SPOTLIGHT("Spotlight"),
    @Json(name = "Unknown")
    UNKNOWN("Unknown"),
    @Json(name = "BaseProfile")
    BASE_PROFILE("BaseProfile"),
    @Json(name = "Preferences")
    PREFERENCES("Preferences"),
    @Json(name = "Stickers")
    STICKERS("Stickers"),
    @Json(name = "VoicePrompt")
    VOICE_PROMPT("VoicePrompt"),
    @Json(name = "TextPrompt")
    TEXT_PROMPT("TextPrompt"),
    @Json(name = "CommunityIdentity")
    COMMUNITY_IDENTITY("CommunityIdentity"),
    @Json(name = "Portals")
    PORTALS("Portals"),
    @Json(name = "SeeWhoLikedYouConsumable")
    SEE_WHO_LIKED_YOU_CONSUMABLE("SeeWhoLikedYouConsumable");

    companion object {

        /**
         * Returns the `ProductFeature` whose value equals the value of the given
         * `ProductFeature`, or `null` if there is none.
         *
         * @param value A ProductFeature (e.g. `SPOTLIGHT`)
         * @return Constant of type `ProductFeature` with a value equal to the value of `value`
         * or `null`
         */
        @JvmStatic
        fun forValue(value: ProductFeature?): ProductFeature? {
            // A null argument compares against null, and no constant has a null value, so null
            // returns null.
            for (candidate in values()) {
                if (candidate.value == value?.value) {
                    return candidate
                }
            }
            return null
        }
        /**
         * Returns the `ProductFeature` whose value matches the given `value`,
         * ignoring case, or `null` if there is none.
         *
         * @param value Value of the ProductFeature (e.g. `Spotlight`)
         * @return Constant of type `ProductFeature` with a value equal to given `value`
         * or `null`
         */
        @JvmStatic
        fun forValue(value: String?): ProductFeature? {
            for (candidate in values()) {
                // Matching ignores case, so "spotlight" yields SPOTLIGHT. The first match in
                // declaration order wins, and a null argument never matches.
                if (candidate.value.equals(value, ignoreCase = true)) {
                    return candidate
                }
            }
            return null
        }
    }
}
