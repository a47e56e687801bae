package com.aa.swipe.network.legacy.profile

import certification.ApprovalStatus
import certification.CertificateType
import json.JsonName

/**
 * Every field except isVisible is nullable, so the type, status and dates may each be missing.
 * Dates stay unparsed strings.
 */
data class UserCertificationsGetResponseItem(
    @JsonName(name = "certificateId")
    val certificateId: String?,
    @JsonName(name = "certificateType")
    val certificateType: CertificateType?,
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "isVisible")
    val isVisible: Boolean,
    @JsonName(name = "approvalStatus")
    val approvalStatus: ApprovalStatus?,
    @JsonName(name = "uploadDate")
    val uploadDate: String?,
    @JsonName(name = "rejectDate")
    val rejectDate: String?,
    @JsonName(name = "approveDate")
    val approveDate: String?
)
