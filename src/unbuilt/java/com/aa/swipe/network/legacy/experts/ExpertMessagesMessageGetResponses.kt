package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * One page of expert messages. team, items and the paging counts are non-null; maxResults alone
 * may be null.
 */
data class ExpertMessagesMessageGetResponses(
    @JsonName(name = "team") val team: ExpertMessagesTeamResponse,
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "items") val items: List<ExpertMessagesMessageGetResponse>,
    @JsonName(name = "pageIndex") val pageIndex: Int,
    @JsonName(name = "pageSize") val pageSize: Int
)
