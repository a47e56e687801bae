package com.aa.swipe.network.legacy.profile

import json.JsonName
import enums.CertificateApprovalStatus
import enums.CertificateType

/**
 * Type, visibility and approval status are non-null, while ids and all three dates are nullable
 * strings that callers must parse themselves.
 */
data class ProfilePresentationUserCertificationsGetResponseItem(
    @JsonName(name = "certificateId") val certificateId: String?,
    @JsonName(name = "certificateType") val certificateType: CertificateType,
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "isVisible") val isVisible: Boolean,
    @JsonName(name = "approvalStatus") val approvalStatus: CertificateApprovalStatus,
    @JsonName(name = "uploadDate") val uploadDate: String?,
    @JsonName(name = "rejectDate") val rejectDate: String?,
    @JsonName(name = "approveDate") val approveDate: String?
)
