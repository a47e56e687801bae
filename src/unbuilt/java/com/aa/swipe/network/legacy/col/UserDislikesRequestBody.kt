package com.aa.swipe.network.legacy.col

import json.JsonName

/**
 * isInMutualInboxTest defaults to false when omitted; only recipientUserId may be null.
 */
data class UserDislikesRequestBody(

    @JsonName(name = "recipientUserId")
    val recipientUserId: String?,

    @JsonName(name = "featureOrigin")
    val featureOrigin: Int,

    @JsonName(name = "trackingId")
    val trackingId: String,

    @JsonName(name = "isInMutualInboxTest")
    val isInMutualInboxTest: Boolean = false,
)
