package datasource

/**
 * The brand an app build belongs to (the app behavior names its own).
 */
enum class AppBrand {
    YUZU,
    BLK,
    CHISPA,
    SALAMS,
    UPWARD,
    UNKNOWN,
}
