/*
 * Moshi-mapped page of talk connections, with paging counters and a private connection list.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

open class ApiTalkConnectionResultGeneric {

    @Json(name = "totalItems")
    var totalItems: Int = 0

    @Json(name = "maxResults")
    var maxResults: Int = 0

    @Json(name = "pageSize")
    var pageSize: Int = 0

    @Json(name = "pageIndex")
    var pageIndex: Int = 0

    @Json(name = "items")
    private var connections: ArrayList<MatchTalkConnection>? = null


    constructor() {
        connections = ArrayList()
    }
    /**
     * Sets only the totals and the list, so pageSize and pageIndex stay 0. The list ends as the
     * given argument, null included, which replaces the empty list made first.
     */
    constructor(totalItems: Int, maxResults: Int, connections: ArrayList<MatchTalkConnection>?) {
        this.connections = ArrayList()
        this.totalItems = totalItems
        this.maxResults = maxResults
        this.connections = connections
    }
}
