package app.premium.ratecard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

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
    ;

    /** The icon a feature row shows on a tier-one, tier-two or any other rate card: the feature-list check. */
    val tierOneIcon: Int get() = R.drawable.featurelist_check
    val tierTwoIcon: Int get() = R.drawable.featurelist_check
    val defaultIcon: Int get() = R.drawable.featurelist_check
    val iconSize: Dp get() = 24.dp
}
