package com.aa.swipe.network.legacy.photos

import json.JsonName

/**
 * value is untyped and defaults to null, so its serialized shape depends on the runtime object
 * passed.
 */
data class UserPhotosV2PatchOperation(
    @JsonName(name = "op")
    val op: String?,
    @JsonName(name = "from")
    val from: String?,
    @JsonName(name = "path")
    val path: String?,
    @JsonName(name = "value")
    val value: Any? = null
)
