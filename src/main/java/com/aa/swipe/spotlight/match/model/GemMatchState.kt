package com.aa.swipe.spotlight.match.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/** The gem (or plain) match screen: the other user's photo and name, the gem message and the send button's colours. */
sealed class GemMatchState(
    val profileUrl: String? = null,
    val isGemMatch: Boolean = false,
    val gemFlareVisibility: Int = View.GONE,
    val nonGemFlareVisibility: Int = View.GONE,
    val userNameText: String? = null,
    val hintText: String? = null,
    val ctaTextColor: Int = 0,
    val superLikedYouIconVisibility: Int = View.GONE,
    val gemMessageName: String? = null,
    val gemMessage: String? = null,
) : MviState() {
    /** The gem message shows when the user sent one; otherwise the match message does. */
    val gemMessageVisibility: Int get() = if (gemMessage.isNullOrBlank()) View.GONE else View.VISIBLE

    val matchMessageVisibility: Int get() = if (gemMessage.isNullOrBlank()) View.VISIBLE else View.GONE

    data object InitialState : GemMatchState()

    class LoadedState(
        photoUrl: String?,
        isGemMatch: Boolean,
        gemFlareVisibility: Int,
        nonGemFlareVisibility: Int,
        userNameText: String?,
        sayHiText: String?,
        hintText: String,
        buttonColorRes: Int,
        superLikeBadgeVisibility: Int,
        name: String?,
    ) : GemMatchState(photoUrl, isGemMatch, gemFlareVisibility, nonGemFlareVisibility, userNameText, hintText, buttonColorRes,
        superLikeBadgeVisibility, name, sayHiText)
}
