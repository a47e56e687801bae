package contextmenu

import android.view.View

/** A screen (tab fragment) that puts items into the host's app bar: left, end and center. */
interface ContextualMenuProvider {
    fun topLeftMenuItems(): List<View>

    fun topEndMenuItems(): List<View>

    fun centerMenu(): ContextualMenuItem?
}
