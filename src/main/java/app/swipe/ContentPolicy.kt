package app.swipe

/** The live-stream indicator's source that the settings screen is given; none is provided (DependencyProvider.nullableRepository). */
interface ContentPolicy
