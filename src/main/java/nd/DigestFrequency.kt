package nd

/**
 * How often an e-mail setting's notifications are gathered into one digest; sent as its number.
 */
enum class DigestFrequency(val value: Int) {
    NONE(0),
    DAILY(1),
    WEEKLY(2);

    companion object {
        fun fromValue(value: Int): DigestFrequency = entries.firstOrNull { it.value == value } ?: NONE
    }
}
