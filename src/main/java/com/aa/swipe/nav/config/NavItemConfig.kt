/*
 * Describes one menu entry by option id. Parents carry dependent ids from varargs and never hide
 * when selected, while simple items may. Only protectFromScreenshot can change after construction.
 */
package com.aa.swipe.nav.config

sealed class NavItemConfig(
    val optionId: Int,
    val isParentItem: Boolean,
    val hideIfSelected: Boolean,
    val dependents: List<Int>,
    var protectFromScreenshot: Boolean = false,
) {
    class SimpleNavItemConfig(
        optionId: Int,
        hideIfSelected: Boolean = false,
    ) : NavItemConfig(optionId, false, hideIfSelected, emptyList())

    class ParentNavItemConfig(
        optionId: Int,
        vararg dependents: Int,
    ) : NavItemConfig(optionId, true, false, dependents.toList())
}
