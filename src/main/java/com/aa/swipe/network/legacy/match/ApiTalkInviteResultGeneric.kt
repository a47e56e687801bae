/*
 * Moshi-mapped page of talk invites, with paging counters and a private invite list.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

class ApiTalkInviteResultGeneric{

    @Json(name = "totalItems")
    var totalItems: Int = 0

    @Json(name = "maxResults")
    var maxResults: Int = 0

    @Json(name = "pageSize")
    var pageSize: Int = 0

    @Json(name = "pageIndex")
    var pageIndex: Int = 0

    @Json(name = "items")
    private var invites: ArrayList<MatchTalkInvite>? = null


    constructor() {
        invites = ArrayList()
    }
    /**
     * Fills only the totals and the invites, leaving pageSize and pageIndex at 0. The invites end
     * as the passed value, which may be null.
     */
    constructor(totalItems: Int, maxResults: Int, invites: ArrayList<MatchTalkInvite>?) {
        this.invites = ArrayList()
        this.totalItems = totalItems
        this.maxResults = maxResults
        this.invites = invites
    }
}
