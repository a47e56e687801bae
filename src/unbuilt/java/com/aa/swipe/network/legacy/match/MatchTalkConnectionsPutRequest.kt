/*
 * Carries one InviteStatus under the JSON key inviteStatus as a request body.
 */
package com.aa.swipe.network.legacy.match

import invite.InviteStatus
import com.squareup.moshi.Json

data class MatchTalkConnectionsPutRequest(
    @Json(name = "inviteStatus") val inviteStatus: InviteStatus,
)
