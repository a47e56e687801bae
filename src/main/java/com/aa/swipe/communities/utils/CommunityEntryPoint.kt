package com.aa.swipe.communities.utils

/** Where a space was opened from; passed to the space screen as its source. */
enum class CommunityEntryPoint(val value: String) {
    Homepage("Homepage"),
    InAppNotification("InAppNotification"),
    Push("Push"),
}
