/*
 * Serializable holder of one hasConnected flag, which is false unless set.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json

data class InstagramUserSummary(
        @Json(name = "hasConnected")
        val hasConnected: Boolean = false
) : Serializable
