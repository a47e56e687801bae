/*
 * Request body reporting a user, with a report type id and free-text detail.
 */
package com.aa.swipe.communities.network.dto

data class CommunitiesReportUserRequestDto(val userId: String, val reportType: Int, val detail: String)
