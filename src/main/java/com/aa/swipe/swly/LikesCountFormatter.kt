package com.aa.swipe.swly

object LikesCountFormatter {
    /**
     * Negative counts pass through unchanged, so -1 becomes "-1".
     */
    fun formatLikeCount(totalLikes: Int): String {
        // Counts above 99 are shown as "99".
        return if (totalLikes > 99) "99" else totalLikes.toString()
    }
}
