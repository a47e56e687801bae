package search

/**
 * One option of the swiper's search-mode toggle: its [mode], whether it can be picked, and the
 * [variant] of its look.
 */
data class ToggleState(
    val mode: SearchMode,
    val enabled: Boolean,
    val variant: Int = 0,
) {
    /** A mode that can't be picked shows a lock. */
    @get:JvmName("isLocked")
    val locked: Boolean get() = !enabled
}
