/*
 * Holds one navigation step: its direction, target menu item, optional item config and extra
 * arguments.
 */
package com.aa.swipe.nav

import android.os.Bundle
import app.nav.NavMenuItem
import com.aa.swipe.nav.config.NavItemConfig

data class NavFlowState(
    val direction: NavDirection,
    val item: NavMenuItem,
    val config: NavItemConfig?,
    val extraData: Bundle?,
)
