package com.aa.swipe.network.legacy.wow

import java.util.ArrayList

import json.JsonName

class WowResultGeneric {

    /**
     * Reads the items key and starts as an empty list, so it is never null.
     */
    @JsonName(name = "items")
    var wowProfiles: List<WowProfile> = ArrayList()
}
