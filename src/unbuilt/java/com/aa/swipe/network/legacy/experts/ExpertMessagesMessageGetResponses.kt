/*
 * One page of expert messages together with a team response and paging fields; among all fields,
 * only maxResults may be null.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

data class ExpertMessagesMessageGetResponses(
    @Json(name = "team") val team: ExpertMessagesTeamResponse,
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<ExpertMessagesMessageGetResponse>,
    @Json(name = "pageIndex") val pageIndex: Int,
    @Json(name = "pageSize") val pageSize: Int
)
