/*
 * Pairs two nullable string lists, one of interested matches and one of uninterested matches, for
 * JSON, and either may be absent.
 */
package com.aa.swipe.network.legacy.wow

import com.squareup.moshi.Json

data class WowMatchesPutRequest(
    @Json(name = "interestedMatches")
    val interestedMatches: List<String>?,

    @Json(name = "uninterestedMatches")
    val uninterestedMatches: List<String>?,
)
