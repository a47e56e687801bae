package app.premium.ratecard

/** The premium feature a rate card feature row describes. */
enum class FeatureKind {
    Undefined,
    Boost,
    Super,
    Rewind,
    PremiumFeatures,
    AdFree,
    UnlimitedLikes,
    LikesReceived,
    Notes,
    ReadReceipt,
    AdvancedFiltering,
    PriorityLikes,
    PrivateMode,
}
