/*
 * Moshi reads one certification entry into this class: ids and dates stay nullable strings, while
 * certificate type, visibility and approval status are non-null.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import enums.CertificateApprovalStatus
import enums.CertificateType

data class ProfilePresentationUserCertificationsGetResponseItem(
    @Json(name = "certificateId") val certificateId: String?,
    @Json(name = "certificateType") val certificateType: CertificateType,
    @Json(name = "userId") val userId: String?,
    @Json(name = "isVisible") val isVisible: Boolean,
    @Json(name = "approvalStatus") val approvalStatus: CertificateApprovalStatus,
    @Json(name = "uploadDate") val uploadDate: String?,
    @Json(name = "rejectDate") val rejectDate: String?,
    @Json(name = "approveDate") val approveDate: String?
)
