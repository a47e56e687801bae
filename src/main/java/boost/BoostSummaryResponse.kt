package boost

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the user's boosts came to (used, expired, cut, bought, whether they renew) and the summary dialog's texts. */
@Parcelize
data class BoostSummaryResponse(
    val previousUsage: Int?,
    val totalExpired: Int?,
    val boostCut: Int?,
    val totalPurchased: Int?,
    val autoRenewEnabled: Boolean?,
    val title: String? = null,
    val subtitle: String? = null,
    val actionCtaText: String? = null,
    val exitCtaText: String? = null,
) : Parcelable
