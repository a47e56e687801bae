/*
 * Moshi model of a page of VoicemailData under the key items, with maxResults and totalItems
 * counts.
 */
package com.aa.swipe.network.legacy.match

import java.util.ArrayList

import com.squareup.moshi.Json

class VoicemailDataResultGeneric {

    @Json(name = "items")
    private var voicemails = ArrayList<VoicemailData>()

    @Json(name = "maxResults")
    private var maxResults = 0

    @Json(name = "totalItems")
    private var totalItems = 0
}
