package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * age is a non-null Int; every other field, pickedUserId included, may be null.
 */
data class MatchesPresentationExpertMessagesProfileParams(
    @param:g_2(name = "pickedUserId")
    val pickedUserId: String?,
    @param:g_2(name = "firstName")
    val firstName: String?,
    @param:g_2(name = "age")
    val age: Int,
    @param:g_2(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,
    @param:g_2(name = "trackingId")
    val trackingId: String?,
    @param:g_2(name = "headerText")
    val headerText: String?,
)
