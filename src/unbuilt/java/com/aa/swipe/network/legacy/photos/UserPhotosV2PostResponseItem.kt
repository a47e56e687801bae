package com.aa.swipe.network.legacy.photos

import wx.g_2

/**
 * id and errorCode are nullable and need null checks; index and wasPhotoAdded are not.
 */
data class UserPhotosV2PostResponseItem(
    @g_2(name = "id") val id: String?,
    @g_2(name = "index") val index: Int,
    @g_2(name = "wasPhotoAdded") val wasPhotoAdded: Boolean,
    @g_2(name = "errorCode") val errorCode: Int?
)
