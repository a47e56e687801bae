package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import wx.g_2

/**
 * Java serialization of this object requires Interstitial to be Serializable too. essays is a
 * mutable ArrayList.
 */
data class TopicItem(
    @g_2(name = "id") val id: Int,
    @g_2(name = "essayType") val essayType: Int,
    @g_2(name = "title") val title: String,
    @g_2(name = "imageUrlSmall") val imageUrlSmall: String,
    @g_2(name = "imageUrlMedium") val imageUrlMedium: String,
    @g_2(name = "maxEssaysAllowed") val maxEssaysAllowed: Int,
    @g_2(name = "availableForEdit") val availableForEdit: Boolean,
    @g_2(name = "interstitial") val interstitial: Interstitial,
    @g_2(name = "essays") val essays: ArrayList<TopicEssay>,
) : Serializable
