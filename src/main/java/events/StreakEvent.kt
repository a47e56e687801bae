package events

/** The user action a streak counts, sent under the JSON key "event" of PostStreakRequest. */
enum class StreakEvent {
    AppOpen,
}
