/*
 * Request body reporting one chat message and its sender under a category.
 */
package com.aa.swipe.communities.network.dto

data class ReportMessagePayloadDto(
    val category: String,
    val channelUrl: String,
    val messageId: Long,
    val offendingUserId: String,
)
