/*
 * Parcelable call to action that names another rate card, with optional subtitle and divider text.
 */
package ratecard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedirectCta(
    val title: String,
    val subTitle: String?,
    val ctaDividerText: String?,
    val rateCardName: String,
) : Parcelable {
    /**
     * The printed label is NotesRateCardRedirectCta, not the class name.
     */
    override fun toString(): String =
        "NotesRateCardRedirectCta(title=$title, subTitle=$subTitle, ctaDividerText=$ctaDividerText, " +
            "rateCardName=$rateCardName)"
}
