package com.aa.swipe.boost.ui.selection

import androidx.fragment.app.FragmentManager
import com.aa.swipe.main.BoostSource

/** Opens the boost selection sheet ([BoostSelectionBottomSheet]) over a screen; [Listener] hears when it closes. */
object BoostSelectionDialog {
    interface Listener {
        fun onDismissed() {}
    }

    fun show(fragmentManager: FragmentManager) = show(BoostSource.MAIN, fragmentManager)

    fun show(source: BoostSource, fragmentManager: FragmentManager, listener: Listener? = null) {
        // One sheet at a time.
        if (fragmentManager.findFragmentByTag(BoostSelectionBottomSheet.TAG) != null) return
        BoostSelectionBottomSheet.newInstance(source).apply { this.listener = listener }
            .show(fragmentManager, BoostSelectionBottomSheet.TAG)
    }

    fun show(source: BoostSource, fragmentManager: FragmentManager, onDismissed: () -> Unit) =
        show(source, fragmentManager, object : Listener {
            override fun onDismissed() = onDismissed()
        })

    /** Reloads the open sheet's options (after a purchase). */
    fun update(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(BoostSelectionBottomSheet.TAG) as? BoostSelectionBottomSheet)?.refresh()
    }
}
