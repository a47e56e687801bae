/*
 * Integer crop rectangle: x and y give the position, and width and height give the size.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

data class UserPhotosV2PhotoCropCoordinates(
    @Json(name = "x")
    val x: Int,
    @Json(name = "y")
    val y: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "width")
    val width: Int,
)
