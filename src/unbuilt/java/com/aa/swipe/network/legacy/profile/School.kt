package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import wx.JsonName

/**
 * Implements Serializable, so every field must stay serializable; Int and String already are.
 */
data class School(
    @JsonName(name = "id")
    private val id: Int,
    @JsonName(name = "userId")
    private val userId: String,
    @JsonName(name = "schoolId")
    private val schoolId: Int,
    @JsonName(name = "schoolName")
    private val schoolName: String,
    @JsonName(name = "educationLevel")
    private val educationLevel: Int,
) : Serializable
