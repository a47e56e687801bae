/*
 * Keeps mutable left and right lists of context-menu views for a screen. Each onViewCreated clears
 * both lists and refills them from createLeftContextMenu and createRightContextMenu. The final
 * ContextualMenuProvider getters expose the lists. Left-list edits made before onViewCreated are
 * wiped by that refill.
 */
package ui.fragments

import android.os.Bundle
import android.view.View
import com.aa.swipe.core.BaseScreen
import contextmenu.ContextualMenuItem
import contextmenu.ContextualMenuProvider

/**
 * Base screen that holds the left and right context menu views.
 * Override [createLeftContextMenu] and [createRightContextMenu] to supply them.
 */
abstract class ContextualMenuFragment : BaseScreen(), ContextualMenuProvider {
    private var centerContextualMenuItem: ContextualMenuItem? = null

    private val leftContextMenu: MutableList<View> = mutableListOf()
    private val rightContextMenu: MutableList<View> = mutableListOf()

    fun addLeftContextMenuItem(
        pos: Int,
        item: View,
    ) {
        // pos must lie within 0 to the current size, or add throws IndexOutOfBoundsException.
        leftContextMenu.add(pos, item)
    }

    open fun createLeftContextMenu() = emptyList<View>()

    open fun createRightContextMenu() = emptyList<View>()

    fun removeLeftMenuItemsIf(predicate: (View) -> Boolean) {
        leftContextMenu.removeIf(predicate)
    }

    override fun centerMenu(): ContextualMenuItem? {
        return centerContextualMenuItem
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        leftContextMenu.clear()
        leftContextMenu.addAll(createLeftContextMenu())

        rightContextMenu.clear()
        rightContextMenu.addAll(createRightContextMenu())
    }

    /**
     * Returns the backing list itself, so later add and remove calls show through to callers.
     */
    final override fun topLeftMenuItems(): List<View> = leftContextMenu

    final override fun topEndMenuItems(): List<View> = rightContextMenu
}
