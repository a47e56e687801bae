package com.aa.swipe.model

/** How a match came about; [value] travels in intents. */
enum class Match(val value: Int) {
    DEFAULT(0), SUPER(1), NOTE(2), BOOST(3);

    companion object {
        fun fromValue(value: Int): Match = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
