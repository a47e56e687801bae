/*
 * Turns a boolean into the tooltip's visibility. It shows only when the caller asks,
 * isAllowedToDisplay is true and super likes are enabled, and each change from hidden to shown
 * adds one to the stored preference count.
 */
package com.aa.swipe.superlikes.tooltip.view

import android.content.Context
import android.util.AttributeSet
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.main.AppConfiguration

/**
 * The swiper's super-like tooltip with contextual menus on; the same rules as [SuperLikesTooltip].
 */
class SuperLikesTooltip2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuperLikesTooltip2Base(context, attrs, defStyleAttr) {

    /**
     * prefs and appConfiguration are lateinit and must be set before a show request reaches them,
     * or the access throws.
     */
    lateinit var prefs: UserPreferenceStore

    lateinit var appConfiguration: AppConfiguration

    var isAllowedToDisplay: Boolean = true

    init {
        visibility = GONE
    }

    fun showTooltip(show: Boolean) {
        // The check short-circuits, so a hide request never reads appConfiguration.
        val visible = show && isAllowedToDisplay && appConfiguration.isSuperLikeEnabled.value
        // Counts only a change from hidden to shown, so repeated show calls add one in total.
        if (visible && visibility != VISIBLE) prefs.superLikesTooltipCount = prefs.superLikesTooltipCount + 1
        visibility = if (visible) VISIBLE else GONE
    }
}
