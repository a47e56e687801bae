package boost

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the user's boosts came to: used, expired, cut, bought, and whether they renew. */
@Parcelize
data class BoostSummaryResponse(
    val previousUsage: Int?,
    val totalExpired: Int?,
    val boostCut: Int?,
    val totalPurchased: Int?,
    val autoRenewEnabled: Boolean?,
) : Parcelable
