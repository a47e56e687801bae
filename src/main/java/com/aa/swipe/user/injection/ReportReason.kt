package com.aa.swipe.user.injection

/** One reason offered when reporting a user: its icon (resource or url), text (resource or plain) and code. */
data class ReportReason(
    val iconRes: Int,
    val descriptionRes: Int,
    val reasonCode: String?,
    val bold: Boolean = false,
    val iconUrl: String? = null,
    val description: String = "",
)
