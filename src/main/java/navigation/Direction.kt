package navigation

/**
 * Which way a step change moves: on to the next screen, or back to an earlier one.
 */
enum class Direction {
    Forward,
    Reverse,
}
