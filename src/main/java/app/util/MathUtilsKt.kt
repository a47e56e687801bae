package app.util

/**
 * Linearly interpolate between [start] and [stop] using a [fraction] between 0 and 1. Extrapolates
 * for [fraction] values out of this range.
 */
inline fun lerp(start: Float, stop: Float, fraction: Float): Float =
        (1f - fraction) * start + fraction * stop
