/*
 * One pro tip entry of the request body; its four numbers are serialized unchanged under their
 * @Json keys.
 */
package com.aa.swipe.network.legacy.messaging

import com.squareup.moshi.Json

data class MarkProTipAsViewedPostRequestItem (
    @Json(name = "messageId")
    private val messageId: Long,

    @Json(name = "direction")
    private val direction: Int,

    @Json(name = "proTipTextVersion")
    private val proTipTextVersion: Int,

    @Json(name = "proTipType")
    private val proTipType: Int
)
