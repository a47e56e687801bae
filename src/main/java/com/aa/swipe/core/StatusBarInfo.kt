/*
 * Holds the status bar's light flag, color and dark mode together as one value.
 */
package com.aa.swipe.core

data class StatusBarInfo(
    val isLightStatusBar: Boolean,
    val statusBarColor: Int,
    val darkMode: Boolean,
) {
    override fun toString(): String = "StatusBarInfo(isLightStatusBar=$isLightStatusBar, statusBarColor=$statusBarColor, darkMode=$darkMode)"
}
