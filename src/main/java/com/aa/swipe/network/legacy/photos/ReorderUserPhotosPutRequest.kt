/*
 * Request body for reordering photos: a primary image id (null by default) plus secondary ids
 * (empty by default).
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

data class ReorderUserPhotosPutRequest(
    @Json(name = "primaryPhotoImageId")
    val primaryPhotoImageId: String? = null,
    @Json(name = "secondaryPhotoImageIds")
    val secondaryPhotoImageIds: List<String> = emptyList()
)
