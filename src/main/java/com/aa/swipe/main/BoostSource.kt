package com.aa.swipe.main

/** The screen a boost was started from; [value] is sent with the boost analytics event. */
enum class BoostSource(val value: String) {
    MAIN("Main"),
    ACCOUNT("Account"),
    SETTINGS("Settings"),
    SWLY("Swly"),
    PEAK_TIME("PeakTime"),
}
