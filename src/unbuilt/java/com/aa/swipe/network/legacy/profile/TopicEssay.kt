package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import wx.g_2

/**
 * The fields are var, so changing one also changes this instance's hashCode.
 */
data class TopicEssay(
    @g_2(name = "attributeType") var attributeType: Int,
    @g_2(name = "title") var title: String,
    @g_2(name = "sampleAnswer") var sampleAnswer: String,
) : Serializable
