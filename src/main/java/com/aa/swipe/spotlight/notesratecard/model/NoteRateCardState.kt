/*
 * Both states share every header and redirect field through the sealed base. Loading passes true
 * for isLoading and PackagesLoaded passes false and adds the package list, so a view can read the
 * header fields from either state and needs a cast only to reach packages.
 */
package com.aa.swipe.spotlight.notesratecard.model

import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import com.aa.swipe.mvi.vm.MviState

/** The notes rate card: header, optional redirect CTA to a subscription rate card, and (once loaded) its packages. */
sealed class NoteRateCardState(
    val title: String?,
    val description: String?,
    val image: Int?,
    val redirectCta: Boolean,
    val redirectTitle: String,
    val redirectSubTitle: String,
    val redirectBottomText: String,
    val redirectCtaType: RateCardType?,
    val isLoading: Boolean,
) : MviState() {
    /**
     * Same fields as PackagesLoaded minus packages; isLoading is fixed to true.
     */
    class Loading(
        title: String?,
        description: String?,
        image: Int?,
        redirectCta: Boolean,
        redirectTitle: String,
        redirectSubTitle: String,
        redirectBottomText: String,
        redirectCtaType: RateCardType?,
    ) : NoteRateCardState(title, description, image, redirectCta, redirectTitle, redirectSubTitle, redirectBottomText, redirectCtaType, true)

    /**
     * packages sits between image and redirectCta here, unlike in the base, so positional calls
     * must follow this order.
     */
    class PackagesLoaded(
        title: String?,
        description: String?,
        image: Int?,
        val packages: List<RateCardPackage>,
        redirectCta: Boolean,
        redirectTitle: String,
        redirectSubTitle: String,
        redirectBottomText: String,
        redirectCtaType: RateCardType?,
    ) : NoteRateCardState(title, description, image, redirectCta, redirectTitle, redirectSubTitle, redirectBottomText, redirectCtaType, false)
}
