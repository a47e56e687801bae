/*
 * Same page shape as VoicemailDataResultGeneric, but its items are full Voicemail entries with
 * profile details.
 */
package com.aa.swipe.network.legacy.match

import java.util.ArrayList

import com.squareup.moshi.Json

class VoicemailResultGeneric {

    @Json(name = "items")
    private var voicemails = ArrayList<Voicemail>()

    @Json(name = "maxResults")
    private var maxResults = 0

    @Json(name = "totalItems")
    private var totalItems = 0
}
