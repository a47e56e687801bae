package com.aa.swipe.boost.ui.selection

/** Whether a boost option uses one boost or several (a power boost). */
enum class BoostType {
    ONE_BOOST,
    MANY_BOOST,
}
