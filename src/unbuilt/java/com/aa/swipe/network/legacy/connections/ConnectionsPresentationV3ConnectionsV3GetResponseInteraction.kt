package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import wx.g_2

/**
 * occuredAt stays a raw, possibly null String. No date parsing happens here.
 */
@Keep
data class ConnectionsPresentationV3ConnectionsV3GetResponseInteraction(
    @g_2(name = "type") val type: ConnectionsPresentationV3ConnectionsV3InteractionEventType,
    @g_2(name = "occuredAt") val occuredAt: String?
)
