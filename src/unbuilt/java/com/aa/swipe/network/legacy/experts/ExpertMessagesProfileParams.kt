package com.aa.swipe.network.legacy.experts

import wx.JsonName

data class ExpertMessagesProfileParams(
    @JsonName(name = "pickedUserId")
    val pickedUserId: String?,
    @JsonName(name = "firstName")
    val firstName: String?,
    @JsonName(name = "age")
    val age: Int,
    @JsonName(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,
    @JsonName(name = "trackingId")
    val trackingId: String?,
    @JsonName(name = "headerText")
    val headerText: String?
)
