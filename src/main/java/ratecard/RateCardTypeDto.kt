package ratecard

/** The rate card type as the server names it; [value] is its int form in JSON. */
enum class RateCardTypeDto(val value: Int) {
    Unknown(0),
    Premium(1),
    Elite(2),
    TierThree(3),
    Boost(4),
    Super(5),
    Gold(6),
    Notes(7),
    SwlyAlc(8);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): RateCardTypeDto = entries.firstOrNull { it.value == value } ?: Unknown

        @JvmStatic
        fun fromString(value: String?): RateCardTypeDto =
            value?.toIntOrNull()?.let { fromInt(it) } ?: fromKey(value)

        /** The type whose name matches [key], ignoring case, else [Unknown]. */
        @JvmStatic
        fun fromKey(key: String?): RateCardTypeDto = entries.firstOrNull { it.name.equals(key, true) } ?: Unknown
    }
}
