package com.aa.swipe.network.legacy.wow

import json.JsonName

/**
 * Age is the only non-nullable field; every string field may be null.
 */
data class WowMatchesPresentationEnrichedWowMatchesGetResponseItem(
    @JsonName(name = "id")
    val id: String?,

    @JsonName(name = "handle")
    val handle: String?,

    @JsonName(name = "age")
    val age: Int,

    @JsonName(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @JsonName(name = "location")
    val location: String?,
)
