package distance

/** What the distance interrupter asks of its screens: the swiper's dialog and the main screen's toast. */
enum class DistanceInterrupterAction {
    NONE,
    START_DIALOG,
    DISMISS_DIALOG,
    START_TOAST,
    DISMISS_TOAST,
}
