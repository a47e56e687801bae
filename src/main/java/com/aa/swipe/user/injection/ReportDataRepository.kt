/*
 * Supplies a fixed list of report reasons and turns a chosen reason into a Concern. getReasons
 * builds the list in display order. It inserts a TikTok entry after the photo entry, and an EU
 * entry at the end, only when their flags are set. buildConcern maps a reason's code to a numeric
 * category.
 */
package com.aa.swipe.user.injection

import com.aa.swipe.R
import com.aa.swipe.model.Concern
import com.aa.swipe.model.ReportType

class ReportDataRepository : ReportDataSource {

    override suspend fun getReasons(isTikTokConnected: Boolean, isInEuropeanUnion: Boolean): List<ReportReason> {
        // The base list has eight entries, and setting both flags gives ten.
        val reasons = mutableListOf<ReportReason>()
        reasons.add(ReportReason(R.drawable.match_emoji, R.string.not_interested_in_person, ReportType.NOT_INTERESTED_IN_PERSON.value, bold = false))
        reasons.add(ReportReason(R.drawable.ic_fake_profile, R.string.fake_profile_spam, ReportType.FAKE_PROFILE_SPAM.value, bold = false))
        reasons.add(ReportReason(R.drawable.ic_inappropriate_message, R.string.inappropriate_message, ReportType.INAPPROPRIATE_MESSAGE.value, bold = true))
        reasons.add(ReportReason(R.drawable.ic_inappropriate_picture, R.string.inappropriate_picture, ReportType.INAPPROPRIATE_PHOTO.value, bold = false))
        if (isTikTokConnected) {
            reasons.add(ReportReason(R.drawable.ic_inappropriate_tik_tok, R.string.inappropriate_tiktok, ReportType.INAPPROPRIATE_TIKTOK.value, bold = false))
        }
        // No bold argument is passed here, so this entry takes ReportReason's default.
        reasons.add(ReportReason(R.drawable.ic_inappropriate_bio, R.string.inappropriate_bio, ReportType.INAPPROPRIATE_BIO.value))
        reasons.add(ReportReason(R.drawable.ic_underage, R.string.underage_user, ReportType.UNDERAGE_USER.value, bold = false))
        reasons.add(ReportReason(R.drawable.ic_action_connect_another_way, R.string.offline_behavior, ReportType.OFFLINE_BEHAVIOR.value, bold = true))
        reasons.add(ReportReason(R.drawable.ic_help,R.string.someone_is_in_danger, ReportType.SOMEONE_IS_IN_DANGER.value, bold = true))
        if (isInEuropeanUnion) {
            reasons.add(ReportReason(R.drawable.status_blocked, R.string.eu_illegal_behavior, ReportType.EU_ILLEGAL_BEHAVIOR.value, bold = false))
        }
        return reasons
    }

    /**
     * This source never excludes any user.
     */
    override fun isUserExcluded(userId: String): Boolean = false

    override fun buildConcern(reason: ReportReason?, details: String?): Concern {
        // Maps the selected reason to the concern category code
        val mainReason = when (reason?.reasonCode) {
            ReportType.NOT_INTERESTED_IN_PERSON.value -> -1
            ReportType.FAKE_PROFILE_SPAM.value -> 1024
            ReportType.INAPPROPRIATE_MESSAGE.value -> 1
            ReportType.INAPPROPRIATE_PHOTO.value -> 4
            ReportType.INAPPROPRIATE_BIO.value -> 2
            ReportType.UNDERAGE_USER.value -> 4096
            // OFFLINE_BEHAVIOR maps to the same code, 1, as INAPPROPRIATE_MESSAGE.
            ReportType.OFFLINE_BEHAVIOR.value -> 1
            ReportType.SOMEONE_IS_IN_DANGER.value -> 32768
            else -> 2048
        }
        // Null details become an empty string.
        return Concern(mainReason, details ?: "")
    }
}
