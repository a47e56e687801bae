package com.aa.swipe.network.legacy.profile

import wx.g_2
import crosssell.CrossSellSuccessState

/**
 * successState may be null, so readers must handle a missing state.
 */
data class ProfileCrossSellStateResponse(

    @g_2(name = "successState")
    val successState: CrossSellSuccessState?)
