/*
 * Wraps a location lookup result and gives two views of it: the raw fix, and a coarsened copy with
 * rounded coordinates and a fixed accuracy. Both are null when the source is NONE.
 */
package app.location

import android.location.Location
import com.aa.swipe.analytics.util.NumberUtils

data class SwipeLocationResult(
    val source: LocationSource,
    val requiresApiUpdate: Boolean,
    val location: Location?,
) {
    companion object {
        private const val TRUNCATED_DECIMAL_PLACES = 2
        const val TRUNCATED_ACCURACY = 1100f
    }

    val privateLocation = location.takeIf { source != LocationSource.NONE }
    /**
     * Location(it) makes a separate copy, so the rounding and accuracy overwrite leave
     * privateLocation unchanged.
     */
    val publicLocation = location.takeIf { source != LocationSource.NONE }?.let { Location(it) }?.apply {
        longitude = with(NumberUtils) { this@apply.longitude.roundToDecimals(TRUNCATED_DECIMAL_PLACES) }
        latitude = with(NumberUtils) { this@apply.latitude.roundToDecimals(TRUNCATED_DECIMAL_PLACES) }
        accuracy = TRUNCATED_ACCURACY
    }
}
