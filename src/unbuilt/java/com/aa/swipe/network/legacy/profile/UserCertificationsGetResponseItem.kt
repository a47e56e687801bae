/*
 * Moshi-mapped entry for one certification: its id, type, owner, visibility, approval status and
 * the upload, reject and approve dates.
 */
package com.aa.swipe.network.legacy.profile

import certification.ApprovalStatus
import certification.CertificateType
import com.squareup.moshi.Json

/**
 * Every field except isVisible is nullable, so callers must handle absent values; the three dates
 * stay unparsed strings.
 */
data class UserCertificationsGetResponseItem(
    @Json(name = "certificateId")
    val certificateId: String?,
    @Json(name = "certificateType")
    val certificateType: CertificateType?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "isVisible")
    val isVisible: Boolean,
    @Json(name = "approvalStatus")
    val approvalStatus: ApprovalStatus?,
    @Json(name = "uploadDate")
    val uploadDate: String?,
    @Json(name = "rejectDate")
    val rejectDate: String?,
    @Json(name = "approveDate")
    val approveDate: String?
)
