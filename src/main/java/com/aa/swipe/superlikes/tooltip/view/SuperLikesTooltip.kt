package com.aa.swipe.superlikes.tooltip.view

import android.content.Context
import android.util.AttributeSet
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager

/**
 * The swiper's super-like tooltip (contextual menus off). Shown while the swiper state asks for it, the super
 * like is enabled and nothing on the screen forbids it ([isAllowedToDisplay]); each showing is counted in the
 * preferences, which the swiper's view model reads to stop asking after a few.
 */
class SuperLikesTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuperLikesTooltipBase(context, attrs, defStyleAttr) {

    lateinit var prefs: UserPreferenceStore

    lateinit var appConfiguration: AppConfiguration

    lateinit var memberManager: MemberManager

    var isAllowedToDisplay: Boolean = true

    init {
        visibility = GONE
    }

    fun showTooltip(show: Boolean) {
        val visible = show && isAllowedToDisplay && appConfiguration.isSuperLikeEnabled.value
        if (visible && visibility != VISIBLE) prefs.superLikesTooltipCount = prefs.superLikesTooltipCount + 1
        visibility = if (visible) VISIBLE else GONE
    }
}
