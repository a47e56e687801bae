package com.aa.swipe.nav.config

/**
 * The edge of the main screen that holds the parent (first-level) nav bar; the child bar takes the other.
 */
enum class NavConfigItem {
    TOP,
    BOTTOM;

    fun opposite(): NavConfigItem = if (this == TOP) BOTTOM else TOP
}
