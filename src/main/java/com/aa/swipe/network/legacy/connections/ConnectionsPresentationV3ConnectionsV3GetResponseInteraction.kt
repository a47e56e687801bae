/*
 * Moshi model of one interaction, made of a required event type and a nullable occurrence time
 * kept as a raw string.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ConnectionsPresentationV3ConnectionsV3GetResponseInteraction(
    @Json(name = "type") val type: ConnectionsPresentationV3ConnectionsV3InteractionEventType,
    @Json(name = "occuredAt") val occuredAt: String?
)
