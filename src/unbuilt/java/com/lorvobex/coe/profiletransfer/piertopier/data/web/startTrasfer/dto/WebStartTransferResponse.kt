package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

import bi.g_2
import java.util.UUID

/**
 * Only transferId is non-nullable; every other field may be null and needs a null check.
 */
data class WebStartTransferResponse(
    @g_2(name = "transfer_id")
    val transferId: UUID,
    @g_2(name = "order")
    val order: List<String>?,
    @g_2(name = "email_redacted")
    val emailRedacted: String?,
    @g_2(name = "phone_redacted")
    val phoneRedacted: String?,
    @g_2(name = "gap_profile")
    val gapProfile: List<String>?,
    @g_2(name = "gap_preference")
    val gapPreference: List<String>?
)
