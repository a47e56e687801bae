package com.aa.swipe.network.legacy.photos

import json.JsonName

/**
 * The declared order is x, y, height, width. Construct with named arguments so height and width
 * are not swapped.
 */
data class UserPhotosV2PhotoCropCoordinates(
    @JsonName(name = "x")
    val x: Int,
    @JsonName(name = "y")
    val y: Int,
    @JsonName(name = "height")
    val height: Int,
    @JsonName(name = "width")
    val width: Int,
)
