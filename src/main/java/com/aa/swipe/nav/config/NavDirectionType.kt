package com.aa.swipe.nav.config

/**
 * How the main screen moves from one nav destination to another.
 */
enum class NavDirectionType {
    Fade,
}
