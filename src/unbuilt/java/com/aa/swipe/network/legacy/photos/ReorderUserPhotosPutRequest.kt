package com.aa.swipe.network.legacy.photos

import json.JsonName

/**
 * Both fields have defaults, so a request built with no arguments carries a null primary id and an
 * empty secondary list.
 */
data class ReorderUserPhotosPutRequest(
    @JsonName(name = "primaryPhotoImageId")
    val primaryPhotoImageId: String? = null,
    @JsonName(name = "secondaryPhotoImageIds")
    val secondaryPhotoImageIds: List<String> = emptyList()
)
