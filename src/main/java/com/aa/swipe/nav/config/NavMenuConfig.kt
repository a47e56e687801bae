/*
 * Whole menu setup: default option id, anchor, transition type, child-hiding flag and entries.
 */
package com.aa.swipe.nav.config

data class NavMenuConfig(
    val default: Int,
    val parentAnchor: NavConfigItem,
    val navDirectionType: NavDirectionType,
    val hideChildNavIfEmpty: Boolean,
    val itemConfig: List<NavItemConfig>,
)
