package com.aa.swipe.network.legacy.match

import invite.InviteStatus
import json.JsonName

/**
 * Request body holding only the invite status, sent under the key inviteStatus.
 */
data class MatchTalkConnectionsPutRequest(
    @JsonName(name = "inviteStatus") val inviteStatus: InviteStatus,
)
