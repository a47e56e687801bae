package ratecard

/** A premium feature as the rate card endpoints number it. */
enum class FeatureType(val value: Int) {
    Undefined(0),
    Boost(1),
    Super(2),
    Rewind(3),
    PremiumFeatures(4),
    AdFree(5),
    UnlimitedLikes(6),
    LikesReceived(7),
    Notes(8),
    ReadReceipt(9),
    AdvancedFiltering(10),
    PriorityLikes(11),
    PrivateMode(12),
}
