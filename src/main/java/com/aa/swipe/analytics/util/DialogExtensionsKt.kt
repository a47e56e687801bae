@file:JvmName("DialogExtensionsKt")

package com.aa.swipe.analytics.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows [dialog] unless the manager's state is already saved (the screen is going away), when a show would throw. */
fun showDialogSafely(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
    dialog.show(fragmentManager, tag)
}

/** Shows [dialog] only while no dialog with [tag] is shown already. */
fun showOnce(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
    if (fragmentManager.findFragmentByTag(tag) != null) return
    showDialogSafely(dialog, fragmentManager, tag)
}
