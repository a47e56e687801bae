package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * Both fields are non-null: each conversation holds a team and a latest message.
 */
data class MatchesPresentationExpertConversation(
    @g_2(name = "team")
    private val team: MatchesPresentationExpertMessagesTeamResponse,
    @g_2(name = "latestMessage")
    private val latestMessage: MatchesPresentationExpertMessagesMessageGetResponse,
)
