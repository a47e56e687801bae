package com.aa.swipe.nav.option

import androidx.annotation.LayoutRes

/**
 * Base of a nav bar option: its menu id, the layout of its bar item, the key (the screen name of the
 * fragment it shows) and whether the option keeps its fragment while shown ([isEnabled]).
 */
abstract class NavOption3(
    override val menuId: NavOption,
    @LayoutRes val layoutRes: Int,
    override val key: String,
    private val isEnabled: () -> Boolean = { true },
) : NavOption2 {

    /** Told on every selection whether this option is the one selected; nothing to do by default. */
    override val visibilityChecker: suspend (visible: Boolean) -> Unit = {}

    override fun getVisibilityCondition(): () -> Boolean = isEnabled
}
