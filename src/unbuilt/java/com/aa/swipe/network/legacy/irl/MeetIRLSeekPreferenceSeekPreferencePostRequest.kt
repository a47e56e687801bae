package com.aa.swipe.network.legacy.irl

import model.DistanceUnit

import wx.g_2

/**
 * Request to post the IRL seek preference.
 *
 * @property distance The search distance.
 * @property distanceUnit The unit of [distance].
 * @property lAge The lower age bound.
 * @property uAge The upper age bound.
 */
data class MeetIRLSeekPreferenceSeekPreferencePostRequest(
    @g_2(name = "distance")
    val distance: Byte,

    @g_2(name = "distanceUnit")
    val distanceUnit: DistanceUnit,

    @g_2(name = "lAge")
    val lAge: Byte,

    @g_2(name = "uAge")
    val uAge: Byte,
)
