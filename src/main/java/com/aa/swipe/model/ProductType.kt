package com.aa.swipe.model

import com.squareup.moshi.Json

enum class ProductType(val value: String) {
    @Json(name = "Undefined")
    UNDEFINED("Undefined"),
    @Json(name = "MessageBeforeConnection")
    MESSAGE_BEFORE_CONNECTION("MessageBeforeConnection"),
    @Json(name = "Gem")
    GEM("Gem"),
    @Json(name = "AstrologicalSign")
    ASTROLOGICAL_SIGN("AstrologicalSign"),
    @Json(name = "BodyType")
    BODY_TYPE("BodyType"),
    @Json(name = "Drink")
    DRINK("Drink"),
    @Json(name = "Education")
    EDUCATION("Education"),
    @Json(name = "Exercise")
    EXERCISE("Exercise"),
    @Json(name = "Denomination")
    DENOMINATION("Denomination"),
    @Json(name = "Children")
    CHILDREN("Children"),
    @Json(name = "Politics")
    POLITICS("Politics"),
    @Json(name = "Religion")
    Religion("Religion"),
    @Json(name = "Smoke")
    SMOKE("Smoke"),
    @Json(name = "Pets")
    PETS("Pets"),
    @Json(name = "Intent")
    INTENT("Intent"),
    @Json(name = "Marijuana")
    MARIJUANA("Marijuana"),
    @Json(name = "Roots")
    ROOTS("Roots"),
    @Json(name = "Height")
    HEIGHT("Height"),
    @Json(name = "GenderIdentity")
    GENDER_IDENTITY("GenderIdentity"),
    @Json(name = "RelationshipStatus")
    RELATIONSHIP_STATUS("RelationshipStatus"),
    @Json(name = "AppUseIntent")
    APP_USE_INTENT("AppUseIntent");

    companion object {
        /**
         * Returns the `ProductType` whose value equals the value of the given
         * `ProductType`, or `null` if there is none.
         *
         * @param value A ProductType (e.g. `PETS`)
         * @return Constant of type `ProductType` with a value equal to the value of `value`
         * or `null`
         */
        @JvmStatic
        fun forValue(value: ProductType?): ProductType? {
            // A null argument returns null, because every constant has a non-null value.
            for (candidate in values()) {
                if (candidate.value == value?.value) {
                    return candidate
                }
            }
            return null
        }

        /**
         * Returns the `ProductType` whose value matches the given `value`,
         * ignoring case, or `null` if there is none.
         *
         * @param value Value of the ProductType (e.g. `Pets`)
         * @return Constant of type `ProductType` with a value equal to given `value`
         * or `null`
         */
        @JvmStatic
        fun forValue(value: String?): ProductType? {
            for (candidate in values()) {
                // Case-insensitive, so "pets" and "PETS" both give PETS. A null argument never
                // matches and returns null.
                if (candidate.value.equals(value, ignoreCase = true)) {
                    return candidate
                }
            }
            return null
        }
    }
}
