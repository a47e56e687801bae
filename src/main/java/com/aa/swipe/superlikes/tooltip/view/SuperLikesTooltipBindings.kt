package com.aa.swipe.superlikes.tooltip.view

import androidx.databinding.BindingAdapter

/** The swiper screen's binding adapter of [SuperLikesTooltip]. */
object SuperLikesTooltipBindings {

    @JvmStatic
    @BindingAdapter("showTooltip")
    fun showTooltip(view: SuperLikesTooltip, show: Boolean) = view.showTooltip(show)
}

/** The swiper screen's binding adapter of [SuperLikesTooltip2]. */
object SuperLikesTooltip2Bindings {

    @JvmStatic
    @BindingAdapter("showTooltip")
    fun showTooltip(view: SuperLikesTooltip2, show: Boolean) = view.showTooltip(show)
}
