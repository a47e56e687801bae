/*
 * Indexes the navigation options a subclass supplies by id, for lookup by id or by NavOption.
 */
package com.aa.swipe.nav.option

import app.nav.NavMenuItem

abstract class NavOptionRegistry {
    abstract val navItems: List<NavOption2>

    /**
     * Lazy, so the abstract navItems is read only on first use; among duplicate ids the last item
     * wins.
     */
    val allNavItems: Map<Int, NavMenuItem> by lazy {
        navItems.map { it.wrapNavItem() }.associateBy { it.option.id }
    }

    fun NavOption2.wrapNavItem(): NavMenuItem {
        return NavMenuItem(this)
    }

    fun findNavItem(id: Int): NavOption2? {
        return allNavItems[id]?.option
    }

    fun findNavItemByMenuId(navMenuId: NavOption): NavOption2? {
        return findNavItem(navMenuId.id)
    }
}
