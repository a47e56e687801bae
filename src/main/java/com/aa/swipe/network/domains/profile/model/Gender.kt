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

    companion object {
        fun fromValue(value: Int?): Gender? = entries.firstOrNull { it.value == value }

        fun from(value: Int): Gender = fromValue(value) ?: UNDEFINED
    }
}
