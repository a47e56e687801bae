/*
 * Holds profiles from the JSON items array, and the list starts empty rather than null.
 */
package com.aa.swipe.network.legacy.wow

import java.util.ArrayList

import com.squareup.moshi.Json

class WowResultGeneric {

    @Json(name = "items")
    var wowProfiles: List<WowProfile> = ArrayList()
}
