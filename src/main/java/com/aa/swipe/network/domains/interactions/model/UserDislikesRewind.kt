package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** Answer to a rewind: the passed user whose pass was undone. */
data class UserDislikesRewind(
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "rewound") val rewound: Boolean = false,
)
