package com.aa.swipe.network.legacy.match

import json.JsonName

/**
 * Unlike the put request, inviteStatus stays a raw Int rather than InviteStatus; dates remain
 * unparsed strings.
 */
class MatchTalkInvite {
    @JsonName(name = "inviteStatus")
    var inviteStatus: Int = 0

    @JsonName(name = "phoneNumber")
    var phoneNumber: String? = null

    @JsonName(name = "recipientUserId")
    var recipientUserId: String? = null

    @JsonName(name = "respondedDate")
    var respondedDate: String? = null

    @JsonName(name = "senderUserId")
    var senderUserId: String? = null

    @JsonName(name = "sentDate")
    var sentDate: String? = null
}
