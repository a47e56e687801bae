package types

/** Kind of a connection (or of a like's intent); [code] is its id on the backend. */
enum class ConnectionType(val code: Int) {
    Dating(1), Social(2), Mixed(3), MatchesWithMessages(4), MatchesWithoutMessages(5);
}
