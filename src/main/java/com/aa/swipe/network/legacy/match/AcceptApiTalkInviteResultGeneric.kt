/*
 * Mutable Moshi model of an accepted talk invite: sender and recipient IDs, phone number, a
 * numeric status, and sent and responded dates kept as raw strings.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

class AcceptApiTalkInviteResultGeneric {

    @Json(name = "senderUserId")
    var senderUserId: String? = null

    @Json(name = "recipientUserId")
    var recipientUserId: String? = null

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null

    @Json(name = "inviteStatus")
    var inviteStatus: Int = 0

    @Json(name = "sentDate")
    var sentDate: String? = null


    @Json(name = "respondedDate")
    var respondedDate: String? = null

}
