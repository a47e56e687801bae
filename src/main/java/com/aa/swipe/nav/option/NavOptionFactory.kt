package com.aa.swipe.nav.option

/**
 * The app's nav option registry: the tab options the nav bars show, in order.
 */
class NavOptionFactory(
    override val navItems: List<NavOption2> = emptyList(),
) : NavOptionRegistry()
