package belverix

import android.view.View
import androidx.activity.FullyDrawnReporterOwner

/**
 * Sets an [View] tag containing a [FullyDrawnReporterOwner].
 *
 * @param fullyDrawnReporterOwner the owner of the [FullyDrawnReporter].
 */
@JvmName("set")
fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
  // This replaces any owner set earlier on this same view.
  setTag(ViewTagKeys.fullyDrawnReporterOwner, fullyDrawnReporterOwner)
}
