package app.swipe

/** What the user decided on a profile card. */
enum class SwipeDecision { YES, NO, SUPER, BLOCK, SKIP, REWIND, UNKNOWN;

    /** The decision as a screen hands it back in its result (the "decision" extra). */
    val value: String get() = name
}
