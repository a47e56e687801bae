/*
 * One entry of a connections count list, pairing a connection type with total and new counts.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json
import types.ConnectionType

/**
 * Only connectionType may be null.
 */
data class CountsPresentationV2ConnectionsCountGetResponseItem(
    @Json(name = "connectionType")
    val connectionType: ConnectionType?,

    @Json(name = "totalCount")
    val totalCount: Int,

    @Json(name = "newCount")
    val newCount: Int
)
