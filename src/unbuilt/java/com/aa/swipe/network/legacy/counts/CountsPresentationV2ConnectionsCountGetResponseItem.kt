package com.aa.swipe.network.legacy.counts

import json.JsonName
import model.ConnectionType

/**
 * connectionType may be null, while totalCount and newCount are non-nullable Ints.
 */
data class CountsPresentationV2ConnectionsCountGetResponseItem(
    @JsonName(name = "connectionType")
    val connectionType: ConnectionType?,

    @JsonName(name = "totalCount")
    val totalCount: Int,

    @JsonName(name = "newCount")
    val newCount: Int
)
