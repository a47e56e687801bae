package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * certificateType is sent as a raw Int here, not as CertificateType.
 */
data class UserCertificationsPostRequest(
    @JsonName(name = "certificateType")
    val certificateType: Int,
    @JsonName(name = "data")
    val data: String
)
