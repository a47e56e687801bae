package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * The fields are private and have no getters, so only the serialized JSON carries them.
 */
class SuperLikesRequestBody(
    @JsonName(name = "recipientUserId")
    private val recipientUserId: String,
    @JsonName(name = "featureOrigin")
    private val featureOrigin: Int,
    @JsonName(name = "trackingId")
    private val trackingId: String,
)
