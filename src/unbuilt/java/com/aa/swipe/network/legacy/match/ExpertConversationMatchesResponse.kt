package com.aa.swipe.network.legacy.match

import com.aa.swipe.network.legacy.experts.ExpertMessagesMessageGetResponse
import com.aa.swipe.network.legacy.experts.ExpertMessagesTeamResponse
import wx.g_2

/**
 * Both the team and the latest message are declared non-null.
 */
data class ExpertConversationMatchesResponse(
    @g_2(name = "team") val teamResponse: ExpertMessagesTeamResponse,
    @g_2(name = "latestMessage") val latestMessage: ExpertMessagesMessageGetResponse
)
