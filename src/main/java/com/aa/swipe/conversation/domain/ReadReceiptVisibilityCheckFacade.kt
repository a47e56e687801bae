package com.aa.swipe.conversation.domain

import android.content.SharedPreferences
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.interactions.model.Conversation
import messaging.MessageDirection

/**
 * Whether the conversation shows read receipts (members with the read-receipt feature) or the banner
 * offering them (others, until they dismiss it).
 */
class ReadReceiptVisibilityCheckFacade(
    private val memberManager: MemberManager,
    private val prefs: SharedPreferences,
) {
    private val hasReadReceipts get() = memberManager.isFeatureEnabled(MemberFeature.ReadReceipt)

    private val isBannerDismissed get() = prefs.getBoolean(KEY_BANNER_DISMISSED, false)

    /** The read state of the latest sent message is shown to members with the feature. */
    fun isVisible(conversation: Conversation): Boolean = hasReadReceipts

    /** On opening: the banner shows to others who have not dismissed it once they have written to this match. */
    fun shouldShowBanner(conversation: Conversation?): Boolean =
        !hasReadReceipts && !isBannerDismissed &&
            conversation?.messages.orEmpty().any { it.direction == MessageDirection.Sent }

    /** After the first message sent on this screen. */
    fun shouldShowBannerAfterSending(): Boolean = !hasReadReceipts && !isBannerDismissed

    /** A sent message carries the read-receipt icon when the feature is on, or as the teaser while the banner is gone. */
    fun shouldShowReadReceiptIcon(isBannerVisible: Boolean): Boolean = hasReadReceipts || (!isBannerVisible && isBannerDismissed)

    fun setBannerDismissed(dismissed: Boolean) {
        prefs.edit().putBoolean(KEY_BANNER_DISMISSED, dismissed).apply()
    }

    private companion object {
        const val KEY_BANNER_DISMISSED = "readReceiptBannerDismissed"
    }
}
