/*
 * Pairs a required userId with a required viewedDate, neither nullable.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkAsViewedDto constructor(
    val userId: String,
    val viewedDate: java.util.Date,
)
