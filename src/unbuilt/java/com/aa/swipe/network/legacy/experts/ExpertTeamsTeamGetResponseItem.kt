package com.aa.swipe.network.legacy.experts

import wx.JsonName

/**
 * Same fields as ExpertMessagesTeamResponse, but none are nullable and teamId is a plain Int;
 * lists may still be empty.
 */
data class ExpertTeamsTeamGetResponseItem(
    @JsonName(name = "teamId")
    val teamId: Int,
    @JsonName(name = "teamName")
    val teamName: String,
    @JsonName(name = "expertName")
    val expertName: String,
    @JsonName(name = "about")
    val about: String,
    @JsonName(name = "homeTown")
    val homeTown: String,
    @JsonName(name = "responseTimeInHours")
    val responseTimeInHours: Int,
    @JsonName(name = "specialties")
    val specialties: List<String>,
    @JsonName(name = "interests")
    val interests: List<String>,
    @JsonName(name = "photoUrls")
    val photoUrls: List<String>
)
