package com.aa.swipe.network.legacy.contact

import json.JsonName

/**
 * The reason is sent under the JSON key "why" and may be null.
 */
data class BlockFromContactRequest(
    @JsonName(name = "why")
    val reason: String?
)
