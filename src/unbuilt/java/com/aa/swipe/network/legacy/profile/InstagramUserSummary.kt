package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import json.JsonName

/**
 * hasConnected defaults to false, so a summary built without it reads as not connected.
 */
data class InstagramUserSummary(
        @JsonName(name = "hasConnected")
        val hasConnected: Boolean = false
) : Serializable
