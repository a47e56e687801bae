/*
 * Parcelable rate card holding an identifier, category, header, package list, currency code and an
 * optional redirect call to action, so it can travel between Android components.
 */
package ratecard.model

import android.os.Parcelable
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardHeader
import app.premium.ratecard.RateCardIdentifier
import app.premium.ratecard.RateCardPackage
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateCard(
    val id: RateCardIdentifier,
    val category: RateCardCategory,
    val header: RateCardHeader,
    val packages: List<RateCardPackage>,
    val currencyCode: String,
    val redirectCta: RedirectCta?,
) : Parcelable {
    /**
     * The printed label is NotesRateCard rather than the class name. Equality and hashing still
     * come from the data class.
     */
    override fun toString(): String =
        "NotesRateCard(id=$id, category=$category, header=$header, packages=$packages, " +
            "currencyCode=$currencyCode, redirectCta=$redirectCta)"
}
