package com.aa.swipe.selfie.status.model

import android.graphics.drawable.Drawable
import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The selfie verification row of the account screen: the verified badge's and the get-verified
 * row's visibility, the row's text and icon; the under-review and verified states also carry a
 * banner (visibility, title, message, icon).
 */
sealed class SelfieVerificationStatusState(
    val verifiedBadgeVisibility: Int,
    val verificationVisibility: Int,
    val verificationText: String?,
    val verificationBadge: Drawable?,
) : MviState() {
    // The main screen's banner (NavBannerBinding) reads these on any state; only the under-review
    // and verified states carry one.
    open val bannerVisibility: Int get() = View.GONE
    open val title: String? get() = null
    open val description: String? get() = null
    open val bannerIcon: Drawable? get() = null

    class Hidden : SelfieVerificationStatusState(View.GONE, View.GONE, null, null)

    class Unverified(
        verifiedBadgeVisibility: Int,
        verificationVisibility: Int,
        verificationText: String?,
        verificationBadge: Drawable?,
    ) : SelfieVerificationStatusState(verifiedBadgeVisibility, verificationVisibility, verificationText, verificationBadge)

    class UnderReview(
        verifiedBadgeVisibility: Int,
        verificationVisibility: Int,
        verificationText: String?,
        verificationBadge: Drawable?,
        override val bannerVisibility: Int,
        override val title: String,
        val message: String,
        val icon: Drawable?,
    ) : SelfieVerificationStatusState(verifiedBadgeVisibility, verificationVisibility, verificationText, verificationBadge) {
        override val description: String get() = message
        override val bannerIcon: Drawable? get() = icon
    }

    class Successful(
        verifiedBadgeVisibility: Int,
        verificationVisibility: Int,
        verificationText: String?,
        verificationBadge: Drawable?,
        override val bannerVisibility: Int,
        override val title: String,
        val message: String,
        val icon: Drawable?,
    ) : SelfieVerificationStatusState(verifiedBadgeVisibility, verificationVisibility, verificationText, verificationBadge) {
        override val description: String get() = message
        override val bannerIcon: Drawable? get() = icon
    }
}
