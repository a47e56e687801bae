package com.aa.swipe.network.legacy.topspot

import json.JsonName

/**
 * The JSON key is "userId", and the type allows a null userId.
 */
data class RedeemFreeMessagingRequest(@JsonName(name = "userId") val userId: String?)
