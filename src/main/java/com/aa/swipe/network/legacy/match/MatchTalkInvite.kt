/*
 * Holds one invite record that Moshi reads from JSON: its status, a phone number, sender and
 * recipient user IDs, and sent and responded dates as strings.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

class MatchTalkInvite {
    @Json(name = "inviteStatus")
    var inviteStatus: Int = 0

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null

    @Json(name = "recipientUserId")
    var recipientUserId: String? = null

    @Json(name = "respondedDate")
    var respondedDate: String? = null

    @Json(name = "senderUserId")
    var senderUserId: String? = null

    @Json(name = "sentDate")
    var sentDate: String? = null
}
