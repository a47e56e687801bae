package belverix

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

/**
 * Gets the [OnBackPressedDispatcherOwner] tagged on this view or the nearest of its parents.
 *
 * @return The [OnBackPressedDispatcherOwner] found or null if one is not
 * present.
 */
@JvmName("get")
fun View.getOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? {
  // Checks this view first, then its parents. It stops at the first parent that is not a `View`,
  // so the nearest owner wins.
  return generateSequence(this, { it.parent as? View })
    .mapNotNull { it.getTag(ViewTagKeys.onBackPressedDispatcherOwner) as? OnBackPressedDispatcherOwner }
    .firstOrNull()
}

/**
 * Sets an [View] tag containing a [OnBackPressedDispatcherOwner].
 *
 * @param onBackPressedDispatcherOwner the owner to store on this view.
 */
@JvmName("set")
fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
  // Only this view is tagged. Descendants find it through `getOnBackPressedDispatcherOwner`.
  setTag(ViewTagKeys.onBackPressedDispatcherOwner, onBackPressedDispatcherOwner)
}
