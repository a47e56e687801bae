/*
 * Holds four optional string fields that Moshi fills from matching JSON keys; any absent key
 * leaves its field null.
 */
package com.aa.swipe.network.legacy.video

import com.squareup.moshi.Json

class VideoTicket {
    @Json(name = "ticket")
    var ticket: String? = null

    @Json(name = "id")
    var id: String? = null

    @Json(name = "completeUri")
    var completeUri: String? = null

    @Json(name = "uploadLinkSecure")
    var uploadLinkSecure: String? = null
}
