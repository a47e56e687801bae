package app.swipe

/** What the user decided on a profile card. */
enum class SwipeDecision { YES, NO, SUPER, BLOCK, SKIP, REWIND, UNKNOWN }
