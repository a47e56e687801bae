/*
 * Holds paging counts, a URI and a list of WatchPartyItem, which Moshi parses from one JSON
 * object.
 */
package com.aa.swipe.network.legacy.video

import com.squareup.moshi.Json

class WatchPartyResultGeneric {
    @Json(name = "maxResults")
    var maxResults: Int? = null

    @Json(name = "totalItems")
    var totalItems: Int? = null

    @Json(name = "totalNewItems")
    var totalNewItems: Int? = null

    @Json(name = "totalActiveItems")
    var totalActiveItems: Int? = null

    @Json(name = "totalHiddenItems")
    var totalHiddenItems: Int? = null

    @Json(name = "watchPartyAppUri")
    var watchPartyAppUri: String? = null

    /**
     * Stays null when the key is absent, which is distinct from an empty list.
     */
    @Json(name = "items")
    var items: List<WatchPartyItem>? = null
}
