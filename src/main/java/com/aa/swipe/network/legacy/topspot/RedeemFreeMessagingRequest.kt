/*
 * Request body naming the user, possibly null, who redeems free messaging.
 */
package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

data class RedeemFreeMessagingRequest(@Json(name = "userId") val userId: String?)
