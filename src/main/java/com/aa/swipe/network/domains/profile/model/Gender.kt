package com.aa.swipe.network.domains.profile.model

/**
 * A member's gender, and the gender a member seeks; [value] is the number the backend sends.
 */
enum class Gender(val value: Int) {
    UNDEFINED(0),
    MALE(1),
    FEMALE(2),
    BOTH(3),
    TRANS(4),
    NON_BINARY(5),
    GENDER_QUEER(6),
    FLUID(7),
    ;

    /** The silhouette shown for a member without a photo: any gender but FEMALE gets the male one, as the image adapters do. */
    fun getDefaultSilhouetteRes(): Int =
        if (this == FEMALE) com.aa.swipe.R.drawable.ic_profile_silhouette_female else com.aa.swipe.R.drawable.ic_profile_silhouette_male

    companion object {
        fun fromValue(value: Int?): Gender? = entries.firstOrNull { it.value == value }

        fun from(value: Int): Gender = fromValue(value) ?: UNDEFINED
    }
}
