package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * teamId and responseTimeInHours are non-null Ints; each list may be null, which differs from
 * empty, so callers check both.
 */
data class MatchesPresentationExpertMessagesTeamResponse(
    @param:g_2(name = "teamId")
    val teamId: Int,
    @param:g_2(name = "teamName")
    val teamName: String?,
    @param:g_2(name = "expertName")
    val expertName: String?,
    @param:g_2(name = "about")
    val about: String?,
    @param:g_2(name = "homeTown")
    val homeTown: String?,
    @param:g_2(name = "responseTimeInHours")
    val responseTimeInHours: Int,
    @param:g_2(name = "specialties")
    val specialties: List<String>?,
    @param:g_2(name = "interests")
    val interests: List<String>?,
    @param:g_2(name = "photoUrls")
    val photoUrls: List<String>?,
)
