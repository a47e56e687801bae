package gradient

import com.aa.swipe.ui.gradient.GradientFrameLayout

/** Binding adapter of an animated gradient background (the account tab's premium carousel card). */
object GradientAdapter {
    /**
     * Shows [colors] as the view's scrolling gradient, one cycle every [durationMs] milliseconds;
     * without colours the view keeps its own and does not animate.
     */
    @JvmStatic
    fun animate(view: GradientFrameLayout, colors: IntArray?, durationMs: Long) {
        if (colors == null || colors.isEmpty()) {
            view.stopAnimation()
            return
        }
        view.setGradientColors(colors)
        view.animationDuration = durationMs
        view.startAnimation()
    }
}
