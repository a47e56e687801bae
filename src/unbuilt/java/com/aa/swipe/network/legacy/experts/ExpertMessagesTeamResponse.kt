package com.aa.swipe.network.legacy.experts

import rd.TeamId
import wx.JsonName

/**
 * Every field is nullable, so readers must handle absent values; teamId is a TeamId here, while
 * ExpertTeamsTeamGetResponseItem holds an Int.
 */
data class ExpertMessagesTeamResponse(
    @JsonName(name = "teamId")
    val teamId: TeamId?,
    @JsonName(name = "teamName")
    val teamName: String?,
    @JsonName(name = "expertName")
    val expertName: String?,
    @JsonName(name = "about")
    val about: String?,
    @JsonName(name = "homeTown")
    val homeTown: String?,
    @JsonName(name = "responseTimeInHours")
    val responseTimeInHours: Int?,
    @JsonName(name = "specialties")
    val specialties: List<String>?,
    @JsonName(name = "interests")
    val interests: List<String>?,
    @JsonName(name = "photoUrls")
    val photoUrls: List<String>?
)
