package app.swipe

/** What the user decided on a profile card. */
enum class SwipeDecision { YES, NO, SUPER, BLOCK, SKIP, REWIND, UNKNOWN;

    /** The decision as a screen hands it back in its result (the "decision" extra). */
    val value: String get() = name

    /** The decision as an ad card's interaction event names it (BaseAdWrapper.trackDecision). */
    val interactionType: String get() = name
}
